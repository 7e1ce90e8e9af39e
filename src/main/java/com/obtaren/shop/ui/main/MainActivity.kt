/*
 * Hosts a four-tab main screen whose bottom tab views hand tab switching to a MainPresenter. Its
 * public methods let other code play a tab's selected animation, reset the tab icons, set the cart
 * badge, show the update dialog, show the voucher guide and offer a welfare voucher dialog.
 * selectedIndex and uri come from the launching intent, a new intent or saved state: setupTabs
 * turns the index into a simulated tab click, and uri goes to the presenter's web-scheme handling.
 * EventBus messages, received on the main thread between onCreate and onDestroy, drive the guide
 * overlay, the cart count and welfare refreshes. While the MaskGuideView overlay exists, it takes
 * over back presses and the Mine tab click.
 */
package com.obtaren.shop.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obtaren.base.BaseActivity
import com.obtaren.common.bean.AppVersion
import com.obtaren.common.bean.TopicItemData
import com.obtaren.shop.R
import com.obtaren.shop.databinding.ActivityMainBinding
import com.obtaren.webview.BaseWebViewActivity
import app.update.UpdateDialogs
import app.util.DialogHelper
import app.util.FileUtils2
import app.util.LogUtils
import event.EventMessage
import push.notify.MessagingHelper
import cart.CartManager
import environment.AppEnvironment
import mainpage.MainPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import garverix.disable
import garverix.enable
import garverix.gone
import garverix.showToast
import garverix.visible
import voucher.guide.MaskGuideView

@Route(path = "/app/index")
class MainActivity : BaseActivity(), MaskGuideView.GuideClickListener {
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * Tab to open: 0 index, 1 category, 2 cart, 3 mine, as setupTabs maps it. Any other value
     * clicks no tab. onCreate replaces the injected value with the "index" intent extra, which
     * defaults to 0.
     */
    @JvmField
    @Autowired(name = "index", required = false)
    var selectedIndex: Int = 0
    /**
     * Starts true and is cleared by each path that ends a welfare offer, or by the dismissal
     * callback given to the dialog. While it is true, new-topic-version events do not request the
     * welfare data again.
     */
    private var topicPending: Boolean = true

    @JvmField
    @Autowired(name = "uri", required = false)
    var uri: String? = ""

    private val tabController by lazy { MainPresenter(this) }

    /**
     * Last dialog created by showTopicVoucher. Its isAdded state stops a second dialog from being
     * stacked on top of it.
     */
    private var distributeVoucherDialog: DistributeVoucherDialog? = null
    /**
     * Kept so onBackPressed can ignore back presses while this dialog is showing.
     */
    private var versionDialog: AlertDialog? = null

    /**
     * Each of these four fields caches the text returned by FileUtils2.readAssetText. The getters
     * below fill a field once and reuse it while it is non-empty.
     */
    private var indexLottiePath: String? = null       // 首页动画 JSON
    private var categoryLottiePath: String? = null    // 分类动画 JSON
    private var shoppingCartLottiePath: String? = null    // 购物车动画 JSON
    private var mineLottiePath: String? = null        // 我的动画 JSON

    /**
     * Null when no guide exists. Any non-null instance stops back presses from leaving the screen.
     */
    private var voucherGuideView: MaskGuideView? = null

    /**
     * Starting at 0 means the first press always shows the toast, because the current time minus 0
     * is far above 2000.
     */
    private var lastBackPressTime = 0L // 记录上一次按下返回键的时间

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        // Intent extras override the Autowired values, so a missing "index" extra gives tab 0.
        selectedIndex = intent.getIntExtra("index", 0)
        uri = intent.getStringExtra("uri")
        // 1. 恢复 Fragment
        tabController.restoreFragments(supportFragmentManager, savedInstanceState)
        // All four animation JSON files are read here, so later tab animations use the cached
        // text.
        getIndexLottiePath()
        getCategoryLottiePath()
        getShoppingCartLottiePath()
        getMineLottiePath()
        // 2. 事件委托
        setupTabs()
        // When the check fails, setup stops here. FCM init, the version request, uri handling and
        // the welfare request are then skipped, although the tabs are already wired.
        if (!DialogHelper.checkHolderAlive(AppEnvironment.getInstance())) return
        MessagingHelper.initFcm()
        tabController.requestAppVersion()

