/*
 * Shows one product as a three-page pager (the pull-to-next detail page, the description and the
 * evaluation list) under a tab header with a bottom action bar. bindDetailData must run before
 * anything that reads apiDetailData, because those lazy members dereference it with !!.
 * bindDetailData builds the pages, wires the listeners and logs a product view. Tab taps, page
 * swipes and showDescTab/showDetailTab keep tabIndex and the underline views in step, while
 * updateTitleAlpha fades the title bar as the page scrolls. EventBus messages between onCreate and
 * onDestroy update the cart count, the add-to-cart animation and the bottom bar state, and the
 * bottom bar buttons hand off to the detail fragment inside the first page.
 */
package com.obtaren.goods.ui.detail.normal

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.goodsdetail.GoodsDetailCartPresenter
import ids.ColorIds
import app.ids.primary.DrawableIds
import app.util.ViewUtils
import analytics.EventValue
import analytics2.ProductAnalytics
import dealer.DealerMode
import share.ShareUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.gyf.immersionbar.ImmersionBar
import com.obtaren.base.BaseFragment
import com.obtaren.common.bean.GoodsVo
import com.obtaren.goods.api.bean.ApiGoodsDetailDataBean
import com.obtaren.goods.databinding.FragmentNormalGoodsDetailBinding
import com.obtaren.goods.ui.detail.normal.fragment.GoodsDetailPullToNextLayoutFragment
import com.obtaren.goods.ui.detail.normal.fragment.desc.DescFragment
import com.obtaren.goods.ui.detail.normal.fragment.evaluate.EvaluateListFragment
import com.obtaren.goods.widget.GoodsDetailBottomView
import event.EventMessage
import cart.CartManager
import cartcount.CartCount
import member.MemberCache
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import garverix.ColorUtils
import garverix.gone
import garverix.visible

