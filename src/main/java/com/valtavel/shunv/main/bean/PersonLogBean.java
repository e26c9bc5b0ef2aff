/*
 * Gson model for one posted log entry: poster identity, text, media paths, location and
 * timestamps, all kept as strings. Factory methods parse one entry or an ArrayList of entries,
 * either from the string itself or from the value under a key of an enclosing JSON object.
 */
package com.valtavel.shunv.main.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonLogBean {

    public String id;
    public String personid;
    public String userid;
    public String wxopenid;
    public String wxnickname;
    public String wxunionid;
    public String wxheadimg;
    public String regtime;
    public String lasttime;
    public String text;
    /**
     * Holds one media path or several joined by '|'; PersonLogAdapter reads isvideo "0" as
     * pictures and any other value as a single video path.
     */
    public String images;
    public String isvideo;
    public String latitude;
    public String longitude;
    public String addtime;
    public String isdelete;
    public String province;
    public String city;
    public String district;
    public String town;

    public static PersonLogBean objectFromData(String str) {

        return new Gson().fromJson(str, PersonLogBean.class);
    }

    public static PersonLogBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), PersonLogBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A malformed outer JSON or a missing key prints the stack trace and yields null, so
        // callers must check for null.
        return null;
    }

    public static ArrayList<PersonLogBean> arrayPersonLogBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<PersonLogBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static ArrayList<PersonLogBean> arrayPersonLogBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<PersonLogBean>>() {
            }.getType();

            // Only JSONException is caught; an inner value that Gson cannot parse throws out of
            // the method.
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Failure of the outer parse or key lookup yields an empty list instead of null.
        return new ArrayList<>();

    }
}
