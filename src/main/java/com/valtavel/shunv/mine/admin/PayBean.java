/*
 * Plain data holder for one payment record, filled from JSON by Gson through its static factories.
 * Each factory parses either the whole string or the value stored under a given key.
 */
package com.valtavel.shunv.mine.admin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PayBean {

    public String id;
    public String userid;
    public String openid;
    public String fee;
    public String paytime;
    public String addtime;
    public String message;
    public String wxnickname;
    public String wxheadimg;
    public String mobile;
    public String province;
    public String city;
    public String district;
    public String starttime;
    public String endtime;
    public String ispay;
    public String pay_time;
    public String feetype;

    public static PayBean objectFromData(String str) {

        return new Gson().fromJson(str, PayBean.class);
    }

    /**
     * JSONObject.getString throws JSONException when the key is absent, and that case or malformed
     * JSON returns null.
     */
    public static PayBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), PayBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ArrayList<PayBean> arrayPayBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds PayBean
        // objects and not maps.
        Type listType = new TypeToken<ArrayList<PayBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * On a JSONException this returns an empty list, unlike the keyed single-object variant above,
     * which returns null.
     */
    public static ArrayList<PayBean> arrayPayBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<PayBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }
}
