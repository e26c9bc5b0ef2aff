/*
 * Decodes JSON into ChatListBean objects with Gson, as one object or a list, from the whole text
 * or from the value under a key of an outer org.json object.
 */
package com.valtavel.shunv.base.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatListBean {
    public String id;
    public String sendid;
    public String touserid;
    public String addtime;
    public String lasttime;
    public String content;
    public String ctype;
    public String recordinglength;
    public String isread;
    public String ptop;
    public String wxopenid;
    public String wxunionid;
    public String userid;
    public String regtime;
    public String wxnickname;
    public String wxheadimg;
    public String latitude;
    public String longitude;

    /**
     * Gson creates the object through the implicit no-argument constructor, so this "0" stays when
     * the JSON has no "many" key, while other absent keys leave their fields null.
     */
    public String many = "0";

    public static ChatListBean objectFromData(String str) {
        Gson gson = new Gson();
        return gson.fromJson(str, ChatListBean.class);
    }

    /**
     * Example: str {"code":0} with key "data" makes getString throw a JSONException, which is
     * printed, and the method returns null.
     */
    public static ChatListBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), ChatListBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static ArrayList<ChatListBean> arrayChatListBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<ChatListBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static ArrayList<ChatListBean> arrayChatListBeanFromData(String str, String key) {
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<ChatListBean>>() {
            }.getType();

            return gson.fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This line is reached only after a JSONException, so the keyed list form yields an empty
        // list instead of null when the outer object is bad or the key is missing.
        return new ArrayList<>();
    }

}
