/*
 * Wraps Gson to turn JSON text into an object or a list of a given class, and objects back into
 * JSON. Each call creates a new Gson with default settings.
 */
package com.talrodor.changshaanpei.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/*
 * 描述：JSON转换工具类
 * */
public class GsonUtil {

    //将Json数据解析成相应的映射对象
    public static <T> T parseJsonStringToType(String jsonData, Class<T> type) {

        // A null jsonData yields null, and malformed JSON throws JsonSyntaxException.
        return new Gson().fromJson(jsonData, type);

    }

    /*
     * 将json格式数组字符串转成列表（适用来解析json数组）
     * @param String jsonString：json字符串
     * @param Class<T>clazz：生成的实体的字节码
     * */
    public static <T> ArrayList<T> parseJsonArrayStringToList(String jsonString, Class<T> clazz) {
        // Null or empty input returns an empty list without parsing.
        if (TextUtils.isEmpty(jsonString)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        ArrayList<T> list = new ArrayList<>();
        // The text must be a JSON array; an object or a primitive makes getAsJsonArray throw
        // IllegalStateException.
        JsonArray array = new JsonParser().parse(jsonString).getAsJsonArray();
        for (final JsonElement elem : array) {
            // Each element is converted with clazz, so the list holds the concrete type instead of
            // Gson's generic maps.
            list.add(gson.fromJson(elem, clazz));
        }
        return list;
    }

    /*
     * 将由其他形式转化为json字符串
     *
     * */
    public static String parseTypeToString(Object jsonData) {
        Gson gson = new Gson();
        return gson.toJson(jsonData);
    }

}
