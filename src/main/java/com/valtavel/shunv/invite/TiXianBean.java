/*
 * Turns withdrawal-record JSON into TiXianBean objects with Gson, which matches each public String
 * field to the JSON key of the same name. There are two single-object factories and two list
 * factories. One of each reads the whole string; the other first opens a wrapping object and reads
 * the value under the given key. The keyed versions catch JSONException and return null (object)
 * or an empty list. The unkeyed versions let Gson's exceptions propagate.
 */
package com.valtavel.shunv.invite;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TiXianBean {

        public String wxnickname;
        public String wxheadimg;
        public String id;
        public String b;
        /**
         * The amount in fen, kept as text; MyTiXianJiLu parses it and divides by 100 for display.
         */
        public String cash;
        public String addtime;
        public String inviteid;
        public String userid;


        public static TiXianBean objectFromData(String str) {

            return new Gson().fromJson(str, TiXianBean.class);
        }

        public static TiXianBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), TiXianBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<TiXianBean> arrayTiXianBeanFromData(String str) {

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // TiXianBean elements instead of plain maps.
            Type listType = new TypeToken<ArrayList<TiXianBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<TiXianBean> arrayTiXianBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<TiXianBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }
}
