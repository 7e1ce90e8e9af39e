/*
 * Draws the first part of the goods detail from the ApiGoodsDetailDataBean given to newInstance,
 * and leaves network work to GoodsDetailPresenter2, which calls the public show methods back with
 * results. goodsVo reads the lateinit data, which only newInstance sets, so the fragment must be
 * made through it. Purchases go through a spec dialog or a take-out dialog, and each add-to-cart
 * or buy is wrapped in CartManager.runAction before it reaches the presenter. Buy-state changes
 * are posted as EventMessage events that carry the commonId, for the bottom bar to act on.
 */
package com.obtaren.goods.ui.detail.normal.fragment.detail

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.goods.dialog.MultiTakeOutDialog
import app.goods.dialog.SingleTakeOutDialog
import app.goods.listener.TakeOutCallback
import app.goodsdetail2.GoodsDetailPresenter2
import app.order.list.GoodsPriceCalculator
import app.util.NumberFormatter
import cart.CartManager
import com.alibaba.fastjson.JSONObject
import com.obtaren.base.BaseFragment
import com.obtaren.common.bean.Address
import com.obtaren.common.bean.GoodsSku
import com.obtaren.common.bean.VoucherBean
import com.obtaren.goods.R
import com.obtaren.goods.api.bean.ApiGoodsDetailDataBean
import com.obtaren.goods.databinding.FragmentViewpagerGoodsDetailBinding
import com.obtaren.goods.ui.detail.dialog.GoodsFootPrintHistoryDialog
import com.obtaren.order.api.bean.ApiConfirmOrderBean
import com.obtaren.order.confirm.ConfirmOrderActivity
import com.obtaren.user.api.bean.ApiGoodsBrowseListBean
import com.youth.banner.loader.ImageLoader
import dealer.DealerMode
import event.EventMessage
import garverix.gone
import garverix.loadImage
import garverix.loadSizedImage
import garverix.visible
import goodsspec.GoodsSpecDialog
import listener.OnClickGoodsListener
import member.MemberCache
import org.greenrobot.eventbus.EventBus
import router.RouterHelper
import shoppingcart.provider.StoreHeaderProvider
import speclistener.OnSpecConfirmListener

/**
 * The first part of the goods detail: images, price, name, stock, vouchers, spec, address and
 * freight, store and favourite. GoodsDetailPresenter2 drives it; the bottom bar of
 * NormalGoodsDetailFragment opens its spec selector and adds to cart through it.
 */
class DetailFragment : BaseFragment(), TakeOutCallback {

    private lateinit var binding: FragmentViewpagerGoodsDetailBinding
    private lateinit var data: ApiGoodsDetailDataBean
    /**
     * Lazy, so the presenter is built with this fragment the first time onViewCreated uses it.
     */
    private val presenter by lazy { GoodsDetailPresenter2(this) }
    /**
     * A getter, not a copy: it reads data on each access and throws if data was never set.
     */
    private val goodsVo get() = data.goodsDetail
    /**
     * Starts false and changes only through setFavoriteState; the favourite tap sends it to
     * toggleFavorite with the commonId.
     */
    private var isFavorite = false

    /** The spec picked in the spec dialog; null until one is picked. */
    var selectedGoods: GoodsSku? = null
        private set

    /** The only spec of goods that have one, which the bottom bar adds to cart directly. */
    val singleGoods: GoodsSku?
        get() = goodsVo.goodsList.singleOrNull()

    /** How far the page is scrolled, which sets the title bar's alpha. */
    val scrollOffset: Int
        get() = if (::binding.isInitialized) binding.dragScrollView.scrollY else 0

    /** Called by the pull-to-next page with each scroll step, to fade the title bar. */
    var onScrollChanged: ((Int) -> Unit)? = null

    /** Called when the page is pulled up past its end, to show the description below. */
    var onPullNext: (() -> Unit)? = null

