/*
 * Keeps a process-wide list of tag and Disposable pairs through the getInstance singleton. add
 * records a subscription and then prunes entries that are already disposed, and cancel disposes
 * all live entries for one tag and drops them.
 */
package com.obtaren.api.base;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks subscriptions by tag so that all calls for one tag can be cancelled together. Requests
 * may start on any thread, so adding and cancelling take turns on the list.
 */
public class ApiManager {
    private static final String TAG = "ApiManager";
    private static ApiManager apiManager;
    private List<ApiObj> apiList;

    public ApiManager() {
        apiList = new ArrayList<>();
    }

    /**
     * Collects first and removes afterwards, because removing while iterating the list would
     * throw. Entries with a null Disposable are dropped too.
     */
    private void clearAllDisposedApi() {
        List<ApiObj> cancelList = new ArrayList<>();
        for (ApiObj apiObj : apiList) {
            if (apiObj.getDisposable() == null || apiObj.getDisposable().isDisposed()) {
                cancelList.add(apiObj);
            }
        }
        apiList.removeAll(cancelList);
    }

    /**
     * Lazily created and guarded by the class lock. Instances built with the public constructor
     * keep separate lists.
     */
    public static synchronized ApiManager getInstance() {
        if (apiManager == null) {
            apiManager = new ApiManager();
        }
        return apiManager;
    }

    /**
     * Pruning runs after the add, so an entry whose Disposable is already disposed or null is
     * removed right away.
     */
    public synchronized void add(Object tag, Disposable disposable) {
        try {
            apiList.add(new ApiObj(tag, disposable));
            // 添加后尝试清除已经销毁的API
            clearAllDisposedApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void cancel(Object tag) {
        List<ApiObj> cancelList = new ArrayList<>();
        for (ApiObj apiObj : apiList) {
            // Tags are compared by reference, so two equal but distinct objects, such as separate
            // String instances, do not match.
            if (apiObj.getTag() == tag) {
                if (apiObj.getDisposable() != null && !apiObj.getDisposable().isDisposed()) {
                    apiObj.getDisposable().dispose();
                }
                cancelList.add(apiObj);
            }
        }
        apiList.removeAll(cancelList);
    }

    private class ApiObj {
        private Object tag;
        private Disposable disposable;

        public ApiObj(Object tag, Disposable disposable) {
            this.tag = tag;
            this.disposable = disposable;
        }

        public Disposable getDisposable() {
            return disposable;
        }

        public Object getTag() {
            return tag;
        }
    }
}
