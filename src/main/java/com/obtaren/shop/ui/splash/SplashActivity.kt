/*
 * Runs the launch screen: below Android 13 it waits for storage permission, reports install info,
 * shows the privacy dialog once, then fetches remote app config that sets hosts, IM URLs, category
 * counts, default API parameters and optional analytics. If the config holds an ad enabled for
 * Android and the launch intent has no data URI, the first ad item's image is loaded with Glide
 * and MainHandler counts it down. Most paths end in jumpToIndex or the ad-tap route, both of which
 * finish the activity. Handler messages, skipClicked and two companion flags tie the countdown to
 * onResume, onStop and the click listeners.
 */
package com.obtaren.shop.ui.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsTracker
import analytics.EventValue
import category.cache.CategoryCache
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions2.RxPermissions
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiDefParams
import com.obtaren.api.base.ApiManager
import com.obtaren.api.base.ApiResult
import com.obtaren.api.bean.BaseApiDataBean
import com.obtaren.api.config.ApiConfig
import com.obtaren.api.util.ApiUtils
import com.obtaren.base.BaseApplication
import com.obtaren.common.bean.TopicItemData
import com.obtaren.shop.R
import com.obtaren.shop.api.AppService
import com.obtaren.shop.app.ZegoApplication
import com.obtaren.shop.bean.api.ApiAppConfigDataBean
import com.obtaren.shop.databinding.ActivitySplashBinding
import app.config.AppConfig
import dealer.DealerMode
import app.dialog3.ConfirmDialog
import global.GlobalVariableHelper
import im.ImConfig
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import member.MemberCache
import params.ExtraParams
import privacy.PrivacyDialog
import router.RouterHelper
import app.topic.TopicRouter
import tracker.TopicTracker
import app.util.LanguageUtils
import app.util.OperatorRules
import app.util.PermissionHelper
import app.util.PrefsHelper
import app.util.ToastUtils

/**
 * MainHandler is an inner class and so holds this activity; onDestroy removes its queued messages.
 */
@SuppressLint("HandlerLeak")
class SplashActivity : AppCompatActivity() {