    companion object {
        fun newInstance(data: ApiGoodsDetailDataBean): DetailFragment =
            DetailFragment().also { it.data = data }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewpagerGoodsDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the presenter with the base fragment before the calls below use it.
        setPresenter(presenter)
        // Gives the presenter the goods and store ids before any of the login-dependent loads
        // below.
        presenter.setGoodsInfo(goodsVo.commonId, goodsVo.storeId)
        bindGoods()
        binding.dragScrollView.onScrollChanged = { onScrollChanged?.invoke(it) }
        binding.dragScrollView.onPullNext = { onPullNext?.invoke() }
        binding.smartRefreshLayout.setOnRefreshListener { loadFootprints() }
        // The spec row confirms straight into addToCart; picking a spec with a count of 2 adds 2
        // of that spec.
        binding.linearLayoutSixth.setOnClickListener { openSpecDialog(getString(R.string.goods_add_to_cart)) { sku, count -> addToCart(sku, count) } }
        binding.relativeLayoutFourth.setOnClickListener {
            // A null CartManager for the activity skips the toggle; otherwise runAction decides
            // when the toggle runs.
            CartManager.get(activity)?.runAction { presenter.toggleFavorite(goodsVo.commonId, isFavorite) }
        }
        // Asks for the review tab through the event bus; the payload carries this goods' commonId.
        binding.linearLayoutTenth.setOnClickListener { postGoodsEvent("EVENT_GO_TO_GOODS_DETAIL_EVALUATE") }
        binding.relativeLayoutThird.setOnClickListener {
            RouterHelper.getInstance().build("/store/index").withString("storeId", goodsVo.storeId).navigation()
        }
        // Posts the in-stock or sold-out event once the view exists, so the bottom bar starts in
        // the matching state.
        restoreBuyState()
        // Logged-out members see the vouchers that came with the goods data; logged-in ones wait
        // for the presenter's member vouchers, favourite state and addresses.
        if (MemberCache.isLoggedIn()) {
            presenter.checkFavorite(goodsVo.commonId)
            presenter.loadMemberVoucher(goodsVo.storeId)
            presenter.loadAddressList()
        } else {
            onVoucherList(goodsVo.voucherTemplateList)
        }
    }

    private fun onVoucherList(list: List<VoucherBean>?) {
        // Null and empty lists both hide the voucher row.
        if (list.isNullOrEmpty()) hideVouchers() else showVouchers(list)
    }

    private fun bindGoods() {
        val images = goodsVo.goodsImageList.map { it.imageSrc }
        binding.banner.setImageLoader(object : ImageLoader() {
            override fun displayImage(context: android.content.Context, path: Any, imageView: ImageView) {
                // The banner passes each path as Any; they are the image strings mapped above.
                imageView.loadImage(path as String)
            }
        }).setImages(images).start()
        // Shows the position label, "1/4" for four images, and nothing when there are none.
        binding.textViewFirst.text = if (images.isEmpty()) "" else "1/${images.size}"
        val currency = getString(R.string.currency_symbol)
        // Falls back to the goods' own price when it has no specs, so min and max below always
        // have a value.
        val prices = goodsVo.goodsList.map { it.displayPrice }.ifEmpty { listOf(goodsVo.displayPrice) }
        // Equal prices show one figure; prices 12, 15 and 20 show the currency, the formatted 12,
        // a dash and the formatted 20.
        binding.textViewSecond.text = currency + NumberFormatter.formatLong(prices.min()) +
                if (prices.max() > prices.min()) "-" + NumberFormatter.formatLong(prices.max()) else ""
        // Only a positive discountRate shows the struck-through original price, which
        // formatOriginalPrice works out from the shown price and the rate.
        if (goodsVo.discountRate > 0) {
            binding.textViewThird.text = currency + NumberFormatter.formatOriginalPrice(goodsVo.displayPrice, goodsVo.discountRate)
            binding.textViewThird.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.textViewThird.gone()
        }
        binding.textViewFourth.text = goodsVo.displayGoodsName
        binding.textViewFifth.text = goodsVo.jingle
        binding.textViewSixth.text = getString(R.string.goods_sales_count, goodsVo.goodsSaleNum)
        // Stock is the sum of goodsStorage over all specs, so goods with no specs show 0.
        binding.textViewSeventh.text = getString(R.string.goods_stock_count, goodsVo.goodsList.sumOf { it.goodsStorage })
        binding.textViewNinth.setText(R.string.goods_select_spec)
        // A missing review count shows as 0 and a missing rate as 100.
        binding.textViewThirteenth.text = getString(R.string.goods_review_summary, goodsVo.evaluateNum ?: 0, goodsVo.goodsRate ?: 100)
        binding.textViewFourteenth.setText(R.string.goods_favorite)
        // Without storeInfo the store row is hidden, and openSpecDialog returns early, so the spec
        // dialog cannot open either.
        data.storeInfo?.let {
            binding.textViewEighth.text = it.storeName
            binding.imageViewFirst.loadSizedImage(it.storeAvatarUrl)
        } ?: binding.relativeLayoutThird.gone()
        // The address, freight, storehouse and arrival rows start empty or hidden until the
        // presenter calls showAddress, showFreight, showStorehouses or showArrivalNotice.
        binding.textViewTenth.setText(R.string.goods_no_address)
        binding.linearLayoutEighth.gone()
        binding.linearLayoutNinth.gone()
        binding.linearLayoutTwelfth.gone()
    }

