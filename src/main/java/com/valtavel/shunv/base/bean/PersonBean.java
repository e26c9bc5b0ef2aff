/*
 * Converts JSON into PersonBean objects with Gson, either one object or an ArrayList, from the
 * full text or from the value under a named key of an outer org.json object. Each JSON key fills
 * the public String field of the same name, JSON numbers arrive as text, and keys with no field
 * are ignored.
 */
package com.valtavel.shunv.base.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonBean {

/*
introduction-介绍
favorite-爱好
* */

    public String id;
    public String aid;
    public String agentid;
    public String agentname;
    public String agentmobile;
    public String userid;
    public String name;
    public String imgupdatetime;
    public String mobile;
    public String images;
    public String sex;
    public String imagestemp;
    public String sn;
    public String addtime;
    public String lasttime;
    public String regtime;
    public String isdelete;
    public String recommend;
    public String isonline;
    public String birthday;
    public String birthyear;
    public String birthmonth;
    public String birthdaytime;
    public String height;
    public String weight;
    public String shuxiang;
    public String xingzuo;
    public String matchp;
    public String marrystatus;
    public String work;
    public String education;
    public String car;
    public String house;
    public String salary;
    public String nation;
    public String requirement;
    public String introduction;
    public String favorite;
    public String family;
    public String love;
    public String wxnickname;
    public String wxheadimg;
    public String province;
    public String city;
    public String district;
    public String town;
    public String longitude;
    public String latitude;
    public String allow;
    public String street;
    public String title;
    public String address;
    public String acity;
    public String adistrict;

    /**
     * Gson creates the bean with the implicit no-argument constructor, so any field absent from
     * the JSON is left null.
     */
    public static PersonBean objectFromData(String str) {
        Gson gson = new Gson();
        return gson.fromJson(str, PersonBean.class);
    }

    /**
     * Example: str {"code":0} with key "data" fails in getString with a JSONException, which is
     * printed, and null is returned. Callers need a null check before reading fields.
     */
    public static PersonBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), PersonBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static ArrayList<PersonBean> arrayPersonBeanFromData(String str) {

        // The element type lives in the anonymous TypeToken subclass; without it Gson would not
        // know to build PersonBean elements.
        Type listType = new TypeToken<ArrayList<PersonBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static ArrayList<PersonBean> arrayPersonBeanFromData(String str, String key) {
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<PersonBean>>() {
            }.getType();

            return gson.fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This line is reached only after a JSONException, so the keyed list form gives an empty
        // list rather than null.
        return new ArrayList<>();
    }

}
