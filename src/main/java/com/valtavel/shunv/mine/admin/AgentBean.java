/*
 * Maps server JSON onto an agent record whose fields are all strings and are filled by Gson
 * through matching key names. Two factories read a single record and two read a list; the keyed
 * variants first parse the text as a JSON object and then map the value stored under the key.
 */
package com.valtavel.shunv.mine.admin;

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

    public String summary;

    public String images;  //多张图片用|分隔
    public String isvideo;

    public String mobile;
    public String address;  //不显示
    public String addtime;
    public String isdelete;
    /**
     * allow 0待审,1拒绝,2同意
     */
    public String allow;


    //地理位置坐标
    public String province;
    public String city;
    public String district;
    public String town;
    public String longitude;  //经度
    public String latitude;  //纬度
    public String wxheadimg;
    public String headimg;


    public static AgentBean objectFromData(String str) {
        return new Gson().fromJson(str, AgentBean.class);
    }

    /**
     * A malformed text or a missing key raises JSONException, which is caught and turned into
     * null; getString yields a nested object's JSON text, which Gson then maps.
     */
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
        Type listType = new TypeToken<ArrayList<AgentBean>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    /**
     * Same lookup as the single keyed variant, but a JSON failure yields an empty list instead of
     * null.
     */
    public static List<AgentBean> arrayAgentBeanFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<AgentBean>>() {
            }.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

}
