package settings;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtaren.debug.bean.DebugApiBean;
import com.obtaren.debug.bean.DebugLoginBean;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.util.PrefsHelper;
import im.ImConfig;

import com.obtaren.api.base.ApiDefParams;
import com.obtaren.api.config.ApiConfig;

public class DebugSettings {
    /**
     * Filled from the "DEBUG_CACHE" preference on first use and reused afterwards; edits change
     * this list and then saveLogins writes all of it back.
     */
    private static List<DebugLoginBean> cachedLogins;

    private static DebugApiBean selectedApi;

    /**
     * Starts empty so the first getCustomUUID call reads the preference. While the stored value is
     * also empty, every call reads it again.
     */
    private static String customUuid="";

    /**
     * Removes the cached login of the given type.
     *
     * @param type login type
     */
    public static void clearLoginBean(String type) {
        DebugLoginBean bean = getLoginBean(type);
        if (bean == null) {
            return;
        }
        // Removes the matched instance from the cached list, then saves the whole list.
        loadLogins().remove(bean);
        saveLogins();
    }

    /**
     * 通过类型找到登录信息
     *
     * @param type login type
     * @return login
     */
    public static DebugLoginBean getLoginBean(String type) {
        // type must not be null. With duplicate types, the first match wins.
        for (int i = 0; i < loadLogins().size(); i++) {
            if (type.equals(loadLogins().get(i).getType()))
                return loadLogins().get(i);
        }
        return null;
    }

    public static DebugApiBean getCustomApi(){
        String str=PrefsHelper.getString2("KEY_CUSTOM_API","");
        if(TextUtils.isEmpty(str)){
            return null;
        }
        // Only reached when something is stored. With nothing saved the method returns null.
        return JSON.parseObject(str,DebugApiBean.class);
    }

    public static String getCustomUUID(){
        if(TextUtils.isEmpty(customUuid)){
            customUuid=PrefsHelper.getString2("KEY_CUSTOM_UUID","");
        }
        return customUuid;
    }

    /**
     * Gets logins.
     *
     * @return the logins
     */
    private static List<DebugLoginBean> loadLogins() {

        if (cachedLogins == null) {
            String str = PrefsHelper.getString2("DEBUG_CACHE", "");
            // parseArray gives null for an empty string, for example before anything has been
            // saved.
            cachedLogins = JSON.parseArray(str, DebugLoginBean.class);

            //防止出错
            if (cachedLogins == null) {
                // Callers always get a list, never null.
                cachedLogins = new ArrayList<>();
            }
        }
        return cachedLogins;
    }

    private static void saveLogins() {
        PrefsHelper.putString2("DEBUG_CACHE", JSON.toJSONString(loadLogins()));
    }

    public static void saveCustomConfig(String host,String memberApi,String wsUrl){
        DebugApiBean bean=new DebugApiBean();
        // The type is always "CUSTOM", and memberApi is stored as the IM API.
        bean.setType("CUSTOM");
        bean.setHost(host);
        bean.setImApi(memberApi);
        bean.setImWS(wsUrl);
        PrefsHelper.putString2("KEY_CUSTOM_API",JSON.toJSONString(bean));
    }

    public static void saveKeyword(String uuid){
        customUuid=uuid;
        PrefsHelper.putString2("KEY_CUSTOM_UUID",uuid);
    }

    /**
     * Makes the environment the app's own: its host becomes AppConfig's KEY_HOST, the requests
     * that follow go to its API (with the common parameters the old API had), and its IM
     * addresses are stored.
     */
    public static void saveCustomApi(DebugApiBean bean){
        // Kept in memory and also saved as JSON under "KEY_SELECTED_API".
        selectedApi=bean;
        PrefsHelper.putString2("KEY_SELECTED_API",JSON.toJSONString(bean));
        AppConfig.setHost(bean.getHost());
        ApiDefParams.put(AppConfig.getApiBaseUrl()).putAll(ApiDefParams.put(ApiConfig.HOST));
        ApiConfig.init(AppConfig.getApiBaseUrl());
        ImConfig.setApiUrl(bean.getImApi());
        ImConfig.setWebsocketUrl(bean.getImWS());
    }
}
