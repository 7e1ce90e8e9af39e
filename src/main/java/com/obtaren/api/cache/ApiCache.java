/*
 * Stores objects as JSON strings in preferences through PrefsHelper. When the object is an
 * ApiDataCacheBean, its integer version is also kept in a separate entry under the key plus a
 * suffix. put writes both entries, get reads and deserializes, and clearByKey removes both.
 */
package com.obtaren.api.cache;

import com.alibaba.fastjson.JSON;
import com.obtaren.api.bean.ApiDataCacheBean;

import app.util.PrefsHelper;

public class ApiCache {

    private static final String VERSION_SUFFIX = "_version_code";

    public static void clearByKey(String cacheKey) {
        PrefsHelper.removeKey(cacheKey);
        PrefsHelper.removeKey(cacheKey + VERSION_SUFFIX);
    }

    public static <T> T get(String key, Class<T> cls) {

        T cache = JSON.parseObject(PrefsHelper.getString2(key, null), cls);

        // Restores the separate version entry when it is missing (-1) but the stored bean carries
        // a real version, so getCacheVersion agrees with the cached data afterwards.
        if (cache instanceof ApiDataCacheBean
                && getCacheVersion(key) == -1
                && ((ApiDataCacheBean) cache).getVersion() != -1) {
            setCacheVersion(key, ((ApiDataCacheBean) cache).getVersion());
        }

        return cache;
    }

    public static int getCacheVersion(String key) {

        // -1 means no version was recorded, both when the entry is absent and when reading it
        // throws.
        int version = -1;

        try {

            version = PrefsHelper.getInt2(key + VERSION_SUFFIX, -1);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return version;
    }

    public static boolean put(String key, Object object) {

        PrefsHelper.putString2(key, JSON.toJSONString(object));

        if (object instanceof ApiDataCacheBean) {
            setCacheVersion(key, ((ApiDataCacheBean) object).getVersion());
        }

        return true;
    }

    public static void setCacheVersion(String key, int version) {

        PrefsHelper.putInt2(key + VERSION_SUFFIX, version);
    }
}
