/*
 * Binds one cart SKU row in a multi-type list: image, name, price, specs, gifts, restriction text,
 * sold-out mask, wholesale minimum tip and the quantity stepper. Selection taps and count changes
 * change the CartItemVo in place. For goodsModal 2 they then reprice every row with the same
 * commonId, tell the selection listener and redraw the list. A count change is sent to the server
 * behind one shared loading dialog. The success path and the 201 failure path both go through
 * applyCountUpdate, which stores the count, replaces the gifts and posts the new cart SKU count on
 * EventBus.
 */
package shoppingcart.provider

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import share.ui.LoadingDialog
import app.util.HashCache
import app.util.NumberFormatter
import analytics.TrackEvent
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiManager
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.bean.GoodsGift
import com.obtaren.common.widget.GiftItemView
import com.obtaren.common.widget.StepperView
import com.obtaren.shoppingcart.api.bean.ApiUpdateShoppingCartCountBean
import com.obtaren.shoppingcart.bean.CartItemVo
import com.obtaren.shoppingcart.ui.index.adapter.ShoppingCartAdapter
import event.EventMessage
import shoppingcart.res.LayoutIds
import shoppingcart.res.ShoppingCartStrings
import shoppingcart.res.ViewIds
import dealer.DealerMode
import goods.GoodsNameBinder
import search.AnalyticsTracker
import shop.dialog.CountEditDialog
import garverix.gone
import garverix.invisible
import garverix.loadSizedImage
import garverix.visible
import org.greenrobot.eventbus.EventBus

