/*
 * An ApiCallback with one extra hook, onNewVersion.
 */
package com.obtaren.api.base;

public interface ApiCacheCallback<T> extends ApiCallback<T> {
    void onNewVersion();
}
