/*
 * Wraps the app's default SharedPreferences with static getters and setters for strings, ints and
 * booleans. Higher-level stores are built on the string pair: a Gson-serialized recent-search
 * list, a Gson-serialized UserModel, the auth token under a fixed key, and a JSON object mapping
 * notification references to ids. Writes go through apply(), so the in-memory value changes at
 * once while the disk write is queued.
 */
package com.quabenix.chcapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.quabenix.chcapp.data.network.model.UserModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedPrefUtils {

    /**
     * Returns "" both for a missing key and when reading the preferences throws, so callers such
     * as getRecentSearch can test isEmpty.
     */
    public static String getString(Context context, String key) {
        SharedPreferences sp;
        String convert;
        try {
            sp = PreferenceManager.getDefaultSharedPreferences(context);
            convert = sp.getString(key, "");
        } catch (Exception e) {
            return "";
        }
        return convert;
    }

    /**
     * Exceptions are swallowed, so a failed write silently leaves the previous value in place.
     */
    public static void setString(Context context, String key, String value) {
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor e = sp.edit();
            e.putString(key, value);
            e.apply();
        } catch (Exception ignored) {

        }
    }

    /**
     * Unlike the string pair, the int, boolean and remove helpers let exceptions propagate to the
     * caller.
     */
    public static void setInt(Context context, String key, int value) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor e = sp.edit();
        e.putInt(key, value);
        e.apply();
    }

    public static int getInt(Context context, String key, int defaultVal) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt(key, defaultVal);
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultVal) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(key, defaultVal);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBooleanTypeTask(Context context, String key){
        //The default value we use is true
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(key, true);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean(key, value);
        e.apply();
    }

    public static void remove(Context context, String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor e = sp.edit();
        e.remove(key);
        e.apply();
    }

    /**
     * Stores the list as a JSON array string under the caller-supplied key, for example ["a","b"],
     * and getRecentSearch parses it back.
     */
    public static void saveRecentSearch(Context context, ArrayList<String> list, String KEY_RECENT_SEARCH) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        setString(context, KEY_RECENT_SEARCH, json);
    }

    public static ArrayList<String> getRecentSearch(Context context, String KEY_RECENT_SEARCH) {
        Gson gson = new Gson();
        ArrayList<String> list;
        // An empty string, from a missing key or after clearAllRecent, gives a new empty list
        // instead of being parsed.
        if (!getString(context, KEY_RECENT_SEARCH).isEmpty()) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            list = gson.fromJson(getString(context, KEY_RECENT_SEARCH), type);
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Clears by writing "" rather than removing the key, which getRecentSearch reads as an empty
     * list.
     */
    public static void clearAllRecent(Context context, String KEY_RECENT_SEARCH) {
        setString(context, KEY_RECENT_SEARCH, "");
    }

    public static void saveToken(Context context, String token) {
        setString(context, "userToken", token);
    }

    public static String getToken(Context context) {
        return getString(context, "userToken") != null ? getString(context, "userToken") : "";
    }

    public static void removeToken(Context context) {
        // Writes "" instead of removing the key, so getToken then returns an empty string.
        setString(context, "userToken", "");
    }

    /**
     * Read-modify-write that loads the current map, adds or overwrites the entry for reference,
     * and stores the whole object back. For example, {"r1":5} plus ("r2", 7) becomes
     * {"r1":5,"r2":7}, and ("r1", 9) replaces 5 with 9.
     */
    public static void saveNotificationReferenceIds(Context context, String reference, int notificationIds) {
        JSONObject jsonObject = getNotificationReferenceIds(context);
        try {
            jsonObject.put(reference, notificationIds);
            setString(context, "list_notification_ids", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void saveUser(Context context, UserModel data) {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        setString(context, "userModel", json);
    }

    /**
     * Returns null when nothing is stored, the string is empty, or Gson throws while parsing, so
     * callers must check for null.
     */
    public static UserModel getUser(Context context) {
        Gson gson = new Gson();
        UserModel userModel;
        String json = getString(context, "userModel");
        if (json != null && !json.isEmpty()) {
            try {
                userModel = gson.fromJson(json, UserModel.class);
            } catch (Exception e) {
                userModel = null;
            }
        } else {
            userModel = null;
        }
        return userModel;
    }

    public static void saveNotificationStatus(Context context, boolean status) {
        setBoolean(context, "notificationStatus", status);
    }

    public static boolean getNotificationStatus(Context context) {
        return getBoolean(context, "notificationStatus");
    }

    /**
     * A missing key yields "", which JSONObject rejects with JSONException, so the first read
     * falls back to an empty object; unparseable stored text does the same.
     */
    public static JSONObject getNotificationReferenceIds(Context context) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(getString(context, "list_notification_ids"));
        } catch (JSONException ignored) {
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }
}
