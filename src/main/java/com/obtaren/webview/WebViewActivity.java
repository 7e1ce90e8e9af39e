package com.obtaren.webview;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Web page screen. Extras: "url"; "boolean" shows the title bar (the page's "inner" flag);
 * "goback_enable" makes back close the screen instead of going back in the page.
 */
@Route(path = "/webview/jumpUrl")
public class WebViewActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar shows unless the extra is explicitly false.
        if (!getIntent().getBooleanExtra("boolean", true)) {
            hideTitleBar();
        }
        // Defaults to false, so back steps through the page history.
        setExitOnBack(getIntent().getBooleanExtra("goback_enable", false));
        String url = getIntent().getStringExtra("url");
        // A missing url is passed on as an empty string, never null.
        loadUrl(url == null ? "" : url, null);
    }
}
