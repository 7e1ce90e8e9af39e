/*
 * Application subclass that sets up process-wide state. A static block installs the default
 * pull-to-refresh header, the cart's login check and the user agent. onCreate then warms up
 * WebView, applies third-party setup and Facebook sharing, and seeds the API default parameters
 * and base URL before adding any stored member token. It also answers the analytics callback's
 * questions about the current member from MemberCache. On low memory, or when the UI is hidden, it
 * posts a MEMORY_LOW message on the default EventBus.
 */
package com.obtaren.shop.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.webkit.WebView;

import analytics.AnalyticsCallback;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtaren.api.base.ApiDefParams;
import com.obtaren.api.config.ApiConfig;
import com.obtaren.base.BaseApplication;
import com.obtaren.user.bean.MemberDetailsInfo;
import com.obtaren.user.ui.login.GuideLoginActivity;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import cart.CartManager;
import login.LoginInterceptor;

import kotlin.jvm.functions.Function0;

import app.res.ShareHelper;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

import app.config.AppConfig;

import setup.AppSetup;

import dealer.DealerMode;

import event.EventMessage;

import member.MemberCache;

import log.LogConfig;

import header.ApiHeaderProvider;

import useragent.UserAgentHolder;

import refresh.animation.AnimationRefreshHeader;

public class ZegoApplication extends BaseApplication implements AnalyticsCallback {

    /**
     * Becomes true as soon as the class is loaded, through the static block. Only setInitialized
     * changes it afterwards.
     */
    private static boolean initialized;

    static {
        // Set in a static block so the header creator is in place before any SmartRefreshLayout is
        // built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, refreshLayout) -> createRefreshHeader(context, refreshLayout));
        CartManager.loginGuard.setInterceptor(new LoginInterceptor() {
            @Override
            public boolean isLoggedIn() {
                return MemberCache.isLoggedIn();
            }

            @Override
            public Class<? extends Activity> getLoginActivity() {
                return GuideLoginActivity.class;
            }

            @Override
            public boolean handleUnauthorized(Function0<Unit> onCancel) {
                // Always returns false and never calls onCancel.
                return false;
            }
        });
        // The version in this string matches the version name passed to initDefParams in onCreate,
        // so change both together.
        UserAgentHolder.setUserAgent("obtaRen.Android/2.9.9");
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void preInit() {
    }

    private void initThirdPartySdks() {

        AppSetup.apply(this);
    }

    private void initWebView() {
        WebView wv = new WebView(this);
        // Builds a throwaway WebView and destroys it at once, so the WebView implementation is
        // loaded during onCreate. No instance is kept.
        wv.destroy();
    }

    private static RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
        return new AnimationRefreshHeader(context);
    }

    public static void setInitialized(boolean initialized) {
        ZegoApplication.initialized = initialized;
    }

    @Override
    public boolean isLoggedIn() {
        return MemberCache.isLoggedIn();
    }

    @Override
    public int getMemberSex() {
        MemberDetailsInfo memberDetailsInfo = MemberCache.getMemberDetails();
        // Returns 0 when no member details are cached.
        return memberDetailsInfo != null ? memberDetailsInfo.getMemberSex() : 0;
    }

    @Override
    public String userId() {
        String session = MemberCache.getMemberId2();
        // Returns an empty string rather than null when no member id is stored.
        return session != null ? session : "";
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Third-party setup is applied again on every configuration change, such as a rotation or
        // a locale change, not just at startup.
        initThirdPartySdks();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // WebView warm-up runs before the third-party setup. preInit has an empty body.
        initWebView();
        initThirdPartySdks();
        ShareHelper.initFacebookSdk(this);

        preInit();

        //初始化Api基础配置
        ApiDefParams.put(DealerMode.getHost() + AppConfig.apiPath);
        ApiDefParams.put(AppConfig.getApiBaseUrl());
        ApiDefParams.put(ApiHeaderProvider.getHeaderValue());
        // These version name, version code, app name and channel values are fixed here rather than
        // read from the build.
        ApiDefParams.initDefParams("2.9.9", 1498, "obtaren", "googleplay");

        //ApiConfig 初始化:核心配置
        ApiConfig.init(AppConfig.getApiBaseUrl());

        // The token default is added only when member info is cached, so a logged-out start adds
        // no token parameter.
        if (MemberCache.getMemberInfo() != null) {
            ApiDefParams.putAll("token", MemberCache.getMemberInfo().getToken());
        }

        // 日志控制
        LogConfig.setDebugEnabled(false);
        LogConfig.setTag("");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        EventBus.getDefault().post(new EventMessage(EventMessage.MEMORY_LOW));
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onTrimMemory(int level) {
        // Only TRIM_MEMORY_UI_HIDDEN posts the event. Every other trim level is only passed to
        // super.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            EventBus.getDefault().post(new EventMessage(EventMessage.MEMORY_LOW));
        }
        super.onTrimMemory(level);
    }

}
