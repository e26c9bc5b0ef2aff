/*
 * Holds one record as Gson maps it from JSON, with each key filling the public String field of the
 * same name; keys missing from the JSON leave their fields null. The static parsers read a single
 * object or a list, either from the whole string or from the value stored under one key of an
 * outer object.
 */
package com.valtavel.shunv.find.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvLogBean {

    public String id;
    public String userid;
    public String advid;
    public String wxheadimg;
    public String wxnickname;
    public String city;
    public String district;
    public String town;
    public String province;
    public String latitude;
    public String longitude;
    public String images;
    public String isvideo;
    public String text;
    public String addtime;
    public String isdelete;
    public String regtime;
    public String lasttime;

    public static AdvLogBean objectFromData(String str) {

        return new Gson().fromJson(str, AdvLogBean.class);
    }

    /**
     * Parses the outer object and takes the value at key as text, then maps that text. A
     * JSONException, such as a missing key or malformed outer JSON, is printed and the method
     * returns null.
     */
    public static AdvLogBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), AdvLogBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<AdvLogBean> arrayAdvLogBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the full type ArrayList<AdvLogBean>, which a
        // plain class literal would lose to erasure.
        Type listType = new TypeToken<ArrayList<AdvLogBean>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<AdvLogBean> arrayAdvLogBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<AdvLogBean>>(){}.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the single-object version, a JSONException here returns an empty list, so callers
        // can iterate the result without a null check.
        return new ArrayList<>();
    }
}