class CartItemProvider(
    private var shoppingCartAdapter: ShoppingCartAdapter,
    private var onShoppingCartListener: ShoppingCartAdapter.CartSelectionListener
) : BaseItemProvider<CartItemVo, BaseViewHolder>() {

    /**
     * Lazy, so mContext is read at first bind rather than when the provider is constructed.
     */
    private val moneySymbol by lazy {
        mContext.resources.getString(
            ShoppingCartStrings.money_ks
        )
    }

    /**
     * ShoppingCartServiceFactory is itself a () -> ShoppingCartService, so it serves directly as
     * the lazy initializer.
     */
    private val shoppingCartService by lazy(ShoppingCartServiceFactory)

    /**
     * One dialog is shared by every row this provider binds, so overlapping count requests show
     * and dismiss the same instance.
     */
    private val loadingDialog by lazy {
        LoadingDialog(mContext)
    }

    /**
     * The sum counts only selected rows, including this item, but every row with the commonId is
     * repriced. Example: SKU A has buyNum 3 and is selected, SKU B has buyNum 5 and is not; the
     * total is 3, and both A and B are priced for 3.
     */
    private fun syncSameCommonItems(item: CartItemVo) {
        if (item.goodsModal != 2) return

        val allItems = shoppingCartAdapter.data
            .filterIsInstance<CartItemVo>()

        val sameCommonItems = allItems.filter { it.commonId == item.commonId }

        val totalSelectedBuyNum = sameCommonItems
            .filter { it.isSelected }
            .sumOf { it.buyNum }

        sameCommonItems.forEach {
            it.setShoppingCartDisplayPriceByNum(totalSelectedBuyNum)
        }
        // Redraws the whole list because the repriced rows can be anywhere in the adapter, not
        // only at this position.
        shoppingCartAdapter.notifyDataSetChanged()
    }

    override fun layout(): Int = LayoutIds.item_shopping_cart_sku

    /**
     * The adapter chooses this provider for a row by comparing that row's type with this value.
     */
    override fun viewType(): Int = HashCache.get(CartItemVo.TYPE_SHOPPING_CART_SKU_ITEM).toInt()

    override fun convert(
        helper: BaseViewHolder,
        item: CartItemVo?,
        position: Int
    ) {
        if (item == null) {
            return
        }

        val ll = helper.getView<View>(ViewIds.highLightView)
        // Hidden on every bind, so a recycled holder never keeps a highlight from an earlier item.
        ll.gone()

        helper.getView<LinearLayout>(ViewIds.llGoodsInfo).setOnClickListener {
            trackGoodsClick(item, it)
        }

        // 加载图片
        val ivIcon = helper.getView<ImageView>(ViewIds.ivGoods)
        ivIcon.loadSizedImage(item.imageSrc)

        // 加载标题
        helper.getView<TextView>(ViewIds.tvGoodsName).apply {
            GoodsNameBinder.bind(
                this,
                item.is3Days,
                item.storeId.toString(),
                item.displayGoodsName
            )
        }
        renderSelect(helper, item)
        renderRestriction(helper, item)
        renderGifts(helper, item)

        // 价格
        helper.getView<TextView>(ViewIds.tvPrice).apply {
            text = moneySymbol + NumberFormatter.formatLong(item.shoppingCartDisplayPrice)
        }

        // 规格
        helper.getView<TextView>(ViewIds.tvSkuSpec).run {
            // TextUtils.isEmpty is true for both null and "", so missing specs hide the view and
            // leave no stale click listener reachable.
            if (TextUtils.isEmpty(item.goodsFullSpecs)) {
                gone()
            } else {
                visible()
                text = item.goodsFullSpecs
                setOnClickListener {
                    trackSpecClick(item, it)
                }
            }
        }

        // 原价
        val originPriceText = helper.getView<TextView>(ViewIds.tvOriginPrice)

        renderStepper(helper, item)
        renderStorage(helper, item)
        renderWholesaleTip(helper, item)

        // Visibility is worked out again on every bind, so a recycled row without promotionType 1
        // loses the struck-through original price.
        originPriceText.run {
            visibility =
                if (item.promotionType == 1) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) {
                text = moneySymbol + NumberFormatter.formatLong(item.originPrice)
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    private fun renderGifts(helper: BaseViewHolder, item: CartItemVo) {
        val llRestriction = helper.getView<LinearLayout>(ViewIds.llGiftContainer)
        val llGiftLayout = helper.getView<LinearLayout>(ViewIds.llGiftLayout)
        // Clears the gifts of the item this holder showed before, since views are reused; without
        // it gifts would pile up on each bind.
        llRestriction.removeAllViews()
        if (item.isGift == 1 && !item.giftVoList.isNullOrEmpty()) {
            llGiftLayout.visible()
            item.giftVoList.forEach { gift ->
                GiftItemView(mContext).apply {
                    val goodsName = gift.displayGoodsName
                    // Each gift shows its name and a quantity label such as "x2" for giftNum 2.
                    setData(goodsName, "x" + gift.giftNum)
                    setArrowVisibility(View.GONE)
                    setOnClickListener {
                        trackGiftClick(gift, it)
                    }
                    llRestriction.addView(this)
                }
            }
        } else {
            llGiftLayout.gone()
        }
    }

    private fun trackGiftClick(gift: GoodsGift, it: View) {
        AnalyticsTracker.track(
            gift.commonId,
            TrackEvent.购物车赠品_商品详情
        )
    }

    @SuppressLint("StringFormatInvalid")
    private fun renderRestriction(helper: BaseViewHolder, item: CartItemVo) {
        val tvRestriction = helper.getView<TextView>(ViewIds.tvLimitedPurchase)
        if (item.isRestriction) {
            tvRestriction.visible()
            tvRestriction.text = item.restrictionText
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same height whether or not a
            // restriction is shown.
            tvRestriction.invisible()
        }
    }

    private fun renderSelect(
        helper: BaseViewHolder,
        item: CartItemVo
    ) {
        val select = helper.getView<ImageView>(ViewIds.ivSkuSelect)
        // In delete mode the checkbox is shown even for sold-out items. Otherwise it is shown only
        // when goodsStorage is above 0, and it is kept INVISIBLE so the row does not shift.
        if (item.isDeleteMode) {
            select.visible()
        } else {
            if (item.goodsStorage > 0) {
                select.visible()
            } else {
                select.invisible()
            }
        }
        select.isSelected = item.isSelected
        // Set again on every bind so the click acts on the item currently bound to this holder.
        select.setOnClickListener {
            onSelectClick(item, helper, it)
        }
    }

    private fun onSelectClick(
        item: CartItemVo,
        helper: BaseViewHolder,
        it: View
    ) {
        // The model and the view are flipped together, so the checkbox changes at once without
        // waiting for a rebind.
        item.isSelected = !item.isSelected
        it.isSelected = item.isSelected
        // Price sharing and the wholesale tip are skipped in delete mode. The listener is told in
        // both modes.
        if (!item.isDeleteMode) syncSameCommonItems(item)
        notifyCartChanged(item)

        if (!item.isDeleteMode) {
            renderWholesaleTip(helper, item)
        }
    }

    private fun renderStorage(helper: BaseViewHolder, item: CartItemVo) {
        val shadeMask = helper.getView<RelativeLayout>(ViewIds.rlSoldOut)
        // The sold-out mask covers the row whenever goodsStorage is 0 or less.
        shadeMask.visibility = if (item.goodsStorage > 0) View.GONE else View.VISIBLE
    }

    private fun renderStepper(helper: BaseViewHolder, item: CartItemVo) {
        val stepper = helper.getView<StepperView>(ViewIds.stepperView).apply {
            // Shows the stored buyNum first. In normal mode the stepper changes its display only
            // when applyCountUpdate calls displayCount after the server has answered.
            displayCount(item.buyNum)
        }
        // Delete mode or zero storage disables the stepper. Any listeners set by an earlier bind
        // are left on the view, but the stepper is disabled.
        if (item.isDeleteMode || item.goodsStorage == 0) {
            // 编辑模式或无库存时禁用加减器
            stepper.setEnable(false)
        } else {
            // 普通模式
            stepper.apply {
                setEnable(true)
                setRefreshCountAfterClick(false)
                // Caps the stepper at the current stock.
                applyMaxCount(
                    item.goodsStorage,
                    false,
                    false
                )
                setOnCountUpdateListener(object :
                    StepperView.OnCountUpdateListener {
                    override fun onCountUpdated(count: Int) {
                        // Each plus or minus tap becomes a server request for the new count. The
                        // shown number stays as it is until the request completes.
                        requestCountUpdate(helper, item, count, stepper)
                    }
                })
                setOnClickEditTextListener(object :
                    StepperView.OnEditClickListener {
                    override fun onClick() {
                        val title = mContext.resources.getString(ShoppingCartStrings.num)
                        val dialog = CountEditDialog(mContext, title).apply {
                            setButtonClickListener(object :
                                CountEditDialog.ButtonClickListener {
                                override fun onCancel() {
                                    dismiss()
                                }

                                override fun onConfirm(count: Int) {
                                    dismiss()
                                    requestCountUpdate(helper, item, count, stepper)
                                }
                            })
                            // Seeds the dialog with the current count, the stock and limitAmount,
                            // so the typed value is checked against the same bounds.
                            setData(item.buyNum, item.goodsStorage, item.limitAmount)
                        }
                        dialog.show()
                    }
                })
            }
        }
    }

    private fun renderWholesaleTip(
        helper: BaseViewHolder,
        item: CartItemVo
    ) {
        val wholesaleTip = helper.getView<TextView>(ViewIds.tvWholesaleMiniNumTip)

        // 只有批量商品 且 这是普通模式选中状态 才展示
        if (item.goodsModal != 2 || !item.isNormalModeSelected) {
            wholesaleTip.gone()
            return
        }

        // Counts the selected quantity across the same commonId, so the minimum applies to the
        // whole product and not to one SKU.
        val commonBuyNum = shoppingCartAdapter.countSelectedBuyNum(item)

        // 是否已达到最低
        val isReportMin = commonBuyNum >= item.batchNum0
        if (isReportMin) {
            wholesaleTip.gone()
        } else {
            wholesaleTip.visible()
        }
    }

    private fun trackGoodsClick(item: CartItemVo, it: View) {
        AnalyticsTracker.track(
            item.commonId,
            TrackEvent.购物车_商品详情
        )
    }

    /**
     * Sends the same event and commonId as a tap on the goods info block.
     */
    private fun trackSpecClick(item: CartItemVo, it: View) {
        AnalyticsTracker.track(
            item.commonId,
            TrackEvent.购物车_商品详情
        )
    }

    private fun applyCountUpdate(
        helper: BaseViewHolder,
        result: ApiResult<ApiUpdateShoppingCartCountBean>,
        item: CartItemVo,
        count: Int,
        stepper: StepperView
    ) {
        // buyNum is written before syncSameCommonItems so the shared price total includes the new
        // count.
        item.buyNum = count
        stepper.displayCount(count)
        syncSameCommonItems(item)
        onShoppingCartListener.onSkuSelectChanged(item)
        // Runs on both the success path and the 201 failure path.
        shoppingCartAdapter.setDataLoaded(true)

        // 处理批量提示
        renderWholesaleTip(helper, item)

        // 更新赠品
        item.giftVoList = result.response?.giftVoList
        renderGifts(helper, item)

        // Falls back to 0 when the response is missing, so the event is posted every time.
        val skuCount = result.response?.skuCount ?: 0
        EventBus.getDefault().post(
            EventMessage(
                "EVENT_REFRESH_SHOPPING_CART_COUNT",
                skuCount
            )
        )
    }

    private fun requestCountUpdate(
        helper: BaseViewHolder,
        item: CartItemVo,
        count: Int,
        stepper: StepperView
    ) {
        // Shown before the request is built. Both onSuccess and onFail dismiss it.
        loadingDialog.show()
        // Dealer accounts use a separate endpoint with the same cartId string and count.
        val observable = if (DealerMode.isDealer()) {
            shoppingCartService.dealerUpdateSkuCount(
                item.cartId.toString(),
                count
            )
        } else {
            shoppingCartService.updateSkuCount(
                item.cartId.toString(),
                count
            )
        }
        // Cancels with the same tag, this provider, that the next call passes to ApiUtils.request.
        ApiManager.getInstance().cancel(this)
        ApiUtils.request(
            this,
            observable,
            object : ApiCallback<ApiUpdateShoppingCartCountBean> {

                override fun onSuccess(result: ApiResult<ApiUpdateShoppingCartCountBean>) {
                    loadingDialog.dismiss()
                    applyCountUpdate(
                        helper = helper,
                        result = result,
                        item = item,
                        count = count,
                        stepper = stepper
                    )
                }

                override fun onFail(
                    code: Int,
                    result: ApiResult<ApiUpdateShoppingCartCountBean>?,
                    throwable: Throwable?
                ) {
                    loadingDialog.dismiss()
                    // Only code 201 with a result changes the item. Every other failure leaves the
                    // item and the stepper as they were and only shows the toast.
                    if (code == 201) {
                        if (result != null) {
                            /* 201： number为0, 说明库存不足，等于0,则库存刷新到0后，置灰数量选择框
                                     number > 0, 说明商品sku限购 */
                            if (result.response.limitCount == 0) {
                                // limitCount 0 means no stock: storage is set to 0, the server
                                // message becomes the restriction text, and the old buyNum is
                                // kept. Later binds then show the sold-out mask and disable the
                                // stepper.
                                item.goodsStorage = 0
                                item.restrictionText = result.message
                                applyCountUpdate(
                                    helper = helper,
                                    result = result,
                                    item = item,
                                    count = item.buyNum,
                                    stepper = stepper
                                )
                            } else {
                                // A positive limitCount clamps the count. Example: a request for 8
                                // with limitCount 5 stores and shows 5.
                                applyCountUpdate(
                                    helper = helper,
                                    result = result,
                                    item = item,
                                    count = result.response.limitCount,
                                    stepper = stepper
                                )
                            }

                        }
                    }
                    // Runs for every failure, including a 201 that was already applied, so the
                    // user always sees the server message.
                    ApiUtils.showRequestMsgToast(
                        mContext,
                        result
                    )
                }
            }
        )
    }

    private fun notifyCartChanged(item: CartItemVo) {
        onShoppingCartListener.onSkuSelectChanged(item)
    }
}
