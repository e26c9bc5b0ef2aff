/*
 * Builds UserBean objects from JSON text with Gson: one object or a list, read either from the
 * whole text or from the value under a key of an outer org.json object. Fields are public Strings
 * matched to JSON keys by exact name.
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


public class UserBean {
    public String id;
    public String province;
    public String city;
    public String district;
    public String town;
    public String longitude;
    public String latitude;
    public String wxopenid;
    public String wxunionid;
    public String regtime;
    public String lasttime;
    public String wxnickname;
    public String wxheadimg;
    public String token;
    public String detail;

    /**
     * Unlike the keyed form, this method catches no exception, so malformed text surfaces as
     * Gson's unchecked JsonSyntaxException.
     */
    public static UserBean objectFromData(String str) {
        Gson gson = new Gson();
        return gson.fromJson(str, UserBean.class);
    }

    public static UserBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), UserBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This line is reached only when the outer JSON cannot be parsed or has no usable value
        // under key.
        return null;
    }

    public static List<UserBean> arrayUserBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<UserBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<UserBean> arrayUserBeanFromData(String str, String key) {
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<UserBean>>() {
            }.getType();

            return gson.fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Failures of the outer object give an empty list, while errors inside the value's JSON
        // still propagate from Gson.
        return new ArrayList<>();
    }

}
