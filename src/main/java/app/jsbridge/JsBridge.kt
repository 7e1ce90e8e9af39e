/*
 * Connects a WebView page and the native app in both directions. Page script calls the
 * @JavascriptInterface methods, which run on a WebView background thread. Those that touch views,
 * dialogs or printing switch to the UI thread with runOnUiThread first. Most of the others parse a
 * JSON string argument with fastjson and then open a screen through ARouter or post an EventBus
 * message. Every native-to-page call goes through callJs, which quotes and escapes each argument
 * into a "javascript:name('a','b')" string and evaluates it against wvContent on the UI thread.
 * Subclasses supply the two photo-selection hooks that the selectPhoto overloads delegate to.
 */
package app.jsbridge

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import app.dialog3.ConfirmDialog
import app.printer.PrinterConnection
import app.printer.ReceiptPrinter
import app.res.ShareHelper
import app.util.ContactHelper
import app.util.LanguageUtils
import app.util.LocaleUtils
import app.util.PermissionHelper
import app.util.ToastUtils
import cart.CartManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.gyf.immersionbar.ImmersionBar
import com.obtaren.bean.Contact
import com.obtaren.common.ui.pay.PayResultActivity
import com.obtaren.common.widget.guide.UserGuideBarView
import com.obtaren.pay.bean.PayInfo
import com.obtaren.printer.bean.PrinterEntity
import com.obtaren.scan.ScanActivity
import com.obtaren.share.bean.ShareParams
import com.obtaren.user.bean.MemberInfo
import com.obtaren.webview.BaseWebViewActivity
import com.obtaren.webview.service.LocationService
import event.EventMessage
import member.MemberCache
import paycallback.PaymentConfig as PayCallback
import app.util.PrefsHelper
import printing.PrinterFeature
import search.AnalyticsTracker
import search.OrderNavigator
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus

/**
 * Subclasses must implement startPhotoSelect and openPhotoPicker. mActivity and wvContent are the
 * only state the bridge holds, and every callback and navigation in this class goes through them.
 */
