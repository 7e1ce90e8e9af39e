/*
 * Subscribes RxJava observables on the io scheduler and delivers their results on the Android main
 * thread. Each subscription is registered with ApiManager under a caller tag, so it can later be
 * cancelled by that tag. requestDataFromCacheOrServer first fetches a server version, then either
 * replays the data cached through ApiCache or requests fresh data and stores it with that version.
 * getRequestMsg and showRequestMsgToast turn an ApiResult into a message for display.
 */
package com.obtaren.api.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obtaren.api.base.ApiCacheCallback;
import com.obtaren.api.base.ApiCallback;
import com.obtaren.api.base.ApiManager;
import com.obtaren.api.base.ApiObserver;
import com.obtaren.api.base.ApiResult;
import com.obtaren.api.bean.ApiDataCacheBean;
import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.api.cache.ApiCache;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

import app.util.ToastUtils;

public class ApiUtils {

    private static final String TAG = "[API]";

    /**
     * Wraps the callback in an ApiObserver whose onSubscribe records the Disposable under tag in
     * ApiManager. BaseActivity and BaseFragment cancel by passing themselves, so the tag is
     * normally the calling screen.
     */
    private static <T> ApiObserver getApiObserver(final Object tag,
                                                  ApiCallback<T> apiCallback) {

        return new ApiObserver(apiCallback) {
            @Override
            public void onSubscribe(Disposable d) {
                ApiManager.getInstance().add(tag, d);
            }
        };
    }

