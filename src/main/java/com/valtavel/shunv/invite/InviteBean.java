/*
 * A plain data holder for one invited client, with Gson helpers that turn a JSON object or array
 * into InviteBean instances. The JSON can be the whole string or the value under a named key.
 */
package com.valtavel.shunv.invite;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson fills the public fields by matching JSON keys to field names. Every field is a String, so
 * callers parse numeric values such as cfee themselves.
 */
public class InviteBean {
    public String status;
    public String ccash;
    public String cfee;
    public String acash;
    public String afee;
    public String c;
    public String wxnickname;
    public String b;
    public String openid;
    public String a;
    public String id;
    public String payfee;
    public String wxheadimg;
    public String uid;
    public String mobile;


    public static InviteBean objectFromData(String str) {
        return new Gson().fromJson(str, InviteBean.class);
    }

    /**
     * Only a JSONException from reading the outer object or the key is caught, and it gives null.
     * A Gson parse error in the inner value is not caught here.
     */
    public static InviteBean objectFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), InviteBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * TypeToken keeps the ArrayList<InviteBean> element type at runtime, which Gson needs in order
     * to build InviteBean items rather than maps.
     */
    public static ArrayList<InviteBean> arrayInviteBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<InviteBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<InviteBean> arrayInviteBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<InviteBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns an empty list, not null, when the outer JSON or the key can't be read.
        return new ArrayList<>();
    }
}
