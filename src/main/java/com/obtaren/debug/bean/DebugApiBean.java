package com.obtaren.debug.bean;

/**
 * One server environment of the debug screen: its type (also the key of its stored login), the
 * app's host, the IM API and IM websocket addresses, and the login kept for it.
 */
public class DebugApiBean {
    /**
     * Also the key of the stored login, so two environments sharing a type share one login.
     */
    private String type;
    private String host;
    private String imApi;
    private String imWS;
    private DebugLoginBean debugLoginBean;

    /**
     * Lets a bean be built empty and then filled through the setters.
     */
    public DebugApiBean() {
    }

    public DebugApiBean(String type, String host, String imApi, String imWS, DebugLoginBean debugLoginBean) {
        this.type = type;
        this.host = host;
        this.imApi = imApi;
        this.imWS = imWS;
        this.debugLoginBean = debugLoginBean;
    }

    /** The row title: the environment and its host. */
    public String getTitle() {
        // Two spaces between the parts: type dev with host h gives "dev  h"; a null part prints as
        // "null".
        return type + "  " + host;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getImApi() {
        return imApi;
    }

    public void setImApi(String imApi) {
        this.imApi = imApi;
    }

    public String getImWS() {
        return imWS;
    }

    public void setImWS(String imWS) {
        this.imWS = imWS;
    }

    public DebugLoginBean getDebugLoginBean() {
        return debugLoginBean;
    }

    public void setDebugLoginBean(DebugLoginBean debugLoginBean) {
        this.debugLoginBean = debugLoginBean;
    }
}
