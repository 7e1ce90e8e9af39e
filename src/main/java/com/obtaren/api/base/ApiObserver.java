/*
 * Adapts an RxJava observer of ApiResult to an ApiCallback. Codes 200 and 0 go to onSuccess. Other
 * codes go first to API's response intercepts and then to onFail, and stream errors go to onFail
 * with ApiCode.ERROR. With a null callback, results and errors are dropped after the error is
 * printed.
 */
package com.obtaren.api.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ApiObserver implements Observer<ApiResult> {
    private ApiCallback callback;

    protected ApiObserver(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (callback != null) {
            callback.onFail(ApiCode.ERROR, null, e);
        }
    }

    @Override
    public void onNext(ApiResult apiResult) {
        if (callback != null) {
            // getCode falls back to respCode, so a body carrying only respCode 0 counts as
            // success.
            if (apiResult.getCode() == ApiCode.SUCCESS || apiResult.getCode() == ApiCode.IM_SUCCESS) {
                callback.onSuccess(apiResult);
            } else {
                // 处理错误状态码，如果被拦截处理了 就不再调 onFail
                if (API.apiResponseIntercepts != null && !API.apiResponseIntercepts.isEmpty()) {
                    for (ApiResponseIntercept apiResponseIntercept : API.apiResponseIntercepts) {
                        // The first intercept that returns true ends handling, and onFail is not
                        // called.
                        if (apiResponseIntercept.onHandleStatusCode(apiResult.getCode(), apiResult.getMsg())) {
                            return;
                        }
                    }
                }
                callback.onFail(apiResult.getCode(), apiResult, null);
            }
        }
    }

    @Override
    public abstract void onSubscribe(Disposable d);

}
