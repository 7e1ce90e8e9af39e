/*
 * Hook for non-success result codes. Returning true stops ApiObserver from calling onFail.
 */
package com.obtaren.api.base;

public interface ApiResponseIntercept {
    boolean onHandleStatusCode(int code, String msg);
}
