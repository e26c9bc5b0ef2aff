/*
 * Gson data holders for a fee reply. JiaofeeBean holds the current level and a list of
 * JiaofeelistBean entries; each entry carries level, fee, start, end and pay times, and a fee
 * type, all as strings. The static factories either parse a JSON string directly or first pull one
 * key out of an enclosing JSON object and parse its value.
 */
package com.valtavel.shunv.main.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JiaofeeBean {

    public String nowlevel;
    /**
     * Gson fills fields by matching JSON keys to these names; an absent key leaves the field null,
     * so this list may be null.
     */
    public ArrayList<JiaofeelistBean> jiaofeelist;

    public static JiaofeeBean objectFromData(String str) {

        return new Gson().fromJson(str, JiaofeeBean.class);
    }

    public static class JiaofeelistBean {

        public String level;
        public String fee;
        public String starttime;
        public String endtime;
        public String paytime;
        public String feetype;

        public static JiaofeelistBean objectFromData(String str) {

            return new Gson().fromJson(str, JiaofeelistBean.class);
        }

        public static JiaofeelistBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                // getString turns the value under key into text, so a nested object is
                // re-serialized and parsed again by Gson. A missing key throws JSONException, and
                // the method then returns null.
                return new Gson().fromJson(jsonObject.getString(key), JiaofeelistBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        public static List<JiaofeelistBean> arrayJiaofeelistBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<JiaofeelistBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<JiaofeelistBean> arrayJiaofeelistBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<JiaofeelistBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A malformed outer object or a missing key returns an empty list here, unlike the
            // single-object variant, which returns null.
            return new ArrayList<>();

        }
    }
}