    private fun loadFootprints() {
        // Logged-out members have no footprints to load, so the pull ends at once.
        if (MemberCache.isLoggedIn()) presenter.loadBrowseList() else binding.smartRefreshLayout.finishRefresh()
    }

    /**
     * The bottom bar's selector: the take-out dialog for take-out goods (several days when the
     * goods can be booked ahead), the spec dialog with buy now for the rest.
     */
    fun openSpecSelector() {
        if (DealerMode.isTakeOut(goodsVo.storeId)) {
            // More than one consecutive purchase day picks the multi-day dialog: 3 opens
            // MultiTakeOutDialog, while 1 or 0 opens SingleTakeOutDialog with the default spec.
            if (goodsVo.continuousPurchaseDays > 1) {
                MultiTakeOutDialog(requireContext(), goodsVo).also { it.setListener(this) }.show()
            } else {
                SingleTakeOutDialog(requireContext(), goodsVo, defaultSku()).also { it.setCallback(this) }.show()
            }
            return
        }
        openSpecDialog(getString(R.string.goods_buy_now)) { sku, count -> buyNow(sku, count) }
    }

    /** The picked spec, else the first in stock, else the first. */
    private fun defaultSku(): GoodsSku =
        selectedGoods ?: goodsVo.goodsList.firstOrNull { it.goodsStorage > 0 } ?: goodsVo.goodsList[0]

    private fun openSpecDialog(confirmText: String, onConfirm: (GoodsSku, Int) -> Unit) {
        // With no store info the tap does nothing.
        val storeInfo = data.storeInfo ?: return
        // defaultSku needs at least one spec in goodsList to give the dialog its starting spec.
        val dialog = GoodsSpecDialog(requireContext(), goodsVo, storeInfo, defaultSku(), confirmText)
        dialog.setListener(object : OnSpecConfirmListener {
            override fun onSpecConfirm(goodsSku: GoodsSku, buyCount: Int) {
                // Records the choice first, so selectedGoods already holds the spec when onConfirm
                // runs.
                onSpecChanged(goodsSku, buyCount)
                dialog.dismiss()
                onConfirm(goodsSku, buyCount)
            }

            override fun onSpecDismiss(goodsSku: GoodsSku?, buyCount: Int) {
                // Closing without confirming still keeps the last picked spec and count; a null
                // spec leaves things as they were.
                onSpecChanged(goodsSku, buyCount)
            }
        }).show()
    }

    /** Adds count of the spec to the cart, once the member is logged in. */
    fun addToCart(sku: GoodsSku, count: Int) {
        CartManager.get(activity)?.runAction {
            // buildBuyDataJson packs the spec's goodsId and the count into the request data the
            // presenter sends.
            presenter.onAddToCartStart(sku, GoodsPriceCalculator.buildBuyDataJson(sku.goodsId, count))
        }
    }

    private fun buyNow(sku: GoodsSku, count: Int) {
        CartManager.get(activity)?.runAction {
            presenter.confirmOrder(GoodsPriceCalculator.buildBuyDataJson(sku.goodsId, count))
        }
    }

    /**
     * The take-out dialogs supply their own params, so this path skips the building that addToCart
     * does.
     */
    override fun onAddToCart(sku: GoodsSku, params: HashMap<String, Any>) {
        CartManager.get(activity)?.runAction { presenter.onAddToCartStart(sku, params) }
    }

    /**
     * Both confirm callbacks of the take-out dialogs end in an add to cart.
     */
    override fun onConfirm(sku: GoodsSku, params: HashMap<String, Any>) = onAddToCart(sku, params)

    override fun onBuyNow(params: HashMap<String, Any>, orderData: String) {
        CartManager.get(activity)?.runAction { presenter.confirmOrder(params) }
    }

    /**
     * Submit from a take-out dialog follows the buy-now path.
     */
    override fun onSubmit(params: HashMap<String, Any>, orderData: String) = onBuyNow(params, orderData)

    override fun onSpecChanged(sku: GoodsSku?, count: Int) {
        if (sku == null) return
        selectedGoods = sku
        // A spec without specs text fills the string with "" and the count; for example one spec
        // and a count of 2 give "" and 2.
        binding.textViewNinth.text = getString(R.string.goods_selected_spec, sku.goodsFullSpecs ?: "", count)
    }

    /**
     * Uses the same fallback as defaultSku, so it returns an id even before any spec is picked.
     */
    fun selectedSkuId(): String = defaultSku().goodsId

    /**
     * Throws if called before onCreateView or after the view is destroyed.
     */
    fun contentView(): View = requireView()

