/*
 * Keeps a map of common request parameters for each host, keyed by the dotted host name taken from
 * a URL or host string. put(host) creates a host's map. putAll, clearParamByKey and initDefParams
 * change only maps that already exist, so a host must be registered with put before those calls
 * reach it. API reads the request host's map when it sends, filling in timestamp, ip and language
 * at that moment.
 */
package com.obtaren.api.base;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.LanguageUtils;

public class ApiDefParams {
    private final static String TAG = "ApiDefParams";

    public static final String SYSTEM_TYPE = "systemType";//系统类型
    public static final String TIMESTAMP = "timestamp"; // 时间戳
    public static final String IP = "ip"; //客户端IP
    public static final String LANGUAGE = "language"; //返回结果的语种参数

    /**
     * Host name to that host's parameter map. Values are raw maps of parameter name to value.
     */
    private static HashMap<String, HashMap> apiDefaultParamsHashMap = new HashMap<>();

    /**
     * Empties each host's map but keeps every host registered.
     */
    public static void clear() {
        for (String key : apiDefaultParamsHashMap.keySet()) {
            getTargetSystemDefaultParams(key).clear();
        }
    }

    /**
     * Removes the key from every registered host.
     */
    public static void clearParamByKey(String paramsKey) {
        for (HashMap systemDefaultParams : apiDefaultParamsHashMap.values()) {
            systemDefaultParams.remove(paramsKey);
        }
    }

    /**
     * Only the named host is touched, and an unregistered host is logged and ignored.
     */
    public static void clearParamByKey(String systemHost, String paramsKey) {
        HashMap<String, Object> api = getTargetSystemDefaultParams(systemHost);
        if (api == null) {
            Log.d(TAG, "找不到对应[" + systemHost + "]的默认请求参数集合");
            return;
        }
        api.remove(paramsKey);
    }

    private static String getHost(String host) {
        if (host == null || host.trim().equals("")) return "";
        Pattern pattern = Pattern.compile("(?<=//|)((\\w)+\\.)+\\w+");
        Matcher matcher = pattern.matcher(host);
        if (matcher.find()) {
            return matcher.group();
        }
        return host;
    }

    /**
     * Returns null when the host was never registered with put.
     */
    public static HashMap<String, Object> getTargetSystemDefaultParams(String systemHost) {
        return apiDefaultParamsHashMap.get(getHost(systemHost));
    }

    /**
     * Writes only into hosts already registered. The last three keys get "" so they exist in each
     * map, and API replaces them with live values per request.
     */
    public static void initDefParams(String version, int versionCode, String systemType, String channel) {
        ApiDefParams.putAll("osVersion", Build.VERSION.RELEASE);
        ApiDefParams.putAll("clientType", "android");
        ApiDefParams.putAll("appVersion", version);
        ApiDefParams.putAll("version", version);
        ApiDefParams.putAll("uuid", LanguageUtils.getUuid());
        ApiDefParams.putAll("versionCode", versionCode);
        ApiDefParams.putAll(ApiDefParams.SYSTEM_TYPE, systemType);
        if (!TextUtils.isEmpty(channel)) {
            ApiDefParams.putAll("channel", channel);
        }
        putAll(ApiDefParams.TIMESTAMP, ""); // 时间戳
        putAll(ApiDefParams.IP, ""); //客户端IP
        putAll(ApiDefParams.LANGUAGE, ""); //返回结果的语种参数
    }

    /**
     * Get-or-create, returning the live map so callers can add to it directly.
     */
    public static HashMap<String, Object> put(String systemHost) {
        HashMap<String, Object> api = getTargetSystemDefaultParams(systemHost);
        if (api == null) {
            api = new HashMap<>();
            apiDefaultParamsHashMap.put(getHost(systemHost), api);
        }
        return api;
    }

    public static void put(String systemHost, String paramsKey, Object object) {
        put(systemHost).put(paramsKey, object);
    }

    /**
     * Affects only existing host maps and never registers a host.
     */
    public static void putAll(String paramsKey, Object value) {
        for (HashMap systemDefaultParams : apiDefaultParamsHashMap.values()) {
            systemDefaultParams.remove(paramsKey);
            systemDefaultParams.put(paramsKey, value);
        }
    }


    /**
     * Returns null if either the host or the key is missing.
     */
    public Object get(String systemHost, String paramsKey) {
        HashMap<String, Object> api = getTargetSystemDefaultParams(systemHost);
        if (api == null) {
            return null;
        }
        return api.get(paramsKey);
    }
}
