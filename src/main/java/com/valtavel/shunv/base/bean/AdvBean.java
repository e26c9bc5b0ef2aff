/*
 * Turns JSON response text into AdvBean objects with Gson, singly or as a list, either from the
 * whole text or from the value under one key of an outer JSON object parsed with org.json. Gson
 * matches JSON keys to the String fields by exact name and reads JSON numbers into them as text.
 */
package com.valtavel.shunv.base.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// ============================================================================
// 响应体类，Java POJO Classes
// ============================================================================


public class AdvBean {
    public String id;
    public String userid;
    public String province;
    public String city;
    public String district;
    public String town;
    public String longitude;
    public String latitude;
    public String isvideo;
    public String addtime;
    public String text;
    public String images;
    public String wxopenid;
    public String wxunionid;
    public String isdelete;
    public String regtime;
    public String lasttime;
    public String wxnickname;
    public String wxheadimg;

    /**
     * If the text is malformed, Gson throws an unchecked JsonSyntaxException, and nothing here
     * catches it.
     */
    public static AdvBean objectFromData(String str) {
        Gson gson = new Gson();
        return gson.fromJson(str, AdvBean.class);
    }

    /**
     * A JSONException from unparsable outer text or a missing key is printed and becomes a null
     * result.
     */
    public static AdvBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), AdvBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List<AdvBean> arrayAdvBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the AdvBean element type at runtime, so Gson
        // builds AdvBean elements rather than untyped maps.
        Type listType = new TypeToken<ArrayList<AdvBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<AdvBean> arrayAdvBeanFromData(String str, String key) {
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<AdvBean>>() {
            }.getType();

            return gson.fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

}