    fun showAddress(address: Address?) {
        // A null address shows the no-address text; otherwise the area info and the address are
        // joined by a space.
        binding.textViewTenth.text = address?.let { it.displayAreaInfo + " " + it.displayAddress }
            ?: getString(R.string.goods_no_address)
    }

    fun showFreight(text: String, deliveryTime: String?, isVirtual: Boolean, isShowFreight: Boolean) {
        // Virtual goods are not delivered, so they have no freight row.
        if (isVirtual || !isShowFreight) {
            binding.linearLayoutEighth.gone()
            return
        }
        binding.linearLayoutEighth.visible()
        // A text of "Free" with a time of "2 days" shows both, split by two spaces; a null or
        // empty time shows the text alone.
        binding.textViewEleventh.text = if (deliveryTime.isNullOrEmpty()) text else "$text  $deliveryTime"
    }

    fun showStorehouses(storehouses: Array<String>?) {
        if (storehouses.isNullOrEmpty()) {
            binding.linearLayoutNinth.gone()
        } else {
            binding.linearLayoutNinth.visible()
            // joinToString puts ", " between the storehouse names.
            binding.textViewTwelfth.text = storehouses.joinToString()
        }
    }

    /** Back to buy now or add to cart; goods with nothing in stock show as sold out instead. */
    fun restoreBuyState() {
        // Hides the arrival-notice row that showArrivalNotice shows.
        binding.linearLayoutTwelfth.gone()
        // Any spec with stock above zero allows sending; if every spec is at zero, or there are no
        // specs, the sold-out event is posted.
        postGoodsEvent(if (goodsVo.goodsList.any { it.goodsStorage > 0 }) "EVENT_ALLOW_SEND" else "EVENT_OUT_OF_STOCKS")
    }

    /** The goods cannot be sent to the address: the bottom bar turns into an arrival notice. */
    fun showArrivalNotice() {
        binding.linearLayoutTwelfth.visible()
        postGoodsEvent("EVENT_NOT_ALLOW_SEND")
    }

    private fun postGoodsEvent(action: String) {
        val info = JSONObject()
        // The commonId and source tag let receivers tell which page posted the event, since the
        // footprint dialog can open another detail page on top of this one.
        info["commonId"] = goodsVo.commonId
        info["source"] = "NormalGoodsDetailFragment"
        EventBus.getDefault().post(EventMessage(action, info))
    }

    fun showVouchers(list: List<VoucherBean>) {
        binding.linearLayoutFourth.visible()
        // Clears earlier chips, so a later list from the presenter replaces the logged-out
        // vouchers instead of adding to them.
        binding.linearLayoutFifth.removeAllViews()
        list.forEach { voucher ->
            val chip = layoutInflater.inflate(R.layout.item_goods_detail_voucher, binding.linearLayoutFifth, false) as TextView
            // Falls back to the template text when the voucher has no text of its own.
            chip.text = voucher.voucherDescribe ?: voucher.templateDescribe
            binding.linearLayoutFifth.addView(chip)
        }
        // The chips sit in a scroll view, which takes their taps: the list inside it opens the dialog too.
        val open = View.OnClickListener { StoreHeaderProvider.showVouchers(requireContext(), list) }
        binding.linearLayoutFourth.setOnClickListener(open)
        binding.linearLayoutFifth.setOnClickListener(open)
    }

    fun hideVouchers() {
        binding.linearLayoutFourth.gone()
    }

    fun setFavoriteState(favorite: Boolean) {
        isFavorite = favorite
        // The selected state switches the favourite icon's look.
        binding.imageViewSecond.isSelected = favorite
        binding.textViewFourteenth.setText(if (favorite) R.string.goods_favorited else R.string.goods_favorite)
    }

    fun showBrowseList(bean: ApiGoodsBrowseListBean?) {
        // Ends the pull first, whatever the outcome.
        binding.smartRefreshLayout.finishRefresh()
        if (bean == null || bean.browseList.isNullOrEmpty()) {
            showToastText(getString(R.string.goods_no_footprint))
            return
        }
        GoodsFootPrintHistoryDialog(requireActivity(), bean, object : OnClickGoodsListener {
            override fun onClickGoods(commonId: String) {
                // Opens a new detail page on top of this one for the tapped goods.
                RouterHelper.getInstance().build("/goods/detail").withString("commonId", commonId).navigation()
            }
        }).show()
    }

    fun showAddCartSuccess() {
        showToastText(getString(R.string.goods_added_to_cart))
    }

    fun showAddCartError(message: String) {
        showToastText(message)
    }

    fun showConfirmOrderError(message: String) {
        showToastText(message)
    }

    fun toConfirmOrder(bean: ApiConfirmOrderBean) {
        ConfirmOrderActivity.start(requireContext(), bean, "0", "0")
    }
}
