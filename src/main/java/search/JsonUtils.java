package search;

import com.alibaba.fastjson.JSON;

import app.util.PrefsHelper;

/**
 * Json转换
 */
public class JsonUtils {

    /**
     * json转换成对象
     *
     * @param key   key
     * @param clazz 实体类
     * @param <T>   任意
     */
    public static <T> T parseJson(String key, Class<T> clazz) {
        // Reads the string stored under key in PrefsHelper, which is null when absent, and parses
        // it into clazz.
        return JSON.parseObject(PrefsHelper.getString2(key, null),
            clazz);
    }

    /**
     * 存储json
     *
     * @param key  key
     * @param json json
     */
    public static boolean storeJson(String key, Object json) {
        PrefsHelper.putString2(key, JSON.toJSONString(json));
        // Always true; it does not report whether the write succeeded.
        return true;
    }

}