    /**
     * Inflated on first access in onCreate; the listeners and the handler later use this same
     * instance.
     */
    private val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding
            .inflate(layoutInflater)
    }
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread where it updates tvTime and
     * calls jumpToIndex.
     */
    private val handler = MainHandler(Looper.getMainLooper())

    /**
     * True from the first IMAGE_LOADED until CLEANUP, so only one countdown chain starts and
     * CLEANUP acts only once.
     */
    @Volatile
    private var isAdVisible = false
    /**
     * Set by either click listener; it stops CLEANUP from routing again and makes onResume route
     * to the index on return.
     */
    private var skipClicked = false
    /**
     * Seconds left. Each COUNTDOWN decrements before showing it, so from 4 the label reads 3s, 2s,
     * 1s and the fourth tick reaches 0 and posts CLEANUP.
     */
    private var countDownTime = 4
    /**
     * Non-null only once an ad image load has started; an image tap then opens the ad target
     * instead of the plain index.
     */
    private var splashBean: ApiAppConfigDataBean.SplashData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).init()
        // The rest of the startup waits on this step, since init runs only after sendInstallInfo.
        requestStoragePermission()
    }

    private fun requestStoragePermission() {
        // On API 33 and above, storage permission is not requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU /*android13 暂时从请求存储权限*/) {
            sendInstallInfo()
        } else {
            PermissionHelper.requestStoragePermission(object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    sendInstallInfo()
                }

                override fun onDenied() {
                    // On denial, confirming sets the static flag and opens app settings so
                    // onResume asks again on return; cancelling finishes the activity.
                    ConfirmDialog(this@SplashActivity).apply {
                        setTitle("Request read and write permission for external storage")
                        setConfirmListener(object : ConfirmDialog.ConfirmListener {
                            override fun onConfirm() {
                                isNeedRequestPermission = true
                                LanguageUtils.openAppSettings(this@SplashActivity)
                            }
                        })
                        setCancelListener(object : ConfirmDialog.CancelListener {
                            override fun onCancel() {
                                finish()
                            }
                        })
                    }.show()
                }
            }, RxPermissions(this), RxErrorHandler.builder()
                .with(this)
                .responseErrorListener { context, e ->
                    ToastUtils.showToastText(
                        this@SplashActivity,
                        e.message
                    )
                }
                .build())
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK are ignored whatever the request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            ACTIVITY_START_LANGUAGE_SETTING -> {
                // Application pre-initialisation runs before init restarts the privacy and config
                // sequence.
                ZegoApplication.preInit()
                init()
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first so each return from settings asks only once, and the rest of
        // onResume is skipped.
        if (isNeedRequestPermission) {
            isNeedRequestPermission = false
            requestStoragePermission()
            return
        }
        // Posts IMAGE_LOADED (what 1) a second later while the static countdown flag is set and
        // seconds remain; the handler ignores it if isAdVisible is already true.
        if (isOnResumeCountDown && countDownTime > 0) {
            handler.sendEmptyMessageDelayed(1, 1000)
        }

        // If a tap already happened but this activity is still alive, returning to it routes to
        // the index.
        if (skipClicked) {
            jumpToIndex()
        }
    }

    override fun onStop() {
        super.onStop()
        // Posts CLEANUP (what 2): if the ad is showing and no tap happened, pending ticks are
        // dropped and the index is opened.
        handler.sendEmptyMessage(2)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels API requests issued with this activity and drops any queued countdown messages.
        ApiManager.getInstance().cancel(this)
        handler.removeCallbacksAndMessages(null)
        // Overwrites the stored splashJson entry on every destroy.
        PrefsHelper.putString2("splashJson", "")
    }

    private fun init() {

        // The dialog's callback calls init again; with the flag now cleared, that second call goes
        // to loadAppConfig. The listeners are set on both calls.
        if (GlobalVariableHelper.showPrivacyPolice) {
            showPrivacyDialog()

            GlobalVariableHelper.showPrivacyPolice = false
        } else {
            loadAppConfig()
        }

        // Ad tap opens the index and then the ad target via TopicRouter with source tracking;
        // without an ad it just jumps. The CLEANUP that follows sees skipClicked and does not
        // route again.
        binding.ivSplash.setOnClickListener {
            skipClicked = true
            if (splashBean != null) {
                RouterHelper.getInstance().build("/app/index")
                    .navigation()
                val data = TopicItemData()
                data.type = splashBean!!.type
                data.data = splashBean!!.data
                TopicTracker.setSourcePage(EventValue.启动页)
                TopicTracker.setSourceModule(EventValue.开屏广告)
                TopicRouter.open(data)
                finish()
            } else {
                jumpToIndex()
            }
            handler.sendEmptyMessage(CLEANUP)
        }

        // The skip button routes straight to the index, and CLEANUP then stops the countdown.
        binding.llSkip.setOnClickListener {
            skipClicked = true
            jumpToIndex()
            handler.sendEmptyMessage(CLEANUP)
        }
    }

    private fun loadAppConfig() {
        // Base URL is the dealer-mode host plus the configured API path.
        val url = API.getInstance(AppService::class.java, DealerMode.getBaseUrl() + AppConfig.apiPath).appConfig
        ApiUtils.request(this, url, object : ApiCallback<ApiAppConfigDataBean> {
            override fun onFail(
                errorCode: Int,
                result: ApiResult<ApiAppConfigDataBean>?,
                t: Throwable?
            ) {
                // Any request failure goes straight to the index with no ad.
                jumpToIndex()
            }

            override fun onSuccess(result: ApiResult<ApiAppConfigDataBean>) {
                val responseData: ApiAppConfigDataBean? = result?.response
                if (responseData == null) {
                    jumpToIndex()
                    return
                }


                // 保存手机号段规则
                OperatorRules.saveOperators(responseData.mobileRules)
                // 修改动静分离域名地址
                AppConfig.setHost(responseData.obtarenUrl)

                //存储IM地址
                ImConfig.setApiUrl(responseData.imUrl)
                ImConfig.setWebsocketUrl(responseData.imSocketUrl)
                CategoryCache.firstAutoDisplayCount = responseData.oneLevelDisplayNum
                CategoryCache.thirdAutoDisplayCount = responseData.threeLevelDisplayNum

                // Default parameters come from the API base URL and the extra params; the token is
                // added further down only when member info is cached.
                ApiDefParams.put(AppConfig.getApiBaseUrl())
                ApiDefParams.put(ExtraParams.getParams())
                // Analytics starts only when the config flag equals 1.
                if (responseData.isOpenEventStatistical == 1) {
                    AnalyticsTracker.init(BaseApplication.getInstance(), BaseApplication.getInstance() as ZegoApplication)
                }
                ApiConfig.init(AppConfig.getApiBaseUrl())
                ApiDefParams.initDefParams("2.9.9", 1498, "obtaren", "googleplay")
                if (MemberCache.getMemberInfo() != null) {
                    ApiDefParams.putAll("token", MemberCache.getMemberInfo()?.token)
                }
                // Deep-link launches skip the ad, so their URI reaches the index without delay.
                if (!TextUtils.isEmpty(responseData.adData) && TextUtils.isEmpty(intent.dataString)) {
                    val jObj = JSON.parseObject(responseData.adData, ApiAppConfigDataBean.AdDataContent::class.java)
                    // Any value other than "1" falls through to the trailing jumpToIndex.
                    if ("1" == jObj.android) {
                        val splashList = JSON.parseArray(jObj.itemData, ApiAppConfigDataBean.SplashData::class.java)
                        if (splashList == null || splashList.isEmpty()) {
                            jumpToIndex()
                        } else {
                            // Only the first ad item is used.
                            splashBean = splashList[0]
                            loadSplashImage()
                        }
                        // Returns so the trailing jumpToIndex does not run while the ad image
                        // loads.
                        return
                    }
                }
                jumpToIndex()
            }
        })
    }

    private fun jumpToIndex() {
        // Callers on other threads navigate on the UI thread; a call already on the UI thread runs
        // at once.
        runOnUiThread {
            // Forwards tab index 0 and the launch intent's data URI, which may be null.
            RouterHelper.getInstance().build("/app/index").withInt(
                "index",
                0
            ).withString("uri", intent.dataString).navigation()
            finish()
            // No enter animation; this screen leaves with anim_splash_exit.
            overridePendingTransition(0, R.anim.anim_splash_exit)
        }
    }

    private fun showPrivacyDialog() {
        // The dialog's callback re-enters init.
        val dialog = PrivacyDialog(this) {
            init()
        }
        dialog.show()
    }

    @SuppressLint("CheckResult")
    private fun loadSplashImage() {
        // Timeout is SPLASH_TIME × 1000 = 5000 ms.
        val options = RequestOptions().timeout(SPLASH_TIME * 1000)
        // Glide refuses to start a load for a destroyed activity, so the load is skipped then.
        if (isDestroyed) return
        Glide.with(this).load(splashBean!!.imageUrl).apply(options)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    e!!.logRootCauses("logRootCauses")
                    // A failed image falls back to the index, so no countdown starts.
                    jumpToIndex()
                    // Returning false lets Glide continue its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The skip button appears only once the image is ready; IMAGE_LOADED starts
                    // the countdown a second later. Returning false lets Glide set the drawable
                    // into ivSplash.
                    binding.llSkip.visibility = View.VISIBLE
                    handler.sendEmptyMessageDelayed(1, 1000)
                    return false
                }
            }).into(binding.ivSplash)
    }

    private fun sendInstallInfo() {
        // The install report's result is ignored by InstallInfoCallback.
        val url = API.getInstance(AppService::class.java).sendAppInstallInfo(LanguageUtils.getInstallInfo())
        ApiUtils.request(this, url, InstallInfoCallback())
        //主线程延时后执行
        object : Thread() {
            override fun run() {
                super.run()
                try {
                    sleep(400L)
                } catch (ex: InterruptedException) {
                    ex.printStackTrace()
                }
                runOnUiThread {
                    init()
                }
            }
        }.start()
    }

    /**
     * Both callbacks are empty, so the install report never affects the flow.
     */
    private class InstallInfoCallback : ApiCallback<BaseApiDataBean> {
        override fun onSuccess(result: ApiResult<BaseApiDataBean>) {

        }

        override fun onFail(
            errorCode: Int,
            result: ApiResult<BaseApiDataBean>?,
            t: Throwable?
        ) {
        }
    }

    /**
     * Inner, so it reads and writes the activity's countdown fields and binding directly.
     */
    inner class MainHandler(mainLooper: Looper) : Handler(mainLooper) {

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Starts the countdown once: the first COUNTDOWN is sent at once, with no delay.
                IMAGE_LOADED -> if (!isAdVisible) {
                    isAdVisible = true
                    isOnResumeCountDown = true
                    handler.sendEmptyMessage(COUNTDOWN)
                }
                // Safe to receive repeatedly: after the first run isAdVisible is false, so later
                // CLEANUPs only clear the resume flag.
                CLEANUP -> {
                    isOnResumeCountDown = false
                    if (isAdVisible) {
                        isAdVisible = false
                        handler.removeCallbacksAndMessages(null)
                        if (!skipClicked) {
                            jumpToIndex()
                        }
                    }
                }
                // Reschedules itself every 1000 ms until countDownTime reaches 0.
                COUNTDOWN -> {
                    countDownTime--
                    if (countDownTime <= 0) {
                        isOnResumeCountDown = false
                        handler.sendEmptyMessage(CLEANUP)
                    } else {
                        binding.tvTime.text = "$countDownTime" + "s"
                        isOnResumeCountDown = true
                        handler.sendEmptyMessageDelayed(COUNTDOWN, 1000)
                    }
                }
                else -> {
                }
            }
        }
    }

    companion object {
        /**
         * Used only for the Glide timeout.
         */
        private const val SPLASH_TIME = 5
        /**
         * The literal 1 and 2 posted in onResume, onResourceReady and onStop match IMAGE_LOADED
         * and CLEANUP.
         */
        private const val IMAGE_LOADED = 1
        private const val CLEANUP = 2
        private const val COUNTDOWN = 3
        /**
         * Request code checked in onActivityResult.
         */
        private const val ACTIVITY_START_LANGUAGE_SETTING = 1

        /**
         * Companion vars are static, so these flags outlive a single activity instance within the
         * process.
         */
        private var isNeedRequestPermission = false

        //开屏页面倒计时
        private var isOnResumeCountDown = false
    }
}
