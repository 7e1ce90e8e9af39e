/*
 * Returns the ApiCache version stored under the home-topic JSON cache key.
 */
package app.topic2;

import com.obtaren.api.cache.ApiCache;

public class TopicCacheVersion {
    public static int getVersion(){
        return ApiCache.getCacheVersion("HOME_TOPIC_JSON");
    }
}
