/*
 * Maps JSON text onto a flat record of string fields with Gson, either from the whole string or
 * from one named member of an outer JSON object, and as a single record or a list. The keyed
 * variants first parse the outer object with org.json and hand that member's text to Gson. On a
 * JSON error they print the stack trace and return null for a single record or an empty list for a
 * list.
 */
package com.valtavel.shunv.agent.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentBean {

    public String id;
    public String userid;
    public String title;
    public String name;
    public String headimg;
    public String address;
    public String mobile;
    public String images;
    public String summary;
    public String province;
    public String city;
    public String district;
    public String town;
    public String latitude;
    public String longitude;
    public String addtime;
    public String lasttime;
    public String isdelete;
    public String isvideo;
    public String wxnickname;
    public String wxheadimg;

    public static AgentBean objectFromData(String str) {

        return new Gson().fromJson(str, AgentBean.class);
    }

    public static AgentBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), AgentBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ArrayList<AgentBean> arrayAgentBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson builds
        // AgentBean elements instead of generic maps.
        Type listType = new TypeToken<ArrayList<AgentBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<AgentBean> arrayAgentBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<AgentBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a JSONException is caught here, and it yields an empty list rather than null.
        return new ArrayList<>();
    }
}
