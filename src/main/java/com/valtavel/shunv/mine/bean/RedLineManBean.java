/*
 * Holds one record of identity, contact, image, title and time fields, which Gson fills from
 * matching JSON keys. Static helpers parse one object or a list, directly or from the value under
 * a key of an outer object. RedLineManAdapter reads these fields when it builds its rows.
 */
package com.valtavel.shunv.mine.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RedLineManBean {

    public String id;
    public String userid;
    public String name;
    public String mobile;
    public String wxnickname;
    public String wxheadimg;
    public String addtime;
    public String title;

    public static RedLineManBean objectFromData(String str) {

        return new Gson().fromJson(str, RedLineManBean.class);
    }

    /**
     * A missing key or non-object text raises JSONException, which is printed and gives null.
     */
    public static RedLineManBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), RedLineManBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<RedLineManBean> arrayRedLineManBeanFromData(String str) {

        // The TypeToken subclass keeps the element type past erasure, so Gson builds
        // RedLineManBean items.
        Type listType = new TypeToken<ArrayList<RedLineManBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<RedLineManBean> arrayRedLineManBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<RedLineManBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the caller gets an empty list rather than null.
        return new ArrayList();
    }
}
