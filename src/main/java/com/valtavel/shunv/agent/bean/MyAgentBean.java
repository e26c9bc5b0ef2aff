/*
 * Holds one agent record as public String fields and converts JSON text into it, or into lists of
 * it, with Gson, which fills the fields whose names match the JSON keys. The keyed variants first
 * parse the text as an org.json object and hand Gson the string value under the key. On a
 * JSONException the single form returns null and the list form returns an empty ArrayList. The
 * plain forms catch nothing, so Gson's own exceptions propagate.
 */
package com.valtavel.shunv.agent.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAgentBean {

    public String id;
    public String title;
    public String summary;
    public String images;
    public String addtime;
    public String userid;
    public String isdelete;
    public String province;
    public String city;
    public String district;
    public String town;
    public String address;
    public String longitude;
    public String latitude;
    public String headimg;
    public String mobile;
    public String name;
    public String isvideo;

    public static MyAgentBean objectFromDataMyAgentBean(String str) {

        return new Gson().fromJson(str, MyAgentBean.class);
    }

    /**
     * getString throws JSONException when the key is absent, which leads to the null return.
     */
    public static MyAgentBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), MyAgentBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<MyAgentBean> arrayMyAgentBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the ArrayList<MyAgentBean> element type that
        // erasure would otherwise lose, so Gson builds MyAgentBean items rather than maps.
        Type listType = new TypeToken<ArrayList<MyAgentBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<MyAgentBean> arrayMyAgentBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<MyAgentBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
