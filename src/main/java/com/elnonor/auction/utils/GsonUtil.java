/*
 * Wraps one shared Gson instance that turns objects into JSON and back, as beans, maps or lists.
 */
package com.elnonor.auction.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }

    /** An empty string, the default of an unset preference, gives null. */
    public static <T> Map<String, T> GsonToMaps(String gsonString) {
        // The anonymous TypeToken keeps the Map shape, but T is erased, so values come back as
        // Gson's default types, with numbers as Double.
        return gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
        }.getType());
    }

    /**
     * Parses the text as a JSON array and converts each element by cls, so the element type
     * survives erasure; input that is not an array throws.
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
