/*
 * Codes checked by ApiObserver. SUCCESS and IM_SUCCESS count as success, and ERROR reports stream
 * errors.
 */
package com.obtaren.api.base;

public class ApiCode {
    public static final int SUCCESS = 200;
    public static final int IM_SUCCESS = 0;
    public static final int ERROR = -1;
    public static final int HTTP_ERROR = -200;
    public static final int FAIL = 10003;
    public static final int LOGOUT = 10002;
    public static final int TOKEN_INVALID = 401;
}