        // 延迟 300ms 后在主线程处理 uri 跳转
        Thread {
            Thread.sleep(300)
            // The posted block reads the uri field when it runs, so any value changed during the
            // 300 ms wait is the one handled.
            runOnUiThread { tabController.handleWebScheme(uri) }
        }.start()

        tabController.requestWelfareInBackground()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventObj: EventMessage) {
        // Events are matched by string key; keys not listed here are ignored.
        when (eventObj.event) {
            "EVENT_HIDE_VOUCHER_GUIDE" -> dismissVoucherGuide()

            "EVENT_HAVE_NEW_HOME_TOPIC_VERSION" -> {
                // Skips the refresh while an earlier welfare offer is still pending.
                if (topicPending) return
                tabController.requestWelfareInBackground()
            }

            "EVENT_SHOW_VOUCHER_GUIDE" -> {
                // Works only if a guide already exists. The anchor view is null when the Mine
                // fragment is not created yet.
                voucherGuideView?.let { guide ->
                    guide.showBottomGuide(getActivity(), tabController.getMineFragment()?.getVoucherEntryView())
                }
            }

            "EVENT_LOGIN_FINISH" -> MessagingHelper.initFcm()

            "EVENT_REFRESH_SHOPPING_CART_COUNT" -> {
                // Null data counts as 0; any other payload must be an Int, or the cast throws.
                val cartCount = if (eventObj.data == null) 0 else eventObj.data as Int
                updateShoppingCartCount(cartCount)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent's uri is handled at once, without the delay onCreate uses.
        this.uri = intent.getStringExtra("uri")
        tabController.handleWebScheme(this.uri)

        // An intent without an "index" extra gives 0, so it switches to the home tab.
        this.selectedIndex = intent.getIntExtra("index", 0)
        tabController.switchTab(supportFragmentManager, selectedIndex)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 200 is forwarded, and only to an index fragment that exists.
        if (requestCode == 200 && tabController.getIndexFragment() != null) {
            tabController.getIndexFragment()!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getInt returns 0 if the key was never saved.
        selectedIndex = savedInstanceState.getInt("index")
        tabController.switchTab(supportFragmentManager, selectedIndex)
    }

    override fun onResume() {
        super.onResume()
        // Voucher and cart data are requested again on every resume, and listeners are told to
        // refresh the wallet.
        tabController.requestUserVoucher()
        tabController.requestCartCount()
        // 广播刷新事件
        EventBus.getDefault().post(EventMessage("EVENT_REFRESH_INDEX_WALLET"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("index", selectedIndex)
    }

    override fun onBackPressed() {
        // 如果在 指引 状态
        voucherGuideView?.let { guide ->
            if (guide.isBottomGuideShowing) {
                // Back first closes an open bottom guide. After that, any remaining guide instance
                // or a showing update dialog swallows the press.
                dismissVoucherGuide()
                return
            }
        }

        // 如果 voucherGuideView 存在（表示引导视图或底部按钮还在显示），则不执行退出操作
        if (voucherGuideView != null) return

        // 如果版本更新对话框正在显示，也不执行退出操作
        versionDialog?.let {
            if (it.isShowing) return
        }

        // Example: last at 0, press at 10000 gives 10000 > 2000, so a toast shows and last becomes
        // 10000. A press at 11500 gives 1500, so the activity closes through super. A press at
        // 12500 instead would give 2500 and show the toast again.
        val currentTime = System.currentTimeMillis()
        // 判断再按一次是否超过2秒
        if (currentTime - lastBackPressTime > 2000) {
            showToast(this@MainActivity, R.string.com_obtaren_shop_mainfragmentmanager0)
            lastBackPressTime = currentTime
        } else {
            super.onBackPressed()
        }
    }

    // 底部箭头的点击事件回调
    override fun onBottomGuideClick() {
        // Bottom-arrow taps reach the Mine fragment only if it exists.
        tabController.getMineFragment()?.onVoucherGuideClick()
    }

    // 顶部箭头的点击事件回调
    override fun onTopGuideClick() {
        // The simulated click runs the Mine listener in setupTabs, which switches to tab 3 and
        // schedules the bottom guide.
        binding.rlMine.performClick()
    }

    fun setDistributeVoucherDialog(distributeVoucherDialog: DistributeVoucherDialog?) {
        this.distributeVoucherDialog = distributeVoucherDialog
    }

    // 获取代金券对话框实例
    fun getDistributeVoucherDialog(): DistributeVoucherDialog? {
        return distributeVoucherDialog
    }

    fun showVersionDialog(appVersion: AppVersion) {
        // The returned dialog is stored for the isShowing check in onBackPressed.
        versionDialog = UpdateDialogs.showUpdateDialog(getActivity(), appVersion)
    }

    fun updateShoppingCartCount(count: Int) {
        // Example: count 3 sets the badge, shows tvCount and sets its text to "3". Count 0 hides
        // tvCount but still sets its text to "0".
        MessagingHelper.updateBadge(count)
        binding.tvCount.visibility =
            if (count == 0) android.view.View.GONE else android.view.View.VISIBLE
        binding.tvCount.text = count.toString()
    }

    /**
     * Re-enables all four tabs, sets their normal icons and hides both double-click overlays. The
     * start*Animation methods disable a tab again when it is selected.
     */
    fun resetTabIcons() {
        enable(binding.llIndex)
        binding.lottiIndex.setImageResource(R.drawable.ic_tab_index_normal)

        enable(binding.llCategory)
        binding.lottiCategory.setImageResource(R.drawable.ic_tab_category_normal)

        enable(binding.rlShoppingCart)
        binding.lottieShoppingCart.setImageResource(R.drawable.ic_tab_shopping_cart_normal)

        enable(binding.rlMine)
        binding.lottieMine.setImageResource(R.drawable.ic_tab_mine_normal)

        gone(binding.shoppingCartDoubleClickView)
        gone(binding.mineDoubleClickView)
    }

    fun showVoucherGuide(topTip: String?, bottomTip: String?) {
        if (voucherGuideView == null) {
            // Created once, with this activity as the receiver of its arrow clicks.
            voucherGuideView = MaskGuideView(getActivity()).apply { setOnClickViewListener(this@MainActivity) }
        }
        // The guide instance is reused; it is added to rootLayout once.
        if (voucherGuideView?.parent == null) binding.rootLayout.addView(voucherGuideView)
        // The top guide is anchored on the Mine tab. The tab is then enabled with its normal icon
        // so the user can tap it.
        voucherGuideView?.showTopGuide(getActivity(), binding.rlMine, topTip, bottomTip)
        enable(binding.rlMine)
        binding.lottieMine.setImageResource(R.drawable.ic_tab_mine_normal)
        gone(binding.mineDoubleClickView)
    }

    fun showTopicVoucher(
        hasNewVoucher: Boolean,
        avatarUrl: String?,
        welfareItemData: TopicItemData?
    ) {
        // With no new voucher, the pending offer ends here.
        if (!hasNewVoucher) {
            topicPending = false
            return
        }
        // The dialog is hosted by whatever activity AppEnvironment reports as current, not
        // necessarily this one.
        var menuActivity: Activity? = AppEnvironment.getInstance().currentActivity()

        LogUtils.logError(className, "uri:$uri")
        // If uri is a web deep link containing welfareItemData.data and a web view screen is
        // current, that page is treated as already showing the offer, and the dialog is dropped.
        if (!TextUtils.isEmpty(uri) && uri!!.startsWith("obtaren://web")) {
            if (welfareItemData?.data?.let { uri!!.indexOf(it) != -1 } == true && menuActivity is BaseWebViewActivity) {
                uri = null
                topicPending = false
                return
            }
        }
        // From here on the deep link is consumed on every path.
        uri = null
        // A web view screen is not used as host; the previous activity is used instead.
        if (menuActivity is BaseWebViewActivity) {
            menuActivity = AppEnvironment.getInstance().previousActivity()
        }

        // With no host activity, no dialog can be shown, so the offer ends.
        if (menuActivity == null) {
            topicPending = false
            return
        }
        // The avatar is preloaded, and the dialog is built only after the image is ready, so it
        // receives the loaded drawable.
        Glide.with(this@MainActivity).load(avatarUrl).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide carry on with its default failure handling after the
                // offer is ended.
                topicPending = false
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                if (resource == null) {
                    topicPending = false
                    return false
                }

                // The screen picked when the reply came may have closed while the image loaded.
                if (menuActivity is FragmentActivity && !(menuActivity as Activity).isDestroyed) {
                    // If a dialog is already added, no second one is created and topicPending is
                    // left as it is.
                    if (distributeVoucherDialog != null && (distributeVoucherDialog!!.isAdded)) {
                        return true
                    }
                    // welfareItemData must be non-null here, or the !! throws.
                    distributeVoucherDialog = DistributeVoucherDialog(
                        menuActivity as Activity,
                        welfareItemData!!,
                        resource
                    ) { topicPending = false }
                    // showNow commits at once, so isAdded is already true for the next check.
                    distributeVoucherDialog!!.showNow(
                        (menuActivity as FragmentActivity).supportFragmentManager,
                        "DistributeVoucherDialog"
                    )
                    return true
                }
                // If the host is not a FragmentActivity or has been destroyed, no dialog is shown.
                topicPending = false
                return true
            }
        }).preload()
    }

    // 启动分类项选中动画
    fun startCategoryAnimation() {
        binding.lottiCategory.run {
            // The second argument is Lottie's cache key, so parsed compositions are reused. Speed
            // 2.5 plays the animation faster than recorded.
            setAnimationFromJson(getCategoryLottiePath(), "category")
            speed = 2.5f
            playAnimation()
        }
        // The selected tab is disabled so repeated taps are ignored until resetTabIcons enables it
        // again.
        disable(binding.llCategory)
    }

    // 启动首页项选中动画
    fun startIndexAnimation() {
        binding.lottiIndex.run {
            setAnimationFromJson(getIndexLottiePath(), "index")
            speed = 2.5f
            playAnimation()
        }
        disable(binding.llIndex)
    }

    // 启动我的项选中动画
    fun startMineAnimation() {
        disable(binding.rlMine)
        // The overlay now catches touches on the selected Mine tab, and a double tap refreshes the
        // fragment.
        visible(binding.mineDoubleClickView)
        binding.lottieMine.run {
            setAnimationFromJson(getMineLottiePath(), "mine")
            speed = 2.5f
            playAnimation()
        }
    }

    // 启动购物车项选中动画
    fun startShoppingCartAnimation() {
        disable(binding.rlShoppingCart)
        binding.lottieShoppingCart.run {
            setAnimationFromJson(getShoppingCartLottiePath(), "shoppingCart")
            speed = 2.5f
            playAnimation()
        }
        // The cart overlay works the same way, and a double tap scrolls the cart to the top.
        visible(binding.shoppingCartDoubleClickView)
    }

    /**
     * A null or empty cache triggers a fresh asset read. An empty result is read again on each
     * call.
     */
    private fun getIndexLottiePath() = indexLottiePath.takeIf { !it.isNullOrEmpty() } ?: run {
        FileUtils2.readAssetText(getActivity(), "lottie_tab_index_selected.json")
            .also { indexLottiePath = it }
    }

    private fun getCategoryLottiePath() = categoryLottiePath.takeIf { !it.isNullOrEmpty() } ?: run {
        FileUtils2.readAssetText(getActivity(), "lottie_tab_category_selected.json")
            .also { categoryLottiePath = it }
    }

    private fun getMineLottiePath() = mineLottiePath.takeIf { !it.isNullOrEmpty() } ?: run {
        FileUtils2.readAssetText(this, "lottie_tab_mine_selected.json")
            .also { mineLottiePath = it }
    }

    private fun getShoppingCartLottiePath() =
        shoppingCartLottiePath.takeIf { !it.isNullOrEmpty() } ?: run {
            FileUtils2.readAssetText(getActivity(), "lottie_tab_shopping_cart_selected.json")
                .also { shoppingCartLottiePath = it }
        }

    private fun setupTabs() {
        binding.llIndex.setOnClickListener { tabController.switchTab(supportFragmentManager, 0) }
        binding.llCategory.setOnClickListener { tabController.switchTab(supportFragmentManager, 1) }
        binding.rlShoppingCart.setOnClickListener {
            // The switch waits for CartManager to be ready. If from returns null, the safe call
            // skips it and no switch happens.
            CartManager.from(this@MainActivity)?.runWhenReady {
                tabController.switchTab(supportFragmentManager, 2)
            }
        }
        binding.rlMine.setOnClickListener {
            voucherGuideView?.let { guide ->
                // 顶部引导显示时，点击“我的”后延迟显示底部引导
                if (guide.isTopGuideShowing && tabController.getMineFragment() != null) {
                    tabController.getMineFragment()?.setGuideVisible(false)
                    binding.rlMine.postDelayed({
                        voucherGuideView?.showBottomGuide(
                            getActivity(),
                            tabController.getMineFragment()?.getVoucherEntryView()
                        )
                    }, 200)
                }
            }
            tabController.switchTab(supportFragmentManager, 3)
        }
        // This must run after the listeners above are set, since performClick only invokes
        // listeners already set.
        when (selectedIndex) {
            0 -> binding.llIndex.performClick()
            1 -> binding.llCategory.performClick()
            2 -> binding.rlShoppingCart.performClick()
            3 -> binding.rlMine.performClick()
        }

        // The overlays are visible only while their tab is selected, as set by the start*Animation
        // methods.
        binding.shoppingCartDoubleClickView.setOnTouchListener(object : DoubleClickListener() {
            override fun onDoubleClick() {
                tabController.scrollCartToTop()
            }
        })

        binding.mineDoubleClickView.setOnTouchListener(object : DoubleClickListener() {
            override fun onDoubleClick() {
                tabController.refreshMineFragment()
            }
        })
    }

    // 移除引导视图
    private fun dismissVoucherGuide() {
        voucherGuideView?.hideArrow()
        // Setting the field to null lets back presses exit again and makes showVoucherGuide build
        // a fresh instance.
        binding.rootLayout.removeView(voucherGuideView)
        voucherGuideView = null
    }

    /**
     * Counts ACTION_DOWN events; two downs within 500 ms call onDoubleClick. Example: downs at
     * 1000 and 1300 give 300 < 500, so it fires and resets. Downs at 1000 and 1700 give 700, so
     * the second down becomes the new first with a count of 1.
     */
    abstract inner class DoubleClickListener : View.OnTouchListener {
        private val doubleClickInterval = 500 // 双击时间间隔，单位毫秒
        private var clickCount = 0
        private var firstClickTime: Long = 0
        private var lastClickTime: Long = 0

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                clickCount++
                if (clickCount == 1) {
                    firstClickTime = System.currentTimeMillis()
                } else if (clickCount == 2) {
                    lastClickTime = System.currentTimeMillis()
                    if (lastClickTime - firstClickTime < doubleClickInterval) {
                        onDoubleClick()
                        clickCount = 0
                        firstClickTime = 0
                    } else {
                        firstClickTime = lastClickTime
                        clickCount = 1
                    }
                    lastClickTime = 0
                }
            }
            // Every event is reported as handled, including moves and ups, so the view's own click
            // handling does not run.
            return true
        }

        abstract fun onDoubleClick()
    }
}
