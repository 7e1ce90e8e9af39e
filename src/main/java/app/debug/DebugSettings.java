package app.debug;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtaren.debug.bean.DebugApiBean;
import com.obtaren.debug.bean.DebugLoginBean;

import java.util.ArrayList;
import java.util.List;

import app.util.PrefsHelper;

public class DebugSettings {
    /**
     * Filled from the "DEBUG_CACHE" preference on first use and reused afterwards; edits change
     * this list and then saveLogins writes all of it back.
     */
    private static List<DebugLoginBean> cachedLogins;

    private static DebugApiBean selectedApi;

    /**
     * Starts empty so the first getCustomUuid call reads the preference. While the stored value is
     * also empty, every call reads it again.
     */
    private static String customUuid="";

    /**
     * Removes the cached login of the given type.
     *
     * @param type login type
     */
    public static void removeLogin(String type) {
        DebugLoginBean bean = findLogin(type);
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
    public static DebugLoginBean findLogin(String type) {
        // type must not be null. With duplicate types, the first match wins.
        for (int i = 0; i < loadLogins().size(); i++) {
            if (type.equals(loadLogins().get(i).getType()))
                return loadLogins().get(i);
        }
        return null;
    }

    public static DebugApiBean getCustomApi(){
        String str=PrefsHelper.getString("KEY_CUSTOM_API","");
        if(TextUtils.isEmpty(str)){
            return null;
        }
        // Only reached when something is stored. With nothing saved the method returns null.
        return JSON.parseObject(str,DebugApiBean.class);
    }

    public static String getCustomUuid(){
        if(TextUtils.isEmpty(customUuid)){
            customUuid=PrefsHelper.getString("KEY_CUSTOM_UUID","");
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
            String str = PrefsHelper.getString("DEBUG_CACHE", "");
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
        PrefsHelper.putString("DEBUG_CACHE", JSON.toJSONString(loadLogins()));
    }

    public static void saveCustomApi(String host,String memberApi,String wsUrl){
        DebugApiBean bean=new DebugApiBean();
        // The type is always "CUSTOM", and memberApi is stored as the IM API.
        bean.setType("CUSTOM");
        bean.setHost(host);
        bean.setImApi(memberApi);
        bean.setImWS(wsUrl);
        PrefsHelper.putString("KEY_CUSTOM_API",JSON.toJSONString(bean));
    }

    public static void setCustomUuid(String uuid){
        customUuid=uuid;
        PrefsHelper.putString("KEY_CUSTOM_UUID",uuid);
    }

    public static void setSelectedApi(DebugApiBean bean){
        // Kept in memory and also saved as JSON under "KEY_SELECTED_API".
        selectedApi=bean;
        PrefsHelper.putString("KEY_SELECTED_API",JSON.toJSONString(bean));
    }
}
