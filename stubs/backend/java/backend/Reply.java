// Stand-in backend for the app's server (a replacement, not the real server): reply shapes.
package backend;

import com.alibaba.fastjson.JSONObject;

/**
 * Replies in the shape the app's ApiResult reads: {"code":..,"msg":..,"datas":..}. 200 is
 * success; the other codes are the app's ApiCode values (10002 not logged in, 401 token invalid,
 * 10003 failure) and 201, which the cart reads as "limited by stock".
 */
final class Reply {
    static final int OK = 200;
    static final int LIMITED = 201;
    static final int TOKEN_INVALID = 401;
    static final int NO_SUCH_PATH = 404;
    static final int ERROR = 500;
    static final int NOT_LOGGED_IN = 10002;
    static final int FAIL = 10003;

    private Reply() {
    }

    static JSONObject ok(Object datas) {
        return of(OK, "success", datas);
    }

    static JSONObject ok(Object datas, String msg) {
        return of(OK, msg, datas);
    }

    /** A business failure; the message also goes in datas.error, which the app's beans show first. */
    static JSONObject fail(String msg) {
        return fail(FAIL, msg);
    }

    static JSONObject fail(int code, String msg) {
        JSONObject datas = new JSONObject();
        datas.put("error", msg);
        return of(code, msg, datas);
    }

    static JSONObject of(int code, String msg, Object datas) {
        JSONObject r = new JSONObject();
        r.put("code", code);
        r.put("msg", msg);
        if (datas != null) r.put("datas", datas);
        return r;
    }
}
