package com.obtaren.common.bean;

/**
 * The newest app version the server offers: its number, whether the update is forced ("1"),
 * what changed, and where to get it.
 */
public class AppVersion {
    /**
     * All four fields stay null until set and are never checked here, so callers must handle a
     * missing value.
     */
    private String version;
    private String update;
    private String content;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
