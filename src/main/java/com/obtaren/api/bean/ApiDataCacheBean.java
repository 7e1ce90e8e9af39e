/*
 * Pairs a cached payload with the integer version it was saved under; ApiCache persists it, and
 * ApiUtils compares that version with the one the server reports.
 */
package com.obtaren.api.bean;

public class ApiDataCacheBean<T> {

    private int version = 0;
    private T cache = null;

    public T getCache() {
        return cache;
    }

    public int getVersion() {
        return version;
    }

    public void setCache(T cache) {
        this.cache = cache;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