abstract class JsBridge(
    private val mActivity: BaseWebViewActivity,
    private val wvContent: WebView
) {
    private val interfaceName = "JavascriptMethod"

    /**
     * App -> H5
     */

    fun notifyUserInfo() {
        // If getMemberInfo returns null, the member fields are all null; with fastjson's default
        // settings those keys are left out and only lang remains.
        callJs("callBackUserInfo", null, userInfoJson(MemberCache.getMemberInfo()))
    }

    fun notifyLoginCancel() {
        // The page is told twice: first cancelLogin with no argument, then onLoginCancel with the
        // payload {"cancel":1}, so a page may listen for either.
        callJs("cancelLogin", null)
        callJs("onLoginCancel", null, "{ \"cancel\": 1 }")
    }

    /**
     * 通知H5刷新用户Id
     */
    fun notifyUserId() {
        // Building the payload with JSONObject keeps the id correctly quoted inside the JSON text.
        val obj = JSONObject()
        obj["user_id"] = MemberCache.getMemberId2()
        callJs("emitUserId", null, obj.toJSONString())
    }

    fun notifySelectPhoto(data: String) {
        callJs("selectPhotoCallback", null, data)
    }

    /**
     * evaluateJavascript hands the return value of canClose to the callback as a JSON-encoded
     * string, and it does so on the UI thread.
     */
    fun notifyCanClose(callback: ValueCallback<String>) {
        callJs("canClose", callback)
    }

    fun notifyPickContact(name: String, mobile: String) {
        callJs("onPickContact", null, contactJson(name, mobile))
    }

    fun notifyLocation(lat: String, lon: String) {
        // The two values arrive as separate quoted string arguments, as in
        // setLocation('lat','lon').
        callJs("setLocation", null, lat, lon)
    }

    /**
     * Builds a JSON array by joining each contactJson object with commas; an empty list yields
     * "[]" and two contacts yield "[{...},{...}]".
     */
    fun notifyContactSearch(contactList: List<Contact>) {
        var jsonArray = ""
        for (contact in contactList) {
            if (jsonArray.isNotEmpty()) {
                jsonArray += ","
            }
            jsonArray += contactJson(contact.name, contact.phone)
        }
        callJs("onSearchContact", null, "[$jsonArray]")
    }

    /**
     * H5 -> App
     */


    @JavascriptInterface
    fun toPrinter(msg: String) {
        // A null or empty message is ignored; otherwise the print job is handed to the UI thread.
        if (!TextUtils.isEmpty(msg)) {
            mActivity.runOnUiThread {
                printEntity(
                    msg
                )
            }
        }
    }


    @JavascriptInterface
    fun printEnable() {
        // There is no return value here; the page receives the answer later through its
        // onPrintEnable callback.
        mActivity.runOnUiThread {
            sendPrintEnable(
                this
            )
        }
    }

    @JavascriptInterface
    fun print(params: String) {
        // Parsing happens on the calling thread and any parse error is only logged. Printing
        // itself runs on the UI thread.
        try {
            val jsonObject = JSON.parseObject(params)
            val type = jsonObject.getInteger("type")
            val printData = jsonObject.getString("data")
            mActivity.runOnUiThread {
                printWithType(
                    this,
                    type,
                    printData
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun selectPhoto() {
        openPhotoPicker()
    }

    @JavascriptInterface
    fun selectPhoto(data: String) {
        // An empty argument does nothing. Any field missing from the JSON is read as 0 by
        // getIntValue.
        if (TextUtils.isEmpty(data)) {
            return
        }
        try {
            val jsonObject = JSON.parseObject(data)
            val type =
                jsonObject.getIntValue("type")
            var count =
                jsonObject.getIntValue("count")
            val cropWidth =
                jsonObject.getIntValue("cropWidth")
            val cropHeight =
                jsonObject.getIntValue("cropHeight")
            val maxWidth =
                jsonObject.getIntValue("maxWidth")
            val maxHeight =
                jsonObject.getIntValue("maxHeight")

            // A count of 0 becomes 1, and any count above 9 is capped at 9: a missing count opens
            // the selector for 1 photo, and a count of 12 opens it for 9.
            if (count == 0) {
                count = 1
            }
            startPhotoSelect(
                if (count > 9) 9 else count,
                cropWidth,
                cropHeight,
                maxWidth,
                maxHeight
            )
        } catch (e: Exception) {
            // A malformed JSON argument shows the exception message as a toast.
            ToastUtils.showToastText(
                mActivity,
                e.message
            )
        }
    }

    @JavascriptInterface
    fun setAppStyle(json: String) {
        // All styling runs on the UI thread inside one try block. A colour string that
        // Color.parseColor cannot read therefore stops the remaining steps and is only logged.
        mActivity.runOnUiThread { try {
            val jsonObject = JSON.parseObject(json)
            val barBackgroundColor =
                jsonObject.getString("barBackgroundColor")
            val tintColor = jsonObject.getString("tintColor")
            val statusBarStyle =
                jsonObject.getString("statusBarStyle")
            val inner =
                jsonObject.getString("inner") //是否展示标题栏"1" 展示 "非1"不展示
            val goBackEnabled =
                jsonObject.getString("goBackEnabled") // "1"可以返回 android中return
            // Exit-on-back is applied before any colour is parsed, so it takes effect even when a
            // later step fails.
            mActivity.setExitOnBack(goBackEnabled == "1")
            if (!TextUtils.isEmpty(barBackgroundColor)) {
                // The !! throws if the title bar view is null; the surrounding catch turns that
                // into a log entry.
                mActivity.titleBar.getTitleBarView()!!.setBackgroundColor(
                    Color.parseColor(barBackgroundColor)
                )
            }
            if (!TextUtils.isEmpty(tintColor)) {
                val color = Color.parseColor(tintColor)
                mActivity.titleBar.getBackButton()?.setColorFilter(color)
                mActivity.titleBar.getTitleView()?.setTextColor(color)
            }
            // Any value other than "1", including a missing field, hides the title bar.
            if ("1" != inner) {
                mActivity.hideTitleBar()
            }
            if (!TextUtils.isEmpty(statusBarStyle)) {
                // The value "black" selects dark status bar icons; any other non-empty value
                // selects light ones.
                ImmersionBar.with(mActivity).statusBarDarkFont(
                    "black" == statusBarStyle
                ).init()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } }
    }

    @JavascriptInterface
    fun setStatusBarStyle(json: String?) {
        // A null argument or a missing textColor returns early. Unlike setAppStyle, this method
        // calls ImmersionBar on the calling thread without switching to the UI thread.
        try {
            json ?: return
            val jsonObject = JSON.parseObject(json)
            val textColor = jsonObject.getString("textColor")
            if (TextUtils.isEmpty(textColor)) {
                return
            }
            ImmersionBar.with(mActivity).statusBarDarkFont(
                "black" == textColor,
                0.3f
            ).init()
        } catch (e: Exception) {
            ToastUtils.showToastText(
                mActivity,
                e.message
            )
        }
    }

    @JavascriptInterface
    fun sysGoback(json: String) {
        val jsonObject =
            JSON.parseObject(json)
        // getBooleanValue yields false when "type" is missing.
        mActivity.setExitOnBack(jsonObject.getBooleanValue("type"))
    }

    @JavascriptInterface
    fun navigateToHomePage() {
        // All four tab methods open the same main route, and "index" picks the tab: 0 for home, 1
        // for category, 2 for cart, 3 for my shop.
        ARouter.getInstance().build("/app/index").withInt("index", 0).navigation()
    }

    /**
     * 跳转至分类页面
     */
    @JavascriptInterface
    fun navigateToCategory() {
        ARouter.getInstance().build("/app/index").withInt("index", 1).navigation()
    }

    /**
     * 跳转至购物车页面
     */
    @JavascriptInterface
    fun navigateToCart() {
        ARouter.getInstance().build("/app/index").withInt("index", 2).navigation()
    }

    /**
     * 跳转至我的店铺页面
     */
    @JavascriptInterface
    fun navigateToMyShop() {
        ARouter.getInstance().build("/app/index").withInt("index", 3).navigation()
    }

    /**
     * 跳转至首页商品详情
     */
    @JavascriptInterface
    fun navigateToGoodsDetail(goodsId: Int) {
        // The numeric id is converted to a string; the second argument is always null here.
        AnalyticsTracker.openGoodsDetail(goodsId.toString(), null)
    }

    /**
     * 跳转至首页商店详情
     */
    @JavascriptInterface
    fun navigateToStore(storeId: Int) {
        AnalyticsTracker.openStore(storeId.toString())
    }

    /**
     * 跳转至登录页
     */
    @JavascriptInterface
    fun navigateToLogin() {
        ARouter.getInstance().build("/user/loginGuide").navigation()
    }


    /**
     * 跳转至订单列表
     */
    @JavascriptInterface
    fun navigateToOrderList(state: String) {
        // The page's state string is forwarded unchanged under the key STATUS.
        ARouter.getInstance().build("/order/list").let {
            it.withString("STATUS", state)
            it.navigation()
        }
    }

    /**
     * 跳转至聊天界面-通过commonId进行跳转"+"storeId": storeId, "商品ID": commonId
     */
    @JavascriptInterface
    fun navigateToImCommonId(storeId: Int, commonId: Int) {
        // Navigation is wrapped in CartManager's dispatch. If getInstance returns null, the safe
        // call skips it and nothing opens. This variant adds flag "details".
        CartManager.getInstance(mActivity)?.dispatch {
            ARouter.getInstance()
                .build("/im/cs")
                .withString("storeId", storeId.toString())
                .withString("commonId", commonId.toString())
                .withString("flag", "details")
                .navigation()
        }
    }

    /**
     * 跳转至聊天界面-通过linkId进行跳转-二维码 "+"storeId": storeId, "二维码ID": linkId
     */
    @JavascriptInterface
    fun navigateToImLinkId(storeId: Int, linkId: Int) {
        // This uses the same chat route as navigateToImCommonId but sends linkId instead of
        // commonId, with no flag.
        CartManager.getInstance(mActivity)?.dispatch {
            ARouter.getInstance()
                .build("/im/cs")
                .withString("storeId", storeId.toString())
                .withString("linkId", linkId.toString())
                .navigation()
        }
    }

    /**
     * 退出当前webview
     */
    @JavascriptInterface
    fun endWebview() {
        // Both endWebview and navigateToBack simply finish the hosting activity.
        mActivity.finish()
    }

    /**
     * 返回上一页
     */
    @JavascriptInterface
    fun navigateToBack() {
        mActivity.finish()
    }

    @JavascriptInterface
    fun openScan() {
        ScanActivity.start(mActivity)
    }

    /**
     * 根据url打开视图
     */
    @JavascriptInterface
    fun openUrl(json: String) {
        // Reads the same styling fields as setAppStyle, but forwards them to a new web screen
        // instead of applying them here.
        try {
            val jsonObj = JSON.parseObject(json)
            val url = jsonObj.getString("url")
            val barBackgroundColor =
                jsonObj.getString("barBackgroundColor")
            val tintColor = jsonObj.getString("tintColor")
            val statusBarStyle =
                jsonObj.getString("statusBarStyle")
            val inner =
                jsonObj.getString("inner") //是否展示标题栏"1" 展示 "非1"不展示
            val goBackEnabled =
                jsonObj.getString("goBackEnabled") // "1"可以返回 android中return
            val closeCurrent =
                jsonObj.getString("closeCurrent") // "1"关闭当前页面
            val postcard = ARouter.getInstance().build("/webview/jumpUrl")
            // A missing url is forwarded as null. inner == "1" becomes the boolean extra
            // "boolean", and goBackEnabled == "1" becomes "goback_enable".
            postcard
                .withString("url", url)
                .withBoolean("boolean", inner == "1")
                .withString("backgroundColor", barBackgroundColor)
                .withString("tintColor", tintColor)
                .withString("statusBarIconStyle", statusBarStyle)
                .withBoolean("goback_enable", goBackEnabled == "1")
                .navigation()
            // The current screen is finished only after navigation has been started, so the new
            // page opens before this one closes.
            if (closeCurrent == "1") {
                mActivity.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开钱包地址
     */
    @JavascriptInterface
    fun openWallet(args: String) {
        // Nothing happens when there is no wallet. args is appended directly to the wallet URL
        // with no separator, so base plus "?id=5" becomes base?id=5. The current screen then
        // closes.
        if (MemberCache.getWallet() != null) {
            ARouter.getInstance().build("/webview/jumpUrl").withString(
                "url",
                "${MemberCache.getWallet().zegopayurl}$args"
            ).withBoolean("boolean", false)
                .navigation()
            mActivity.finish()
        }
    }

    /**
     * 打开我的钱包
     */
    @JavascriptInterface
    fun goMyZegopay() {
        // Besides a wallet, this needs a non-empty wallet URL. Unlike openWallet, it leaves the
        // current screen open.
        if (MemberCache.getWallet() != null
            && !TextUtils.isEmpty(MemberCache.getWallet().zegopayurl)
        ) {
            ARouter.getInstance().build("/webview/zegopayCenter").withString(
                "url",
                MemberCache.getWallet().zegopayurl
            ).navigation()
        }
    }

    /**
     * h5调用系统 app 打开浏览器访问对应的 url
     */
    @JavascriptInterface
    fun openBrowser(params: String) {
        // Nothing happens when the argument or its url field is empty.
        if (TextUtils.isEmpty(params)) {
            return
        }
        try {
            val url1 = JSON.parseObject(params)
                .getString("url")
            if (TextUtils.isEmpty(url1)) {
                return
            }
            // The BROWSABLE category limits matching activities to those that accept browsable
            // links. If none matches, startActivity throws, and the message is shown as a toast.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url1)
            this.mActivity.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showToastText(mActivity, e.message)
        }
    }

    /**
     * 根据类名打开页面: only a screen that other apps may open too (exported), so a loaded page
     * reaches no internal screen.
     */
    @JavascriptInterface
    fun openAppWindow(params: String) {
        val jsonObject = JSON.parseObject(params)
        val className = jsonObject.getString("className")
        val closeCurrent = jsonObject.getBooleanValue("closeCurrent")
        jsonObject.getString("data")
        // An empty className returns before any Intent is built.
        if (TextUtils.isEmpty(className)) {
            return
        }
        try {
            // Class.forName throws for an unknown class name; the catch only logs it.
            val intent = Intent(
                mActivity,
                Class.forName(className)
            )
            // resolveActivityInfo returns null when no activity matches, and the safe call makes
            // that case return as well.
            if (intent.resolveActivityInfo(mActivity.packageManager, 0)?.exported != true) return
            mActivity.startActivity(intent)
            // The current screen is finished only after startActivity succeeded.
            if (closeCurrent) {
                mActivity.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转至本地登陆页面
     */
    @JavascriptInterface
    fun loginAction() {
        // Opens the same login route as navigateToLogin.
        ARouter.getInstance().build("/user/loginGuide").navigation()
    }

    /**
     * 跳转至本地注册页面
     */
    @JavascriptInterface
    fun signUp() {
        ARouter.getInstance().build("/user/register").navigation()
    }

    /**
     * 刷新订单状态
     */
    @JavascriptInterface
    fun refreshOrder() {
        // Only posts the event; whatever order list subscribes to EventBus does the actual
        // refresh.
        EventBus.getDefault().post(
            EventMessage("EVENT_UPDATE_ORDER_LIST")
        )
    }

    /**
     * 查看物流
     */
    @JavascriptInterface
    fun logisticsAction(data: String) {
        if (TextUtils.isEmpty(data)) {
            return
        }
        // The page's ordersId field is forwarded under the key orderId, together with shipCode and
        // shipSn.
        val jsonObject = JSON.parseObject(data)
        val shipNo = jsonObject.getString("shipSn")
        val shipCode = jsonObject.getString("shipCode")
        val orderId = jsonObject.getString("ordersId")
        val trunkCode =
            jsonObject.getString("ladingCode")
        ARouter.getInstance().build("/order/deliveryInfo").withString("shipCode", shipCode)
            .withString("shipSn", shipNo).withString("orderId", orderId).navigation()
    }

    /**
     * 获取客户端类型
     */
    @JavascriptInterface
    fun getClientType(): String {
        // Returned synchronously to the calling script.
        return "android"
    }

    /**
     * 获取本地用户Id
     */
    @JavascriptInterface
    fun emitUserId(): String {
        // Returned synchronously, whereas notifyUserId pushes the same id to the page through the
        // emitUserId callback.
        return MemberCache.getMemberId2()
    }

    /**
     * 再次购买
     */
    @JavascriptInterface
    fun buyAgain(data: String) {
        // The JSON is parsed inside navigateToRecharge on the UI thread.
        mActivity.runOnUiThread { navigateToRecharge(data) }
    }

    @JavascriptInterface
    fun pickContact() {
        // The contact picker opens only after the permission is granted. A denial shows a toast
        // instead.
        PermissionHelper.requestContactsPermission(object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                ContactHelper.startContactPicker(mActivity)
            }

            override fun onDenied() {
                ToastUtils.showToastRes(
                    mActivity,
                    StringRes.contactPermissionDenied
                )
            }
        }, mActivity.permissions, mActivity.errorHandler)
    }

    @JavascriptInterface
    fun makePhoneCall(data: String) {
        if (TextUtils.isEmpty(data)) {
            return
        }
        // Accepts either {"mobile":"123"}, which dials 123, or bare text. If parsing fails or
        // mobile is missing, the !! throws and the raw argument is dialled as given.
        var mobile = try {
            val json = JSON.parseObject(data)
            json.getString("mobile")!!
        } catch (e: Exception) {
            e.printStackTrace()
            data
        }

        // The number is dialled only after the user confirms in the dialog, which is built on the
        // UI thread.
        mActivity.runOnUiThread { ConfirmDialog(mActivity)
            .setTitle("Call $mobile")
            .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    LanguageUtils.callPhone(mActivity, mobile)
                }
            }).show() }
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    fun searchContact(keyword: String) {
        // The keyword is passed unchanged to the activity's phone-number search.
        mActivity.searchContactsByPhone(keyword)
    }

    @JavascriptInterface
    fun getMemberToken(): String {
        // The token is returned synchronously to the page.
        return MemberCache.getToken2()
    }

    @JavascriptInterface
    fun getStatusBarHeight() {
        // The height in pixels is sent as a decimal string through the page's onGetStatusBarHeight
        // callback.
        mActivity.runOnUiThread { sendStatusBarHeight(this) }
    }

    @JavascriptInterface
    fun getLanguage(): String {
        // The page gets the language twice: as this return value, and later as {"lang":...}
        // through onGetLanguage.
        val language = LanguageUtils.currentLanguage()
        mActivity.runOnUiThread { sendLanguage(this, language) }
        return language
    }

    @JavascriptInterface
    fun refreshCurrentPage(isClear: Boolean) {
        // With isClear true, the WebView cache, including files on disk, is cleared before
        // reloading.
        mActivity.runOnUiThread { refreshPage(isClear, this) }
    }

    @JavascriptInterface
    fun getUserInfo() {
        // The answer goes through the onGetUserInfo callback, not a return value; getUuid works
        // the same way with onGetUuid.
        callJs("onGetUserInfo", null, userInfoJson(MemberCache.getMemberInfo()))
    }

    @JavascriptInterface
    fun getUuid() {
        callJs("onGetUuid", null, LanguageUtils.deviceUuid())
    }

    @JavascriptInterface
    fun share(shareJson: String?) {
        // A null argument does nothing. The title always comes from a string resource, never from
        // the page.
        shareJson ?: return
        val jsonObject: JSONObject = JSON.parseObject(shareJson)
        val content = jsonObject.getString("content")
        val imageUrl = jsonObject.getString("imageUrl")
        val sharedUrl: String? = jsonObject.getString("sharedUrl")
        val params = ShareParams()
        params.title = mActivity.getString(
            StringRes.shareTitle
        )
        params.content = content
        params.url = sharedUrl
        // The image list is created only when imageUrl is non-empty; otherwise it is left as
        // ShareParams created it.
        if (!TextUtils.isEmpty(imageUrl)) {
            params.imageUrlList = ArrayList()
            params.imageUrlList.add(imageUrl)
        }
        // A missing sharedUrl becomes an empty string: content "Hi" with no URL gives copy text
        // "Hi ", and that copy text is also used as the SMS body.
        params.copyInfo = "$content ${sharedUrl ?: ""}"
        params.copyLink = sharedUrl ?: ""
        params.smsBody = params.copyInfo
        params.quote = content
        ShareHelper.share(
            mActivity,
            params,
            mActivity.callbackManager
        )
    }

    @JavascriptInterface
    fun getLocation() {
        PermissionHelper.requestLocationPermission(
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    // From API level 26 on, a service started while the app may be in the
                    // background has to use startForegroundService. If permission is denied,
                    // nothing happens.
                    if (Build.VERSION.SDK_INT >= 26) {
                        mActivity.startForegroundService(Intent(mActivity, LocationService::class.java))
                    } else {
                        mActivity.startService(Intent(mActivity, LocationService::class.java))
                    }
                }

                override fun onDenied() {}
            },
            mActivity.permissions,
            mActivity.errorHandler
        )
    }

    @JavascriptInterface
    fun closeGuide(action: Int) {
        // Action 1 clears the register-guide flag. Actions 2 and 3 store the current mobile under
        // their guide key. Any other action stores nothing but still posts the close event and
        // finishes the screen.
        when(action) {
            1 -> PrefsHelper.putBoolean2("GUIDE_HOW_TO_REGISTER", false)
            2 -> PrefsHelper.putString2("GUIDE_HOW_TO_BUY", MemberCache.getMobile2())
            3 -> PrefsHelper.putString2("GUIDE_DISTRIBUTION", MemberCache.getMobile2())
        }
        EventBus.getDefault().post(EventMessage(UserGuideBarView.Companion.getCloseGuideEvent()))
        mActivity.finish()
    }

    /**
     * 支付方法
     */
    @JavascriptInterface
    fun zegoPay(payData: String) {
        // Each payment outcome is first reported to the page through callJs, and then handled
        // natively. Cancel and onError only notify the page. onClickError also dispatches the pay
        // result. Success and forget-password open another screen and finish this one. If
        // CartManager.getInstance returns null, nothing starts.
        CartManager.getInstance(mActivity)?.dispatch {
            OrderNavigator.startPayWithCallback(
                this.mActivity,
                MemberCache.getToken2(),
                payData,
                object : PayCallback {
                    override fun onCancel() {
                        callJs("onCancelPay", null)
                    }

                    override fun onClickError(payInfo: PayInfo?) {
                        callJs("onClickErrorBtn", null, JSON.toJSONString(payInfo))
                        OrderNavigator.dispatchPayResult(this@JsBridge.mActivity, payInfo, null, false)
                    }

                    override fun onSuccess() {
                        callJs("onPaySuccess", null)
                        // Opens the result screen with status 1 and empty or default values for
                        // the remaining arguments.
                        PayResultActivity.Companion.start(
                            this@JsBridge.mActivity,
                            MemberCache.getToken2(),
                            1,
                            null,
                            null,
                            -1,
                            "",
                            null,
                            null
                        )
                        mActivity.finish()
                    }

                    override fun onError(payInfo: PayInfo?) {
                        callJs("onPayError", null, JSON.toJSONString(payInfo))
                    }

                    override fun onForgetPassword(payInfo: PayInfo?) {
                        callJs("onClickForgetPayPasswordBtn", null, JSON.toJSONString(payInfo))
                        // Opens the wallet center at payInfo's payUrl, which is null when payInfo
                        // is null.
                        ARouter.getInstance().build("/webview/zegopayCenter").withString(
                            "url",
                            payInfo?.payUrl
                        ).navigation()
                        mActivity.finish()
                    }
                })
        }
    }

    /**
     * 支付完成
     */
    @JavascriptInterface
    fun onPayComplete(payData: String) {
        try {
            val jsonObject = JSON.parseObject(payData)
            val payment = jsonObject.getString("payment")
            val orderId = jsonObject.getString("orderId")
            // result reads as 0 when it is missing. An empty string is passed in the token
            // position.
            val result = jsonObject.getIntValue("result")
            PayResultActivity.Companion.startWithPayment(
                mActivity,
                "",
                result,
                orderId,
                payment = payment
            )
            // The screen finishes only when parsing and starting the result screen succeed;
            // otherwise the error is logged and the page stays open.
            mActivity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by selectPhoto(data) after its count adjustments: 0 becomes 1, and anything over 9
     * becomes 9.
     */
    abstract fun startPhotoSelect(photoMaxNum: Int, cropWidth: Int, cropHeight: Int, maxWidth: Int, maxHeight: Int)

    /**
     * Called directly by the no-argument selectPhoto with no switch to the UI thread, so
     * implementations run on the WebView background thread.
     */
    abstract fun openPhotoPicker()

    /**
     * native 调用 js 方法
     */

    fun callJs(methodName: String, callback: ValueCallback<String>?, vararg params: String) {
        var jsFunction = ""
        var str = ""
        // Each parameter is escaped and wrapped in single quotes, and the parameters are joined
        // with commas. Backslashes are doubled first, so the backslashes added later for quotes
        // and newlines are not doubled again.
        for (param in params) {
            if (!str.isEmpty()) {
                str += ","
            }
            // 转义参数，避免破坏js字符串
            val escaped = param.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
            str += "'$escaped'"
        }

        // Without parameters the call is name(). With parameters it:s and a\b, the call becomes
        // javascript:f('it\'s','a\\b').
        jsFunction =
            if (TextUtils.isEmpty(str)) "javascript:$methodName()" else "javascript:$methodName($str)"
        val finalJsFunction = jsFunction
        // Evaluation is posted to the UI thread because WebView calls must run on the thread that
        // owns the view. The callback receives the script's result.
        mActivity.runOnUiThread { evaluateScript(this, finalJsFunction, callback) }
    }

    /**
     * 充值
     */
    private fun navigateToRecharge(jsonStr: String) {
        val jsonObject = JSON.parseObject(jsonStr)
        // The !! throws if type is missing. The recharge route receives type and mobile.
        val type = jsonObject.getInteger("type")!!
        val phoneNo = jsonObject.getString("mobile")
        val postcard = ARouter.getInstance().build("/recharge/webEload")
        postcard.withInt("type", type)
            .withString("mobile", phoneNo)
            .navigation()
    }

    /**
     * 执行 js 方法
     */
    private fun evaluateScript(
        jsBridge: JsBridge,
        jsFunction: String,
        callback: ValueCallback<String>?
    ) {
        jsBridge.wvContent.evaluateJavascript(jsFunction, callback)
    }

    /**
     * 拼接JSON
     */
    private fun userInfoJson(memberInfo: MemberInfo?): String {
        // user_id and memberId carry the same value. lang comes from the current locale and is set
        // even when memberInfo is null.
        val obj = JSONObject()
        obj["user_id"] = memberInfo?.memberId
        obj["memberId"] = memberInfo?.memberId
        obj["token"] = memberInfo?.token
        obj["lang"] = LocaleUtils.getCurrentLocale(mActivity).language
        obj["mobile"] = memberInfo?.mobile
        obj["account"] = memberInfo?.memberName
        return JSON.toJSONString(obj)
    }

    private fun contactJson(name: String, phone: String): String {
        // JSONObject handles quoting, so names or numbers with quotes still produce valid JSON.
        val obj = JSONObject()
        obj["name"] = name
        obj["mobile"] = phone
        return obj.toJSONString()
    }


    /**
     * 打印机
     */
    private fun printEntity(msg: String) {
        try {
            // When no printer is connected, the job is dropped silently. Otherwise msg is parsed
            // into a PrinterEntity, and parse errors are only logged.
            if (PrinterConnection.isPrinterConnected()) {
                ReceiptPrinter.printPrinterEntity(
                    JSON.parseObject(
                        msg,
                        PrinterEntity::class.java
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshPage(isClear: Boolean, jsBridge: JsBridge) {
        // Both branches reload. Only isClear also clears the cache first.
        if (isClear) {
            jsBridge.wvContent.clearCache(true)
            jsBridge.wvContent.reload()
        } else {
            jsBridge.wvContent.reload()
        }
    }

    private fun sendLanguage(jsBridge: JsBridge, language: String) {
        // The language code is inserted into the JSON text as is, with no escaping.
        jsBridge.callJs("onGetLanguage", null, "{\"lang\":\"$language\"}")
    }

    private fun sendStatusBarHeight(jsBridge: JsBridge) {
        jsBridge.callJs("onGetStatusBarHeight", null, ImmersionBar.getStatusBarHeight(jsBridge.mActivity).toString())
    }

    private fun sendPrintEnable(jsBridge: JsBridge) {
        // "1" means printing is enabled; "0" means it is not.
        jsBridge.callJs("onPrintEnable", null, if (PrinterFeature.isEnabled()) "1" else "0")
    }

    private fun printWithType(jsBridge: JsBridge, type: Int, printData: String?) {
        // The current member name is sent along with the page's type and raw print data.
        ReceiptPrinter.printByType(
            jsBridge.mActivity,
            MemberCache.getMemberName2(),
            type,
            printData
        )
    }
}
