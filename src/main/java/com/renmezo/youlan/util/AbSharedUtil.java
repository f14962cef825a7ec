/*
 * Stores and reads values in one private SharedPreferences file. Writes use apply, so the value is
 * in memory at once and written to disk in the background. A list of strings is saved as a JSON
 * array. A job model list is saved as an array of objects, each holding its element's class name
 * and Gson tree, so reading rebuilds every element as its own class.
 */
package com.renmezo.youlan.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 存取。未存过的字符串读出 ""。
 */
public class AbSharedUtil {

    private static final String SHARED_PATH = "youlan_share";

    private static SharedPreferences getDefaultSharedPreferences(Context context) {
        // Every helper here goes through this method, so all of them share the same file.
        return context.getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        String value = getDefaultSharedPreferences(context).getString(key, "");
        // The extra check means callers never get null from this method.
        return value == null ? "" : value;
    }

    /**
     * 用应用的 Context 读取
     */
    public static String getString(String key) {
        return getString(MyApplication.getContext(), key);
    }

    public static void putInt(Context context, String key, int value) {
        getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        // A missing key reads as 0.
        return getDefaultSharedPreferences(context).getLong(key, 0);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    /**
     * 字符串列表（存为 JSON 数组），未存过时为空列表
     */
    public static ArrayList<String> getStringList(Context context, String key) {
        String json = getString(context, key);
        // An empty stored string is treated as never stored, and the result is a new mutable empty
        // list.
        if (StringUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        ArrayList<String> list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        // Gson returns null for the JSON text null, so that case also becomes an empty list.
        return list == null ? new ArrayList<String>() : list;
    }

    /**
     * 保存职位列表（浏览记录）：每一项连同它的类名存成 JSON，读出时还原成原来的类型
     */
    public static void putJobModelList(Context context, String key, List<?> list) {
        Gson gson = new Gson();
        JsonArray array = new JsonArray();
        if (list != null) {
            for (Object item : list) {
                // Null entries are skipped, so the saved list can be shorter than the list passed
                // in.
                if (item == null) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                // The runtime class is saved, not the declared element type, so a subclass is read
                // back as that subclass.
                entry.addProperty("class", item.getClass().getName());
                entry.add("data", gson.toJsonTree(item));
                array.add(entry);
            }
        }
        // A null list saves '[]', which reads back as an empty list.
        putString(context, key, array.toString());
    }

    /**
     * 读出职位列表，未存过时为空列表
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ArrayList getJobModelList(Context context, String key) {
        ArrayList list = new ArrayList();
        String json = getString(context, key);
        if (StringUtils.isEmpty(json)) {
            return list;
        }
        Gson gson = new Gson();
        try {
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject entry = element.getAsJsonObject();
                // The saved class must still exist under the same name. If it doesn't, the
                // exception ends the loop.
                Class<?> cls = Class.forName(entry.get("class").getAsString());
                list.add(gson.fromJson(entry.get("data"), cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
