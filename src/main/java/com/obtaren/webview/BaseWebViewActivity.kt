/*
 * Hosts a web page in a WebView and connects it to native features through a JavaScript bridge.
 * loadUrl tags the address with client and language parameters and records its host. The
 * WebViewClient sends every navigation through openLink, so links to other http hosts open outside
 * the app. Both the page's file chooser and the bridge's photo requests go through
 * applyPickerMode, and the picked images come back in sendImageBase64. Which answer that sends
 * depends on the scroll fields, singleImageMode and fileChooserPending, which the entry path sets
 * first. The back key and the title bar back button try the page's history first, then ask the
 * page through the bridge before finishing.
 */
package com.obtaren.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.net.http.SslError
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.facebook.CallbackManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.obtaren.bean.Contact
import com.obtaren.common.base.ZegoActivity
import com.obtaren.scan.ScanActivity
import com.obtaren.webview.databinding.ActivityTencentX5Binding

import app.dialog3.ConfirmDialog
import event.EventMessage
import app.jsbridge.JsBridge
import jsbridge.R
import app.media.ImageInfo
import app.media.ImagePicker
import app.res.ShareHelper
import useragent.UserAgentHolder
import app.util.ContactHelper
import app.util.FileUtils2
import app.util.LanguageUtils
import app.util.LogUtils
import app.util.OperatorRules
import app.util.ToastUtils
import app.keyboard.WebViewHelper

import java.io.File

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import garverix.gone

@SuppressLint("JavascriptInterface", "deprecation")
abstract class BaseWebViewActivity : ZegoActivity() {

    /**
     * Built at the end of onCreate and null before that; it sends response errors to
     * onResponseError, which shows them as a toast.
     */
    var errorHandler: RxErrorHandler? = null
        private set
    var permissions: RxPermissions? = null
        private set

    private var helper: WebViewHelper? = null
    /**
     * When true, the title bar back button finishes at once, and the back key skips web history
     * and asks the page whether it may close.
     */
    private var exitOnBack = false
    private var reloadOnResume = false

    /**
     * The start path stores these, and applyPickerMode copies them into the picker config.
     * startPhotoSelect takes them from the page, and openPhotoPicker resets them to zero. The two
     * maximums are applied only when either of them is above zero.
     */
    private var scrollX = 0
    private var scrollY = 0
    private var maxScrollX = 0
    private var maxScrollY = 0

    /**
     * True from onShowFileChooser until deliverFileResult. While it is set, sendImageBase64
     * answers the WebView callback with a file URI instead of posting base64 data to the page.
     */
    private var fileChooserPending = false
    /**
     * deliverFileResult invokes each of these at most once and then clears it.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessageArray: ValueCallback<Array<Uri>>? = null

    /**
     * A non-null customView means a fullscreen view is showing; isCustomViewShown and the back key
     * rely on this.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var customView: View? = null

    /**
     * Inflated on first access; onCreate reaches it first through setContentView.
     */
    private val bindingLazy = lazy { ActivityTencentX5Binding.inflate(layoutInflater) }
    private val binding get() = bindingLazy.value

    /**
     * Phone contacts cached by loadContacts and read by searchContactsByPhone.
     */
    private val contacts = arrayListOf<Contact>()
    private var canGoBackInWeb = true
    /**
     * Host of the last address passed to loadUrl. While it is null, any http link with a host
     * counts as foreign in openLink.
     */
    private var pageHost: String? = null

    private val providerLazy = lazy { ImagePicker() }
    private val provider get() = providerLazy.value

    /**
     * Chooses the result shape in sendImageBase64: true gives one JSON object with the first
     * image, false gives an array of all images.
     */
    private var singleImageMode = true
    /**
     * Receives every activity result before the request-code checks in onActivityResult.
     */
    private val callbackManagerLazy = lazy { ShareHelper.createCallbackManager() }
    val callbackManager: CallbackManager get() = callbackManagerLazy.value

    /**
     * Created on first use from the binding's WebView; onCreate registers it under two JavaScript
     * names.
     */
    private val bridgeLazy = lazy { WebViewBridge(binding.wvContent) }
    private val bridge get() = bridgeLazy.value