class NormalGoodsDetailFragment : BaseFragment(),
    GoodsDetailBottomView.ConfirmListener {

    /**
     * Current tab: 0 is the detail page, 1 the description and 2 the evaluations, matching pager
     * positions because setupViews adds the pages in that order.
     */
    private var tabIndex = 0

    /**
     * Inflated once with the fragment's own inflater and no parent, so every onCreateView returns
     * the same root view.
     */
    private val binding: FragmentNormalGoodsDetailBinding by lazy {
        FragmentNormalGoodsDetailBinding.inflate(layoutInflater)
    }

    /**
     * Set by showDescTab, so the next tap on the first tab resets the pull-to-next page once and
     * clears the flag.
     */
    private var pendingRefresh = false

    /**
     * Throws if read before bindDetailData and keeps the first bean's goods detail afterwards.
     */
    private val goodsDetailVo by lazy { apiDetailData!!.goodsDetail }

    /**
     * Shared by reference with pagerAdapter, so its order is the page order.
     */
    private val fragments = mutableListOf<Fragment>()

    private var apiDetailData: ApiGoodsDetailDataBean? = null

    private val pagerAdapter by lazy {
        GoodsDetailFragmentPagerAdapter(
            fragments,
            childFragmentManager
        )
    }

    /**
     * Built once from the first bean; later reassignments of apiDetailData do not reach it.
     */
    private val pullToNextFragment by lazy {
        GoodsDetailPullToNextLayoutFragment.newInstance(apiDetailData!!)
    }

    private val descFragment by lazy { DescFragment.newInstance(goodsDetailVo.commonId) }

    private val cartHelper by lazy { GoodsDetailCartPresenter(this) }

    /**
     * 200dp converted to pixels; it is the scroll distance over which the title goes fully opaque,
     * and it needs an attached activity on first use.
     */
    private val scrollThreshold by lazy {
        ViewUtils.dpToPx(
            activity,
            200f
        ).toFloat()
    }

    companion object {

        fun newInstance(): Fragment {
            return NormalGoodsDetailFragment()
        }

    }


    /**
     * True while the add-to-cart animation view is showing.
     */
    val isLoadingVisible: Boolean
        get() = binding.addCartLoadingView.visibility == View.VISIBLE

    /**
     * A null goods object leaves the views unchanged.
     */
    private fun bindGoodsInfo(vo: GoodsVo?) {
        vo?.let {
            binding.textViewVertical.text = vo.commonId.toString()
            binding.bottomView.setTakeOut(DealerMode.isTakeOut(vo.storeId))
        }
    }

    /**
     * The three tab areas return early when already selected; back and share return before the
     * pager move, and other views fall through to setCurrentItem with tabIndex unchanged.
     */
    private val onTabClickListener = View.OnClickListener { view ->
        when (view) {
            binding.relativeLayoutSecond -> {
                if (tabIndex == 0) return@OnClickListener
                tabIndex = 0
                updateTabLines(tabIndex)
                // Only when arriving from the description tab after showDescTab.
                if (pendingRefresh) {
                    pullToNextFragment.resetPullState()
                    pendingRefresh = false
                }
            }
            binding.relativeLayoutFourth -> {
                if (tabIndex == 1) return@OnClickListener
                tabIndex = 1
                updateTabLines(tabIndex)
            }
            binding.relativeLayoutThird -> {
                if (tabIndex == 2) return@OnClickListener
                tabIndex = 2
                updateTabLines(tabIndex)
            }
            binding.imageViewFirst -> {
                activity!!.finish()
                return@OnClickListener
            }
            binding.imageViewSecond -> {
                ShareUtils.share(activity, binding.imageViewSecond)
                return@OnClickListener
            }
            else -> {

            }
        }
        binding.viewPagerSlide.setCurrentItem(tabIndex, true)
    }

    /**
     * Index 0 underlines viewFirst, 1 underlines viewThird and 2 underlines viewSecond. Cases 0
     * and 1 fall through to hide viewSecond, case 2 returns so it stays shown, and any other value
     * leaves all three unchanged.
     */
    private fun updateTabLines(tabIndex: Int) {
        when (tabIndex) {
            0 -> {
                binding.viewFirst.visible()
                binding.viewThird.gone()
            }
            1 -> {
                binding.viewFirst.gone()
                binding.viewThird.visible()
            }
            2 -> {
                binding.viewFirst.gone()
                binding.viewThird.gone()
                binding.viewSecond.visible()
                return
            }
            else -> {
                return
            }
        }
        binding.viewSecond.gone()
    }

    /**
     * The primary bottom button opens the spec selector in the detail page.
     */
    override fun onPrimaryAction() {
        pullToNextFragment.detailFragment.openSpecSelector()
    }

    /**
     * Opens the chat route with goods details, but only when the bean has store info and
     * CartManager.get returns an instance whose runAction runs the block.
     */
    override fun onConfirmAction() {
        val detailFragment = pullToNextFragment.detailFragment
        if (apiDetailData!!.storeInfo == null) {
            return
        }
        val goodsName = goodsDetailVo.displayGoodsName
        CartManager.get(activity)?.runAction {
            // A chosen variant's display price wins; with none selected the base app price is
            // sent.
            val price = if (detailFragment.selectedGoods == null) {
                goodsDetailVo.appPrice0
            } else {
                detailFragment.selectedGoods!!.displayPrice
            }
            ARouter.getInstance().build("/im/cs")
                .withString("goodsName", goodsName)
                .withString("GROUP_ID", DealerMode.getGroupId())
                .withString("commonId", goodsDetailVo.commonId)
                .withString(
                    "imageUrl",
                    if (goodsDetailVo!!.goodsImageList.isNotEmpty()) goodsDetailVo!!.goodsImageList[0].imageSrc else ""
                )
                .withInt("is3Day", goodsDetailVo.is3Days)
                .withString("storeId", goodsDetailVo.storeId)
                .withLong("goodsPrice", price)
                .navigation()
        }
    }

    /**
     * With zero or one variants it adds singleGoods with quantity 1, or does nothing if that is
     * null; with more it opens the spec selector.
     */
    override fun onSecondaryAction() {
        val detailFragment = pullToNextFragment.detailFragment
        //商品只有一个，直接加入购物车
        if (goodsDetailVo.goodsList.size <= 1) {
            detailFragment.singleGoods?.run {
                detailFragment.addToCart(detailFragment.singleGoods!!, 1)
            }
        } else {
            detailFragment.openSpecSelector()
        }
    }

    /**
     * Bottom bar state setters driven by the ALLOW_SEND, NOT_ALLOW_SEND and OUT_OF_STOCKS events.
     */
    private fun enableSend() {
        binding.bottomView.updateButton()
    }

    private fun disableSend() {
        binding.bottomView.showNoticeState()
    }

    private fun showOutOfStock() {
        binding.bottomView.showWarningState()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, not just while the view exists, so events
        // can arrive while no view is attached; the lazy binding still exists then.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventObj: EventMessage) {
        if (eventObj.action == "EVENT_REFRESH_SHOPPING_CART_COUNT") {
            val count = if (eventObj.data == null) 0 else eventObj.data as Int
            updateShoppingCartCount(count)
        }
        if (eventObj.data is JSONObject) {
            val jsonObject = eventObj.data as JSONObject
            val commonIdEvent = jsonObject.getString("commonId")
            val imageUrl = jsonObject.getString("imageUrl")
            val source = jsonObject.getString("source")
            // Events for any other goods are ignored.
            if (commonIdEvent != goodsDetailVo.commonId) {
                return
            }
            // A payload with no source is accepted; otherwise only events tagged with this
            // fragment's class name pass.
            if (!TextUtils.isEmpty(source) && source != "NormalGoodsDetailFragment") {
                return
            }
            when (eventObj.action) {
                "EVENT_HIDE_SHOPPING_CART_LOADING" -> binding.addCartLoadingView.hide()
                "EVENT_SHOW_ADD_SHOPPING_CART_LOADING" -> if (!TextUtils.isEmpty(imageUrl)) {
                    binding.addCartLoadingView.startAnimation(imageUrl)
                }
                "EVENT_ADD_SHOPPING_CART_SUCCESS" -> binding.addCartLoadingView.flyToCart(
                    binding.bottomView.getShoppingCartView()
                )
                "EVENT_NOT_ALLOW_SEND" -> disableSend()
                "EVENT_ALLOW_SEND" -> enableSend()
                "EVENT_OUT_OF_STOCKS" -> showOutOfStock()
                "EVENT_GO_TO_GOODS_DETAIL_EVALUATE" -> binding.viewPagerSlide.setCurrentItem(
                    2,
                    true
                )
                else -> {

                }
            }
        }
    }

    fun updateShoppingCartCount(count: Int) {
        binding.bottomView.setShoppingCartCount(count)
    }

    /**
     * Serves the shared list as pages; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible
     * page reaches the resumed state.
     */
    class GoodsDetailFragmentPagerAdapter(
        private val fragmentList: List<Fragment>,
        fm: FragmentManager
    ) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

    }

    /**
     * Hides the third header layout until scrolling or a page change sets its alpha. The second
     * ImmersionBar call runs after the first and applies the default status bar colour. It then
     * attaches the cart presenter and shows the cached cart count.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.linearLayoutThird.alpha = 0f
        ImmersionBar.with(this)
            .statusBarColor(DrawableIds.detailStatusBarColor)
            .statusBarDarkFont(true, 0.3f)
            .init()
        ImmersionBar.with(this)
            .statusBarColor(DrawableIds.defaultStatusBarColor)
            .init()
        setPresenter(cartHelper)
        updateShoppingCartCount(CartCount.count)
    }

    /**
     * apiDetailData must be assigned before setupViews, because setupViews triggers the lazy pages
     * and goodsDetailVo.
     */
    fun bindDetailData(apiGoodsDetailDataBean: ApiGoodsDetailDataBean) {
        apiDetailData = apiGoodsDetailDataBean
        setupViews()
        if (MemberCache.isLoggedIn()) {
            cartHelper.refreshCartCount()
        }
        bindGoodsInfo(goodsDetailVo)
        binding.relativeLayoutFirst.visible()
        // goodsModal 2 maps to one event value and anything else to the other; is3Days 0, 1 and
        // any other number map to three delivery values.
        goodsDetailVo?.run {
            ProductAnalytics.trackProductView(
                if (goodsModal == 2) EventValue.批发商品 else EventValue.零售商品,
                if (isPromotion) EventValue.秒杀 else EventValue.无,
                commonId, "" + displayPrice, if (is3Days == 0) EventValue.无
                else if (is3Days == 1) EventValue._3日达 else EventValue.次日达
            )
        }
    }

    /**
     * Wires every header and bottom bar click to this fragment and builds the pager.
     */
    private fun setupViews() {
        pullToNextFragment.setParentFragment(this)
        binding.relativeLayoutSecond.setOnClickListener(onTabClickListener)
        binding.relativeLayoutFourth.setOnClickListener(onTabClickListener)
        binding.relativeLayoutThird.setOnClickListener(onTabClickListener)
        binding.imageViewFirst.setOnClickListener(onTabClickListener)
        binding.imageViewSecond.setOnClickListener(onTabClickListener)
        binding.bottomView.setOnClickConfirmBtnListener(this)

        fragments.add(pullToNextFragment)
        fragments.add(descFragment)
        fragments.add(EvaluateListFragment.newInstance(goodsDetailVo.commonId))
        binding.viewPagerSlide.adapter = pagerAdapter
        // With only three pages, a limit of 3 keeps every page alive once created.
        binding.viewPagerSlide.offscreenPageLimit = 3
        binding.viewPagerSlide.setSlide(false)
        binding.linearLayoutFirst.alpha = 0f
        binding.viewPagerSlide.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Page 0 restores the title alpha from the detail page's scroll offset. The other
            // pages force a fully opaque title and light icons unless the theme is fixed.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    updateTitleAlpha(pullToNextFragment.detailFragment.scrollOffset)
                } else {
                    binding.linearLayoutThird.alpha = 1f
                    binding.linearLayoutFirst.alpha = 1f
                    if (!DealerMode.isThemeFixed()) {
                        binding.imageViewFirst.setColorFilter(
                            ColorUtils.getColor(
                                activity!!,
                                ColorIds.colorLight
                            )
                        )
                        binding.imageViewSecond.setColorFilter(
                            ColorUtils.getColor(
                                activity!!,
                                ColorIds.colorLight
                            )
                        )
                    }
                }
                // Keeps tabIndex in step with swipes and programmatic page changes.
                tabIndex = position
                updateTabLines(tabIndex)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Marks the description tab without moving the pager and sets pendingRefresh. Passing 1000 px
     * clamps alpha to 1 whenever the threshold is at most 1000 px; for example, at density 3 the
     * threshold is 600 px.
     */
    fun showDescTab() {
        updateTabLines(1)
        tabIndex = 1
        pendingRefresh = true
        updateTitleAlpha(1000)
    }

    /**
     * Marks the detail tab and drops any pending reset of the pull state.
     */
    fun showDetailTab() {
        updateTabLines(0)
        tabIndex = 0
        pendingRefresh = false
    }

    // Fades the title bar in as the detail page scrolls, clamped to [0, 1]
    fun updateTitleAlpha(scrollY: Int) {
        // For example, at density 2 the threshold is 400 px: scrollY 150 gives 0.375 with dark
        // icons, and scrollY 500 gives 1.25, which becomes 1.
        var alpha: Float = scrollY.toFloat() / scrollThreshold
        if (alpha > 1) {
            alpha = 1f
        } else if (alpha < 0) {
            alpha = 0f
        }
        // Skips the status bar re-init and icon tinting when the alpha has not changed.
        if (binding.linearLayoutThird.alpha == alpha) {
            return
        }
        if (!DealerMode.isThemeFixed()) {
            // Dark status bar text and dark icons below half opacity, light icons from 0.5 up.
            ImmersionBar.with(activity!!)
                .statusBarDarkFont(alpha < 0.5, 0.3f)
                .init()
            binding.imageViewFirst.setColorFilter(
                ColorUtils.getColor(
                    activity!!,
                    if (alpha < 0.5) ColorIds.colorDark else ColorIds.colorLight
                )
            )
            binding.imageViewSecond.setColorFilter(
                ColorUtils.getColor(
                    activity!!,
                    if (alpha < 0.5) ColorIds.colorDark else ColorIds.colorLight
                )
            )
        }
        binding.linearLayoutFirst.alpha = alpha
        binding.linearLayoutThird.alpha = alpha
    }
}
