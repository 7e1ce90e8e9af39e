package com.obtaren.recharge.ui.web

import android.os.Bundle
import app.recharge.web.ELoadWebPresenter
import app.util.PermissionHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtaren.webview.BaseWebViewActivity

/**
 * Web e-load. Extras: "url", a recharge voucher's page, opened as is; otherwise "type" and
 * "mobile", for which the server issues the access url.
 */
@Route(path = "/recharge/webEload")
class ELoadWebActivity : BaseWebViewActivity() {

    private val presenter by lazy { ELoadWebPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPresenter(presenter)
        // The recharge page suggests the phone's contacts as a number is typed (searchContact).
        PermissionHelper.requestContactsPermission(object : PermissionHelper.PermissionCallback {
            // Contacts load only after a grant. A denial is ignored and the page still opens.
            override fun onGranted() = loadContacts()

            override fun onDenied() {}
        }, permissions, errorHandler)
        val url = intent.getStringExtra("url")
        // A non-empty url wins. Otherwise a missing type is sent as 0 and a missing mobile as "".
        if (!url.isNullOrEmpty()) {
            loadUrl(url)
        } else {
            presenter.loadRechargeUrl(intent.getIntExtra("type", 0), intent.getStringExtra("mobile") ?: "")
        }
    }

    fun onDealerAccessUrl(url: String) = loadUrl(url)

    /**
     * Without an access url there is no page to show, so the screen closes after the message.
     */
    fun onDealerAccessFail(msg: String) {
        showToastText(msg)
        finish()
    }
}