    /**
     * Decorates a callback so that each successful response is first saved under cacheKey as an
     * ApiDataCacheBean stamped with the given version, then forwarded. Failures pass straight
     * through and cache nothing. Version -1 is passed when the server version could not be
     * fetched.
     */
    private static <T> ApiCallback<T> getRequestDataFromCacheOrServerCallback(final int version,
                                                                              final String cacheKey,
                                                                              final ApiCallback<T> callback) {

        return new ApiCallback<T>() {
            @Override
            public void onSuccess(ApiResult<T> result) {

                ApiDataCacheBean<T> cacheBean = new ApiDataCacheBean<>();

                cacheBean.setVersion(version);
                cacheBean.setCache(result.getResponse());

                ApiCache.put(cacheKey, cacheBean);

                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(int code, ApiResult<T> result, Throwable throwable) {
                if (callback != null) {
                    callback.onFail(code, result, throwable);
                }
            }
        };
    }

    /**
     * Picks the message in priority order: a non-empty error from a BaseApiDataBean response, then
     * its success text, then the result's own msg. A null result, or an empty or null pick, yields
     * the fixed fallback text, so the method never returns empty.
     */
    public static String getRequestMsg(ApiResult result) {

        if (result == null) {

            return "An unknown exception has occurred to the network request";
        }

        String msg = "";

        if (result.getResponse() instanceof BaseApiDataBean) {

            if (!TextUtils.isEmpty(((BaseApiDataBean) result.getResponse()).getError())) {
                msg = ((BaseApiDataBean) result.getResponse()).getError();
            } else if (!TextUtils.isEmpty(((BaseApiDataBean) result.getResponse()).getSuccess())) {
                msg = ((BaseApiDataBean) result.getResponse()).getSuccess();
            } else {
                msg = result.getMsg();
            }

        } else {

            msg = result.getMsg();

        }

        if (TextUtils.isEmpty(msg)) {
            return "An unknown exception has occurred to the network request";
        }

        return msg;
    }

    /**
     * A result counts as successful only when its code is exactly 200.
     */
    public static boolean isSuccess(final ApiResult result) {

        JSON.parseObject("", new TypeReference<ApiResult<String>>() {
        });

        return result.getCode() == 200;
    }

    /**
     * Replays cached data as a successful result with code 200. The target class is taken from the
     * callback's first generic interface as the text between the first < and the first >. For
     * example, ApiCallback<com.x.Foo> gives com.x.Foo. A nested argument such as List<Foo> yields
     * "java.util.List<Foo", which Class.forName rejects, so that case ends in onFail.
     */
    private static <T> void loadCacheData(final ApiDataCacheBean cacheBean, final ApiCallback<T> apiCallback) {

        if (apiCallback != null) {

            final ApiResult apiResult = new ApiResult<>();
            apiResult.setCode(200);

            // 从回调的泛型接口声明中取出目标数据类型的类名
            final String typeStr = apiCallback.getClass().getGenericInterfaces()[0].toString();
            final String targetType = typeStr.substring(typeStr.indexOf("<") + 1, typeStr.indexOf(">"));

            Log.d(TAG, "需要解析的目标数据类型【" + targetType + "】");

            // Runs the JSON round trip into the target class on a new plain thread. onSuccess or
            // onFail is therefore invoked on that background thread, not on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        apiResult.setDatas(JSON.parseObject(JSON.toJSONString(cacheBean.getCache()), (Type) Class.forName(targetType)));
                        apiCallback.onSuccess(apiResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Failure code -1 with a null result and throwable marks cached data that
                        // could not be resolved or delivered.
                        apiCallback.onFail(-1, null, null);
                    }

                }
            }).start();

        }
    }

    /**
     * Schedules the work on io with results on the main thread, and subscribes immediately. The
     * returned value is the observable that was passed in, not the scheduled chain.
     */
    public static <T> Observable request(final Object tag,
                                         Observable observable,
                                         ApiCallback<T> apiCallback) {

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getApiObserver(tag, apiCallback));

        return observable;
    }

    /**
     * Two-step load. cacheVersionObservable yields an ApiDataCacheBean whose version is compared
     * with the stored one. Equal versions replay the cache without any data request. A missing
     * cache or a different version calls onNewVersion and then requests data, which is cached with
     * the server version. If the version request fails, any stored cache is replayed; otherwise
     * data is fetched and cached with version -1.
     */
    public static <T> void requestDataFromCacheOrServer(final Object tag,
                                                        final Observable cacheVersionObservable,
                                                        final Observable requestDataObservable,
                                                        final String cacheKey,
                                                        final ApiCacheCallback<T> callback) {

        cacheVersionObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getApiObserver(tag, new ApiCallback<ApiDataCacheBean>() {
                    @Override
                    public void onSuccess(ApiResult<ApiDataCacheBean> result) {
                        ApiDataCacheBean cacheBean = ApiCache.get(cacheKey, ApiDataCacheBean.class);
                        ApiDataCacheBean version = result.getResponse();
                        String content = "";

                        if (cacheBean == null) {
                            content = "本地没有缓存数据，直接获取服务端数据";
                        } else if (cacheBean.getVersion() == result.getResponse().getVersion()) {
                            Log.d(TAG, "存在本地数据，且本地数据与服务端版本数据一致,直接获取本地缓存数据");
                            loadCacheData(cacheBean, callback);
                            return;
                        } else {
                            content = "服务端数据较新，获取服务端版本数据";
                        }
                        Log.d(TAG, content);

                        callback.onNewVersion();
                        request(tag, requestDataObservable, getRequestDataFromCacheOrServerCallback(version.getVersion(), cacheKey, callback));
                    }

                    @Override
                    public void onFail(int sourceCode, ApiResult<ApiDataCacheBean> result, Throwable e) {
                        ApiDataCacheBean cacheBean = ApiCache.get(cacheKey, ApiDataCacheBean.class);

                        if (cacheBean != null) {
                            loadCacheData(cacheBean, callback);
                        } else {
                            request(tag, requestDataObservable, getRequestDataFromCacheOrServerCallback(-1, cacheKey, callback));
                        }

                    }
                }));


    }

    public static void showRequestMsgToast(Context context, ApiResult result) {
        String msg = getRequestMsg(result);

        if (TextUtils.isEmpty(msg)) {
            return;
        }

        ToastUtils.showToastText(context, msg);
    }
}