    private val chromeClient = object : WebChromeClient() {

        // Shows a dialog titled with the requesting origin. Confirming grants access for this
        // request only, because retain is false.
        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            ConfirmDialog(this@BaseWebViewActivity).setTitle(origin)
                    .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                        override fun onConfirm() {
                            callback.invoke(origin, true, false)
                        }
                    })
                    .show()
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        // Undoes onShowCustomView: returns to portrait, shows the WebView again, removes the view
        // and tells its callback. The early return makes a second call do nothing.
        override fun onHideCustomView() {
            super.onHideCustomView()
            if (customView == null) return
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            helper?.adjustLayout()
            binding.wvContent.visibility = View.VISIBLE
            binding.customViewContainer.visibility = View.GONE
            customView!!.visibility = View.GONE
            binding.customViewContainer.removeView(customView)
            customViewCallback!!.onCustomViewHidden()
            customView = null
        }

        // Values below the bar's current progress are dropped, so the bar never moves back during
        // a load; for example, 60 followed by 40 ignores 40. At 100 the page is notified, the bar
        // is reset to 0 so the next load's small values pass the check, and hiding is scheduled
        // for 1100 ms later.
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress < binding.progressBar.progress) return
            if (newProgress == 100) {
                binding.progressBar.postDelayed({ hideProgressBar(this@BaseWebViewActivity) }, 1100)
            } else {
                binding.progressBar.visibility = View.VISIBLE
            }
            binding.progressBar.setProgressWithAnim(newProgress)
            if (newProgress == 100) {
                notifyPageFinished()
                binding.progressBar.progress = 0
            }
        }

        override fun onReceivedIcon(view: WebView, icon: Bitmap) {
            super.onReceivedIcon(view, icon)
        }

        override fun onReceivedTitle(webView: WebView, title: String) {
            super.onReceivedTitle(webView, title)
            // A title starting with "http" is treated as a bare address and shown blank; any other
            // title is localized.
            if (title.startsWith("http")) titleBar.setTitle("")
            else titleBar.setTitle(LanguageUtils.localize(title))
        }

        // Only one custom view can be shown at a time; a request made while one is showing is
        // dismissed at once through its own callback.
        override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
            if (customView != null) {
                callback.onCustomViewHidden()
                return
            }
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            helper?.adjustLayout()
            customView = view
            binding.wvContent.visibility = View.GONE
            binding.customViewContainer.visibility = View.VISIBLE
            binding.customViewContainer.addView(customView)
            customViewCallback = callback
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(webView: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
            if (params != null) {
                val acceptType: Array<String> = params.acceptTypes
                val j: Int = acceptType.size
                var type = ""
                for (i in 0 until j) {
                    type += acceptType[i]
                }
                var suffix: String? = null
                //图片类型
                val list = arrayOf(
                        "png",
                        "jpg",
                        "jpeg",
                        "image"
                )
                for (e in list) {
                    if (e in type) {
                        suffix = e
                        break
                    }
                }

                if (suffix != null) {
                    uploadMessageArray = callback
                    fileChooserPending = true
                    // A page file chooser always uses picker mode 1.
                    applyPickerMode(1)
                    return true
                }
            }
            return false
        }
    }

    private var pickerMode = 1

    private val tempFiles = arrayListOf<File>()

    private fun hideProgressBar(activity: BaseWebViewActivity) {
        activity.binding.progressBar.gone()
        binding.progressBar.progress = 0
    }

    /**
     * 拼接UA
     */
    private fun appendUserAgent(setting: WebSettings) {
        // Appends the holder's agent string after the WebView's default one, separated by a space,
        // and does nothing when the holder returns null.
        if (UserAgentHolder.getUserAgent() == null) return
        val finalUserAgent: String = setting.userAgentString + " " + UserAgentHolder.getUserAgent()
        setting.userAgentString = finalUserAgent
    }

    /**
     * 处理返回键点击事件
     */
    private fun handleBack() {
        // The page's reply arrives asynchronously in finishIfDone.
        bridge.notifyCanClose { finishIfDone(it) }
    }

    private fun finishIfDone(result: String?) {
        // Finishes when the reply is null, "1" or the text "null"; any other reply, such as "0",
        // keeps the screen open.
        if (result == null || result == "1" || result == "null") finish()
    }

    private fun applyPickerMode(mode: Int) {
        pickerMode = mode
        provider.pickerConfig.setScrollX(scrollX)
        provider.pickerConfig.setScrollY(scrollY)
        // Compresses only when the mode is above 1 and original size is not selected, so mode 1
        // never compresses.
        provider.setCompress(pickerMode > 1 && !provider.pickerConfig.isOriginal())
        if (maxScrollX > 0 || maxScrollY > 0) {
            provider.pickerConfig.setMaxScrollX(maxScrollX)
            provider.pickerConfig.setMaxScrollY(maxScrollY)
        }
        // Cancelling the picker answers any pending chooser with null, so the WebView is not left
        // waiting.
        provider.cancelCallback = {
            deliverFileResult(null, null)
            fileChooserPending = false
        }
        // Picked images return through sendImageBase64.
        provider.showSourceChooser(this, pickerMode) { sendImageBase64(it) }
    }

    private inner class WebViewBridge(webView: WebView) : JsBridge(this@BaseWebViewActivity, webView) {
        /**
         * Page-driven selection: results go back as an array, and the page supplies the camera
         * type and scroll limits.
         */
        override fun startPhotoSelect(cameraType: Int, scrollX: Int, scrollY: Int, maxScrollX: Int, maxScrollY: Int) {
            singleImageMode = false
            this@BaseWebViewActivity.scrollX = scrollX
            this@BaseWebViewActivity.scrollY = scrollY
            this@BaseWebViewActivity.maxScrollX = maxScrollX
            this@BaseWebViewActivity.maxScrollY = maxScrollY
            applyPickerMode(cameraType)
        }

        /**
         * Single-image selection in mode 1, with scroll values zeroed so the maximums are skipped
         * in applyPickerMode.
         */
        override fun openPhotoPicker() {
            singleImageMode = true
            scrollX = 0
            scrollY = 0
            maxScrollX = 0
            maxScrollY = 0
            applyPickerMode(1)
        }
    }

    /**
     * Null arguments mean cancellation. Both callbacks are cleared after use, so a later result
     * cannot reach a stale request.
     */
    private fun deliverFileResult(uris: Array<Uri>?, uri: Uri?) {
        uploadMessageArray?.onReceiveValue(uris)
        uploadMessageArray = null
        uploadMessage?.onReceiveValue(uri)
        uploadMessage = null
        fileChooserPending = false
    }

    private fun showContactPermissionDialog() {
        ConfirmDialog(this).setTitle(getString(R.string.goConstactPremission))
                .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                    override fun onConfirm() {
                        val intent = Intent()
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // Opens this app's system settings page so the user can grant the contacts
                        // permission.
                        intent.data = Uri.fromParts("package", activity!!.packageName, null)
                        startActivity(intent)
                    }
                })
                .show()
    }

    /**
     * A web link to another site than the page this screen opened goes to the browser, so only the
     * app's own pages get the bridge.
     */
    private fun openLink(view: WebView?, url: String) {
        val uri = Uri.parse(url)
        if (uri.scheme?.startsWith("http") == true && uri.host != pageHost) {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            view?.loadUrl(url)
        }
    }

    protected fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>? = null) {
        pageHost = Uri.parse(url).host
        val questionIndex = url.indexOf('?')
        val postClient = if (questionIndex != -1) "&client=android" else "?client=android"
        var postString = postClient
        if (!url.contains("language")) postString += "&language=" + LanguageUtils.getLanguage()
        if (!url.contains("Flang")) postString += "&Flang=" + LanguageUtils.getLanguage()
        val connectIndex = url.indexOf("#/")
        val connectUrl = if (connectIndex != -1 && questionIndex != -1) {
            if (questionIndex < connectIndex) {
                val stringBuffer = StringBuffer(url)
                stringBuffer.insert(connectIndex, postString)
                stringBuffer.toString()
            } else {
                url + postString
            }
        } else {
            url + postString
        }

        LogUtils.logError(className, "url:$connectUrl")

        if (additionalHttpHeaders == null) {
            binding.wvContent.loadUrl(connectUrl)
        } else {
            binding.wvContent.loadUrl(connectUrl, additionalHttpHeaders)
        }
    }

    /**
     * 获取到通讯录后调用
     * @param data 返回结果
     */
    private fun handleContactResult(data: Intent?) {
        // Missing data is ignored, and a failed read of the contact opens the permission dialog.
        // Only digits of the number are kept, so "+86 138-0000" becomes "861380000".
        data ?: return
        val contactInfo = ContactHelper.pickContactFromIntent(this, data) ?: run {
            showContactPermissionDialog()
            return
        }
        val name: String = contactInfo[0]
        var tel: String? = contactInfo[1]
        if (tel != null) tel = tel.replace("[^\\d]".toRegex(), "")
        bridge.notifyPickContact(name, tel ?: "")
    }

    override fun getPageName(): String = "网页"

    /**
     * Every result goes to the callback manager first. Any result other than OK, whatever its
     * request code, also cancels a pending file chooser.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            deliverFileResult(null, null)
            return
        }
        // Request code 100 is the contact pick; a scan result is passed to the page's
        // onScanCallBack, or an empty string if it has none.
        if (requestCode == 100) {
            handleContactResult(data)
            return
        } else if (requestCode == ScanActivity.requestCode) {
            data ?: return
            val data = data.getStringExtra("data")
            bridge.callJs("onScanCallBack", null, data ?: "")
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)
        titleBar.attach(binding.titleBarView)
        titleBar.showBack()
        titleBar.setCallback { onBackPressedCallback() }
        helper = WebViewHelper.attach(this)
        EventBus.getDefault().register(this)
        binding.progressBar.max = 100
        val mWebSetting = binding.wvContent.settings
        appendUserAgent(mWebSetting)
        mWebSetting.javaScriptEnabled = true
        // 设置自适应屏幕，两者合用
        mWebSetting.loadWithOverviewMode = true
        mWebSetting.useWideViewPort = true
        mWebSetting.cacheMode = WebSettings.LOAD_DEFAULT
        mWebSetting.builtInZoomControls = true // 设置显示缩放按钮
        mWebSetting.setSupportZoom(true) // 支持缩放
        mWebSetting.domStorageEnabled = true // 设置允许DomStorage
        mWebSetting.databaseEnabled = true
        mWebSetting.displayZoomControls = false // 隐藏缩放按钮
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.wvContent.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        // Both overloads return true and load through openLink, so the WebView never follows a
        // link on its own.
        binding.wvContent.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
                Log.e(className, error.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                openLink(view, url ?: "")
                return true
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                openLink(view, request?.url?.toString() ?: "")
                return true
            }
        }
        binding.wvContent.setWebChromeClient(chromeClient)
        binding.wvContent.addJavascriptInterface(bridge, "android")
        binding.wvContent.addJavascriptInterface(bridge, "NcApp")
        permissions = RxPermissions(this)
        errorHandler = RxErrorHandler
                .builder()
                .with(activity)
                .responseErrorListener { context: Context, t: Throwable -> onResponseError(context, t) }
                .build()
    }

    /**
     * Title bar back: exitOnBack finishes at once, otherwise web history is tried first, then the
     * page is asked.
     */
    private fun onBackPressedCallback() {
        if (exitOnBack) finish()
        else if (binding.wvContent.canGoBack() && canGoBackInWeb) {
            binding.wvContent.goBack()
        } else {
            handleBack()
        }

    }

    override fun onDestroy() {
        // Unregisters before the WebView is destroyed, so no event reaches the bridge after
        // destruction.
        EventBus.getDefault().unregister(this)
        binding.wvContent.destroy()
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * 异常处理
     */
    private fun onResponseError(context: Context, t: Throwable) {
        ToastUtils.showToastText(activity, t.message)
    }

    /**
     * An empty list cancels. A pending chooser gets the first image as a file URI in both callback
     * forms. Otherwise each image is encoded as a JPEG data URL and sent to the page.
     */
    private fun sendImageBase64(list: List<ImageInfo>) {
        if (list.isEmpty()) {
            deliverFileResult(null, null)
            return
        }
        if (fileChooserPending) {
            //图片类型的单文件选择

            val uri = Uri.parse("file://" + list[0].path)
            deliverFileResult(arrayOf(uri), uri)
            return
        }
        val json = if (singleImageMode) {
            JSONObject().apply {
                put("file", "data:image/jpeg;base64,${FileUtils2.fileToBase64(list[0].path)}")
            }.toJSONString()
        } else {
            JSONArray().apply {
                for (path in list) {
                    add("data:image/jpeg;base64,${FileUtils2.fileToBase64(path.path)}")
                }
            }.toJSONString()
        }
        bridge.notifySelectPhoto(json)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        when {
            event.type == "EVENT_LOGIN_FINISH" -> bridge.notifyUserInfo()
            event.type == EventMessage.EVENT_LOCATION -> {
                val location: Location = event.data as Location
                val latitude = "" + location.getLatitude()
                val longitude = "" + location.getLongitude()
                bridge.notifyLocation(latitude, longitude)
            }
            event.type == "EVENT_USER_CANCEL_LOGIN" -> bridge.notifyLoginCancel()
        }
    }

    /**
     * Checked in order: a fullscreen view is closed first, then exitOnBack, then web history, then
     * login cancellation. The EVENT_USER_CANCEL_LOGIN post also reaches this activity's own
     * subscriber, which calls notifyLoginCancel before the page is asked to close. Every back
     * press is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCustomViewShown()) {
                hideCustomView()
                return true
            }
            if (exitOnBack) {
                handleBack()
                return true
            }
            if (binding.wvContent.canGoBack() && canGoBackInWeb) {
                binding.wvContent.goBack()
                return true
            } else {
                EventBus.getDefault().post(EventMessage("EVENT_USER_CANCEL_LOGIN"))
                handleBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        binding.wvContent.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.wvContent.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen closes any fullscreen view so it does not stay in landscape.
        if (isCustomViewShown()) {
            hideCustomView()
        }
    }

    /**
     * Loads contacts off the main thread. The cache is replaced on the main thread, and a null
     * result leaves it empty.
     */
    fun loadContacts() {
        @SuppressLint("StaticFieldLeak")
        val task: AsyncTask<Void, Void, List<Contact>> = object : AsyncTask<Void, Void, List<Contact>>() {
            override fun doInBackground(vararg voids: Void): List<Contact> {
                return ContactHelper.loadPhoneContacts(activity)
            }

            override fun onPostExecute(result: List<Contact>?) {
                contacts.clear()
                if (result == null) return
                contacts.addAll(result)
            }
        }
        task.execute()
    }

    /**
     * Does nothing on an empty cache, an empty number or fewer than 3 characters. Otherwise it
     * sends every contact whose phone starts with the normalized input.
     */
    fun searchContactsByPhone(mobile: String) {
        if (contacts.isEmpty()) return
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length < 3) return
            val matchPhone: String = OperatorRules.normalizePhone(mobile)
            val resultContacts: MutableList<Contact> = arrayListOf()
            for (contact in contacts) {
                if (contact.phone.startsWith(matchPhone)) {
                    resultContacts.add(contact)
                }
            }
            bridge.notifyContactSearch(resultContacts)
        }
    }

    /**
     * 页面完成加载
     */
    protected fun notifyPageFinished() {
        // Called from onProgressChanged each time progress reaches 100.
        bridge.notifyUserId()
    }

    fun setReloadOnResume(reloadOnResume: Boolean) {
        this.reloadOnResume = reloadOnResume
    }

    /**
     * 是否直接返回到native
     */
    fun setExitOnBack(exitOnBack: Boolean) {
        this.exitOnBack = exitOnBack
    }

    fun isCustomViewShown(): Boolean {
        return customView != null
    }

    fun hideCustomView() {
        chromeClient.onHideCustomView()
    }
}
