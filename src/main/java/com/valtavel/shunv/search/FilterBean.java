/*
 * Maps filter JSON to objects with Gson: a filter has a title, name, fieldid and a list of option
 * entries. Each type offers four static factories, parsing either a whole string or the value
 * stored under a key of an outer JSON object, as one object or as a list. The keyed variants catch
 * JSONException, which comes from bad outer JSON or a missing key. On that exception the object
 * forms return null and the list forms return an empty list. The unkeyed forms let Gson's
 * exceptions propagate to the caller.
 */
package com.valtavel.shunv.search;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterBean {

    public String title;
    public String name;
    public String fieldid;
    public ArrayList<FilterdataBean> filterdata;

    public static FilterBean objectFromData(String str) {

        return new Gson().fromJson(str, FilterBean.class);
    }

    /**
     * getString hands back the key's value as text, which Gson then parses a second time as a
     * FilterBean.
     */
    public static FilterBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), FilterBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static ArrayList<FilterBean> arrayFilterBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<FilterBean>>() {}.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Returns a new empty list on JSONException, so on that path callers get a list rather than
     * null.
     */
    public static List<FilterBean> arrayFilterBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<FilterBean>>() {}.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        }catch (JSONException e) {
            e.printStackTrace();
        }


        return new ArrayList<FilterBean>();
    }

    /**
     * One selectable option within a filter, with the same four parsing factories as the outer
     * class.
     */
    public static class FilterdataBean {
        public String title;
        public String fieldid;
        public String id;
        public String name;
        public String facevalue;
        /**
         * Starts false. Gson replaces it only if the parsed JSON contains a btnState field.
         */
        public boolean btnState=false;

        public static FilterdataBean objectFromData(String str) {

            return new Gson().fromJson(str, FilterdataBean.class);
        }

        public static FilterdataBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), FilterdataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        public static ArrayList<FilterdataBean> arrayFilterdataDTOFromData(String str) {

            Type listType = new TypeToken<ArrayList<FilterdataBean>>() {}.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<FilterdataBean> arrayFilterdataDTOFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<FilterdataBean>>() {}.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            }catch (JSONException e) {
                e.printStackTrace();
            }


            return new ArrayList<FilterdataBean>();
        }


    }
}
