/*
 * Holds one person-list record as public String fields, which Gson fills by matching JSON keys.
 * Static helpers parse one object or a list, either directly or from the value under a key of an
 * outer JSON object. Both list adapters in this package read these fields.
 */
package com.valtavel.shunv.mine.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReadedBean {

    public String id;
    public String userid;
    public String personid;
    public String sex;
    public String sn;
    public String name;
    public String marrystatus;
    public String birthyear;
    public String shuxiang;
    public String images;
    public String many;
    public String addtime;

    public static MyReadedBean objectFromData(String str) {

        return new Gson().fromJson(str, MyReadedBean.class);
    }

    /**
     * A missing key or non-object text raises JSONException, which is printed and turned into
     * null. Gson parse errors are not caught here.
     */
    public static MyReadedBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), MyReadedBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<MyReadedBean> arrayMyReadedBeanFromData(String str) {

        // The TypeToken subclass keeps the element type past erasure, so Gson builds MyReadedBean
        // items.
        Type listType = new TypeToken<ArrayList<MyReadedBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<MyReadedBean> arrayMyReadedBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<MyReadedBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the caller gets an empty list instead of null.
        return new ArrayList();
    }
}
