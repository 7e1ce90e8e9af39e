/*
 * Binds one shopping-cart goods row in a multi-type list: convert fills the product block and the
 * quantity stepper from a CartItemVo, hiding parts by stock, delete mode and display flags.
 * Quantity changes from the stepper buttons or the count dialog are first checked against stock by
 * the adapter, then sent to the cart service. Only on success is buyNum written back, the listener
 * told and a refresh-count event posted on EventBus. Selection taps flip the item's isSelected and
 * report it to the same listener.
 */
package shoppingcart.provider

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import analytics.TrackEvent
import share.ui.LoadingDialog
import app.util.DateUtils
import app.util.HashCache
import app.util.NumberFormatter
import app.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.widget.StepperView
import com.obtaren.shoppingcart.api.ShoppingCartService
import com.obtaren.shoppingcart.api.bean.ApiUpdateShoppingCartCountBean
import com.obtaren.shoppingcart.bean.CartItemVo
import com.obtaren.shoppingcart.ui.index.adapter.ShoppingCartAdapter
import dealer.DealerMode
import event.EventMessage
import goods.GoodsNameBinder
import res.LayoutIds
import res.ShoppingCartStrings
import res.ViewIds
import search.AnalyticsTracker
import shop.dialog.CountEditDialog
import garverix.invisible
import garverix.loadSizedImage
import garverix.visible

class CartItemProvider2(private var adapter: ShoppingCartAdapter, private var listener: ShoppingCartAdapter.CartSelectionListener) : BaseItemProvider<CartItemVo, BaseViewHolder>() {
    /**
     * Currency prefix read from resources on the first bind and reused for the price and
     * original-price texts; convert must fill it before bindSkuInfo builds them.
     */
    private var currencySymbol: String? = null
    /**
     * Cart service created on the first quantity update and kept for the provider's lifetime.
     */
    private val shoppingCartService by lazy { API.getInstance(ShoppingCartService::class.java) }
    /**
     * One loading dialog per provider, built from mContext on first use; each update request shows
     * it and both callbacks dismiss it.
     */
    private val loadingDialog by lazy { LoadingDialog(mContext) }

    companion object {}

    /**
     * Recycled holders are rebound here, so each visibility is set in both directions and click
     * listeners are replaced on every call. A null item returns at once and binds nothing.
     */
    override fun convert(helper: BaseViewHolder, vo: CartItemVo?, position: Int) {
        if (vo == null) {
            return
        }

        val symbol = currencySymbol
        if (symbol.isNullOrEmpty()) {
            currencySymbol = mContext.resources.getString(ShoppingCartStrings.currency)
        }

        // Order matters: currencySymbol is set above before bindSkuInfo builds the price text from
        // it.
        bindSkuInfo(helper, vo)
        bindStepper(helper, vo)
    }

    override fun layout(): Int = LayoutIds.shoppingCartItem

    /**
     * The number read from HashCache under this key must equal the view type the adapter gives
     * cart goods rows, or this provider is not picked for them.
     */
    override fun viewType(): Int {
        return HashCache.get("TYPE_SHOPPING_CART_SKU_TAKE_OUT_ITEM").toInt()
    }

