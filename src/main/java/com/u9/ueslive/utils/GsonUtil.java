/*
 * Parses JSON into a given class through one shared Gson instance.
 */
package com.u9.ueslive.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public class GsonUtil {
    private static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    /** 按@Expose注解解析json */
    public static <T> T parseObjectFromJson(String json, Class<T> type) throws JsonSyntaxException {
        return gson.fromJson(json, type);
    }
}
