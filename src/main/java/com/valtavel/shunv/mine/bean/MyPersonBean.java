/*
 * Holds one person record as public String fields, which Gson fills by matching each field name to
 * a JSON key. Static helpers turn JSON text into one object or a list. The keyed variants first
 * parse an outer object with org.json, then hand the text stored under the given key to Gson.
 */
package com.valtavel.shunv.mine.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPersonBean {

    public String id;
    public String sn;
    public String userid;
    public String name;
    public String truename;
    public String sex;
    public String birthday;
    public String birthdaytime;
    public String birthyear;
    public String birthmonth;
    public String nation;
    public String education;
    public String marrystatus;
    public String salary;
    public String car;
    public String house;
    public String weight;
    public String family;
    public String introduction;
    public String requirement;
    public String allow;
    public String province;
    public String city;
    public String district;
    public String agentid;
    public String latitude;
    public String longitude;
    public String isonline;
    public String imagestemp;
    public String images;
    public String imgupdatetime;
    public String shuxiang;
    public String xingzuo;
    public String height;
    public String street;
    public String work;
    public String idcardsn;
    public String idcardimg;
    public String recommend;
    public String mobile;
    public String isdelete;
    public String town;
    public String addtime;

    /**
     * Gson leaves any field whose key is absent from the JSON as null.
     */
    public static MyPersonBean objectFromData(String str) {

        return new Gson().fromJson(str, MyPersonBean.class);
    }

    /**
     * getString throws JSONException when the key is missing or the text is not a JSON object.
     * That exception is printed and null is returned. Only JSONException is caught, so a Gson
     * parse error reaches the caller.
     */
    public static MyPersonBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), MyPersonBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<MyPersonBean> arrayMyPersonBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type that erasure would
        // otherwise drop. This lets Gson build MyPersonBean items.
        Type listType = new TypeToken<ArrayList<MyPersonBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<MyPersonBean> arrayMyPersonBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<MyPersonBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the caller gets an empty list rather than null.
        return new ArrayList();
    }
}
