package com.obtaren.webview;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * ZegoPay wallet and pay pages ("url" extra), shown like any other web page.
 */
@Route(path = "/webview/zegopayCenter")
public class ZegoPayCenterActivity extends WebViewActivity {
}
