/*
 * Wraps one Gson instance behind a lazily created singleton and converts between JSON text or
 * trees and Java objects. The reading methods return null for empty input. When Gson throws, they
 * report the exception through ErrorLogger and return null instead of propagating it. toJson and
 * stringListToJson do not catch.
 */
package com.calvodor.nayo.lib.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.base.ErrorLogger;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class JsonUtils {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile JsonUtils instance;
    public final Gson gson;

    public JsonUtils() {
        gson = new Gson();
    }

    public static JsonUtils getInstance() {
        // The outer check skips the lock once an instance exists; the inner one stops two racing
        // threads from each building one.
        if (instance == null) {
            synchronized (JsonUtils.class) {
                if (instance == null) {
                    instance = new JsonUtils();
                }
            }
        }
        return instance;
    }

    public static void resetInstance() {
        // The next getInstance call builds a fresh instance with a new Gson; references already
        // held keep the old one.
        instance = null;
    }

    @Nullable
    public <T> T fromJson(String json, Class<T> classOfT) {
        return fromJsonClass(json, classOfT);
    }

    @Nullable
    public <T> T fromJsonClass(String json, Class<T> classOfT) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
            ErrorLogger.logErrors("","","","",e);
        }
        return null;
    }

    @Nullable
    public List<String> jsonToStringList(String strJsonArray) {
        if(TextUtils.isEmpty(strJsonArray)) return null;
        // An anonymous TypeToken subclass captures the generic List<String> type, which a Class
        // literal cannot express.
        Type type = new TypeToken<List<String>>() {}.getType();
        try {
            return gson.fromJson(strJsonArray, type);
        } catch (Exception e) {
            ErrorLogger.logErrors("","","","",e);
        }
        return null;
    }

    @Nullable
    public <T> T fromJsonType(String json, Type typeOfT) {
        if(TextUtils.isEmpty(json)) return null;
        try {
            return gson.fromJson(json, typeOfT);
        } catch (Exception e) {
            ErrorLogger.logErrors("","","","",e);
        }
        return null;
    }

    @Nullable
    public String stringListToJson(@Nullable List<String> list) {
        if(list == null) return null;
        // An empty list becomes an empty string, not "[]", so passing that output to
        // jsonToStringList gives null rather than an empty list.
        if(list.isEmpty()) return "";
        Type type = new TypeToken<List<String>>() {}.getType();
        return gson.toJsonTree(list,type).getAsJsonArray().toString();
    }

    @Nullable
    public <T> T fromJsonElement(JsonElement je, Class<T> classOfT) {
        if(je == null || je.isJsonNull()) return null;
        try {
            return gson.fromJson(je, classOfT);
        } catch (Exception e) {
            ErrorLogger.logErrors("","","","",e);
        }
        return null;
    }

    @Nullable
    public <T> String toJson(T mObj) {
        return gson.toJson(mObj);
    }
}
