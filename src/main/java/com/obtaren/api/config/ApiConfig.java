/*
 * Holds network settings for the whole process in static fields: the host set by init, default
 * timeouts, and a form-urlencoded media type with a flag that switches its use on or off.
 */
package com.obtaren.api.config;

public class ApiConfig {

    public static String HOST = "";

    public static int DEFAULT_CONNECT_TIMEOUT = 30, DEFAULT_READ_TIMEOUT = 60, DEFAULT_WRITE_TIMEOUT = 60;

    public static final String DEFAULT_MEDIA_TYPE = "application/x-www-form-urlencoded; charset=utf-8";

    private static boolean isUseDefaultMediaType = true;

    public static void init(String host) {
        HOST = host;
    }

    public static boolean isIsUseDefaultMediaType() {
        return isUseDefaultMediaType;
    }

    public static void setIsUseDefaultMediaType(boolean isUseDefaultMediaType) {
        ApiConfig.isUseDefaultMediaType = isUseDefaultMediaType;
    }
}