    /**
     * The sold-out overlay, bottom line and rice-box label are set even when the product block is
     * hidden; image, name, selection icon and prices are bound only when it is shown.
     */
    private fun bindSkuInfo(helper: BaseViewHolder, vo: CartItemVo) {
        val skuInfo = helper.getView<LinearLayout>(ViewIds.llSkuInfo)
        skuInfo.visibility = if (vo.isShowSkuInfo) View.VISIBLE else View.GONE
        assignSoldOutOverlay(helper, vo)

        helper.getView<View>(ViewIds.bottomLine).visibility =
            if (vo.isShowBottomLine) View.VISIBLE else View.GONE

        helper.getView<TextView>(ViewIds.tvRiceBox).apply {
            // Text is the rice-box date with slashes, two spaces, then a meal label: mealType 1
            // picks mealTypeOne, any other value picks mealTypeOther.
            this.text = StringBuilder()
                .append(DateUtils.formatDateAsSlashes(vo.riceBoxTime))
                .append("  ")
                .append(
                    mContext.getString(
                        if (vo.mealType == 1) ShoppingCartStrings.mealTypeOne else ShoppingCartStrings.mealTypeOther
                    ))
                .toString()
            // Taps on this label and on the product block both pass the item's commonId with the
            // same cart goods-detail event to AnalyticsTracker.track.
            setOnClickListener { AnalyticsTracker.track(
                vo.commonId,
                TrackEvent.购物车_商品详情) }
        }

        // Hidden product block: skip binding the image, name, selection icon and prices.
        if (skuInfo.visibility == View.GONE) {
            return
        }

        val ivGoods = helper.getView<ImageView>(ViewIds.ivGoods)
        loadSizedImage(ivGoods, vo.imageSrc)

        helper.getView<LinearLayout>(ViewIds.llSkuInfo).setOnClickListener { AnalyticsTracker.track(
            vo.commonId,
            TrackEvent.购物车_商品详情) }

        val tvGoodsName = helper.getView<TextView>(ViewIds.tvGoodsName)
        GoodsNameBinder.bind(tvGoodsName, vo.is3Days, vo.storeId.toString(), vo.displayGoodsName)
        bindSelectIcon(helper, vo)
        // Shown price is the cached symbol followed by shoppingCartDisplayPrice formatted by
        // NumberFormatter.formatLong.
        val price = currencySymbol + NumberFormatter.formatLong(vo.shoppingCartDisplayPrice)
        helper.getView<TextView>(ViewIds.tvPrice).text = price
        val tvOriginPrice = helper.getView<TextView>(ViewIds.tvOriginPrice)
        // Original price appears only for promotionType 1, drawn with strike-through; for any
        // other type it is hidden and its text is left untouched.
        tvOriginPrice.visibility = if (vo.promotionType != 1) View.GONE else View.VISIBLE
        if (tvOriginPrice.getVisibility() == View.VISIBLE) {
            val originPrice = currencySymbol + NumberFormatter.formatLong(vo.originPrice)
            tvOriginPrice.text = originPrice
            tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    private fun assignSoldOutOverlay(helper: BaseViewHolder, vo: CartItemVo) {
        val rlSoldOut = helper.getView<RelativeLayout>(ViewIds.rlSoldOut)
        // The overlay shows whenever goodsStorage is 0 or below: storage 0 gives visible, storage
        // 3 gives gone.
        rlSoldOut.visibility = if (vo.goodsStorage > 0) View.GONE else View.VISIBLE
    }

    private fun bindSelectIcon(helper: BaseViewHolder, vo: CartItemVo) {
        val ivSkuSelect = helper.getView<ImageView>(ViewIds.ivSkuSelect)
        // In delete mode the icon stays visible for sold-out items too; outside it, storage of 0
        // or below makes it invisible, still taking its space.
        if (vo.isDeleteMode || vo.goodsStorage > 0) {
            ivSkuSelect.visible()
        } else {
            ivSkuSelect.invisible()
        }
        ivSkuSelect.isSelected = vo.isSelected
        // A tap flips the item's own isSelected, mirrors it on the icon and reports the item to
        // the listener; no request is sent.
        ivSkuSelect.setOnClickListener {
            vo.isSelected = !vo.isSelected
            it.isSelected = vo.isSelected
            notifyListener(vo)
        }
    }

    /**
     * The current buyNum is shown in every case; in delete mode or with storage exactly 0 the
     * stepper is disabled and no listeners or max count are set.
     */
    private fun bindStepper(helper: BaseViewHolder, vo: CartItemVo) {
        val stepper = helper.getView<StepperView>(ViewIds.stepper)
        stepper.displayCount(vo.buyNum)

        if (vo.isDeleteMode || vo.goodsStorage == 0) {
            stepper.setEnable(false)
            return
        }
        stepper.setEnable(true)
        // Together with displayCount in onSuccess, the shown number changes from this code only
        // once the server accepts the new count.
        stepper.setRefreshCountAfterClick(false)
        stepper.setOnCountUpdateListener(object : StepperView.OnCountUpdateListener {
            override fun onCountUpdated(newCount: Int) {
                // exceedsStock gets the change, not the total: buyNum 3 stepping to 4 passes 1,
                // stepping to 2 passes -1. When it reports too much, a toast appears and nothing
                // is sent.
                if (adapter.exceedsStock(vo, newCount - vo.buyNum)) { //库存如果不足提示信息
                    ToastUtils.showToastText(mContext, mContext.getText(ShoppingCartStrings.stockExceeded))
                    return
                }
                updateSkuCount2(vo, newCount, stepper)
            }
        })

        stepper.setOnClickEditTextListener(object : StepperView.OnEditClickListener {
            override fun onClick() {
                val num = mContext.getResources().getString(ShoppingCartStrings.num)
                val countEditDialog = CountEditDialog(mContext, num)
                countEditDialog.setButtonClickListener(object : CountEditDialog.ButtonClickListener {
                    override fun onCancel() {
                        countEditDialog.dismiss()
                    }

                    // Same stock check as the stepper; when it fails the dialog stays open for
                    // another number, otherwise it closes before the request.
                    override fun onConfirm(count: Int) {//购物车库存控制
                        if (adapter.exceedsStock(vo, count - vo.buyNum)) {
                            ToastUtils.showToastText(mContext, mContext.getText(ShoppingCartStrings.stockExceeded))
                            return
                        }
                        countEditDialog.dismiss()
                        updateSkuCount2(vo, count, stepper)
                    }
                })
                // The dialog starts at the current buyNum and also receives the storage and the
                // item's limit amount.
                countEditDialog.setData(vo.buyNum, vo.goodsStorage, vo.getLimitAmount())
                countEditDialog.show()
            }
        })

        // Stock amount is passed as the stepper's maximum count.
        stepper.applyMaxCount(vo.goodsStorage, false, false)
    }

    /**
     * Sends the new total count for this cart line, using the dealer endpoint in dealer mode, with
     * cartId passed as a string.
     */
    private fun updateSkuCount2(vo: CartItemVo, newCount: Int, stepper: StepperView) {
        loadingDialog.show()
        ApiUtils.request(this, if (DealerMode.isDealer())
            shoppingCartService.dealerUpdateSkuCount(vo.cartId.toString(), newCount)
        else
            shoppingCartService.updateSkuCount(vo.cartId.toString(), newCount),
            object : ApiCallback<ApiUpdateShoppingCartCountBean> {
                override fun onSuccess(result: ApiResult<ApiUpdateShoppingCartCountBean>) {
                    loadingDialog.dismiss()
                    // buyNum is written only after success, so a failed request leaves the item,
                    // and the deltas of later stock checks, as they were.
                    vo.buyNum = newCount
                    stepper.displayCount(vo.buyNum)
                    listener.onSkuSelectChanged(vo)
                    adapter.setDataLoaded(true)
                    // Broadcasts the cart's sku count from the response, or 0 when the response
                    // body is null.
                    EventBus.getDefault().post(
                        EventMessage(
                            "EVENT_REFRESH_SHOPPING_CART_COUNT",
                            result.response?.skuCount ?: 0
                        )
                    )
                }

                override fun onFail(
                    statusCode: Int,
                    result: ApiResult<ApiUpdateShoppingCartCountBean>?,
                    throwable: Throwable?
                ) {
                    // On failure the item keeps its old buyNum and a toast shows the request
                    // message.
                    loadingDialog.dismiss()
                    ApiUtils.showRequestMsgToast(mContext, result)
                }
            })
    }

    /**
     * Both selection taps and confirmed count changes reach onSkuSelectChanged.
     */
    private fun notifyListener(vo: CartItemVo) {
        listener.onSkuSelectChanged(vo)
    }
}
