/*
 * Maps JSON text onto MineBean objects through Gson, as one object or a list, taken from the full
 * text or from the value stored under a key of an outer org.json object. The fields are plain
 * public Strings, filled by exact key name.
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


public class MineBean {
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
    public String look;
    public String looked;

    public static MineBean objectFromData(String str) {
        Gson gson = new Gson();
        return gson.fromJson(str, MineBean.class);
    }

    /**
     * Returns null, after printing the stack trace, when the outer text is not a JSON object or
     * lacks the key. Gson syntax errors in the inner value still propagate.
     */
    public static MineBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), MineBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List<MineBean> arrayMineBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<MineBean>>() {
        }.getType();

        // There is no try here, so an error in str escapes to the caller as Gson's unchecked
        // exception.
        return new Gson().fromJson(str, listType);
    }

    public static List<MineBean> arrayMineBeanFromData(String str, String key) {
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<MineBean>>() {
            }.getType();

            // getType comes from the anonymous TypeToken subclass, so each element is built as a
            // MineBean.
            return gson.fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

}
