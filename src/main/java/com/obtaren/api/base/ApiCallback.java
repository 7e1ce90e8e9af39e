/*
 * Receives an outcome: onSuccess with a result, or onFail with a code.
 */
package com.obtaren.api.base;

import androidx.annotation.Nullable;

public interface ApiCallback<T> {
    void onSuccess(ApiResult<T> t);

    void onFail(int httpCode, @Nullable ApiResult<T> t,@Nullable Throwable e);
}
