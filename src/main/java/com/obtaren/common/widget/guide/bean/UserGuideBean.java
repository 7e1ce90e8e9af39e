/*
 * Holds the guide settings read from the server: a switch, a title and two links for the login
 * guide bar, and a switch, a title and a link for the rebate bar. The display getters pass the
 * stored titles through LanguageUtils.localize each time a bar shows them. The plain getters and
 * setters keep the untranslated values.
 */
package com.obtaren.common.widget.guide.bean;

import app.util.LanguageUtils;

/**
 * The user guide bars from {@code app/guide}: the how-to-register / how-to-buy bar of the home
 * page and the rebate bar of the distribution page, each with its title and web page.
 */
public class UserGuideBean {

    private boolean showGuide;

    private String loginTitle;

    private String loginUrl;

    private String noLoginUrl;

    private boolean rebateOperatingView;

    private String rebateOperatingTitle;

    private String rebateOperatingUrl;

    public boolean isShowGuide() {
        return showGuide;
    }

    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }

    public String getLoginTitle() {
        return loginTitle;
    }

    public void setLoginTitle(String loginTitle) {
        this.loginTitle = loginTitle;
    }

    /** The title in the language the app shows. */
    public String getDisplayLoginTitle() {
        // Localizes on every call and leaves the field unchanged, so setLoginTitle and
        // getLoginTitle keep working with the raw server text.
        return LanguageUtils.localize(loginTitle);
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getNoLoginUrl() {
        return noLoginUrl;
    }

    public void setNoLoginUrl(String noLoginUrl) {
        this.noLoginUrl = noLoginUrl;
    }

    public boolean isRebateOperatingView() {
        return rebateOperatingView;
    }

    public void setRebateOperatingView(boolean rebateOperatingView) {
        this.rebateOperatingView = rebateOperatingView;
    }

    public String getRebateOperatingTitle() {
        return rebateOperatingTitle;
    }

    public void setRebateOperatingTitle(String rebateOperatingTitle) {
        this.rebateOperatingTitle = rebateOperatingTitle;
    }

    /**
     * Works like getDisplayLoginTitle: the stored rebate title is localized on each read and never
     * overwritten.
     */
    public String getDisplayRebateOperatingTitle() {
        return LanguageUtils.localize(rebateOperatingTitle);
    }

    public String getRebateOperatingUrl() {
        return rebateOperatingUrl;
    }

    public void setRebateOperatingUrl(String rebateOperatingUrl) {
        this.rebateOperatingUrl = rebateOperatingUrl;
    }
}
