/*
 * Shows a bottom sheet where the user picks a spec and a quantity for one item, shows a delivery
 * date, and passes the choice on through TakeOutCallback. The spec layout reports each selection
 * back through onSelectSpec, which resets the stepper's maximum and stores the spec. The stepper's
 * listener keeps selectedCount up to date. Two click paths, add to cart and buy now, check the
 * spec, count and stock, build JSON with GoodsPriceCalculator, call the callback and dismiss.
 * Every dismissal also reports the current spec and count, so setCallback must be called before
 * the user interacts, or clicks and reports do nothing.
 */
package app.goods.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.goods.listener.TakeOutCallback
import com.alibaba.fastjson.JSON
import com.obtaren.common.bean.GoodsSku
import com.obtaren.common.bean.GoodsVo
import com.obtaren.goods.databinding.DialogSelectSingleTakeOutBinding
import com.obtaren.goods.widget.GoodsDetailSpecLayout
import app.ids.primary.DrawableRes2
import app.ids.primary.StringIds
import app.ids.primary.StringRes
import app.util.DateUtils
import app.util.ToastUtils
import app.screen.ScreenSize
import app.base.BaseBottomDialog
import app.order.list.GoodsPriceCalculator

class SingleTakeOutDialog(
    context: Context,
    private val goodsVo: GoodsVo,
    selectedSpec: GoodsSku
) : BaseBottomDialog(context, StringIds.bottomDialogStyle), GoodsDetailSpecLayout.SpecSelectListener {

    /**
     * Built on first access, which happens when onCreate passes binding.root to setContentView.
     */
    private val binding by lazy { DialogSelectSingleTakeOutBinding.inflate(layoutInflater) }

    private var hasSpec = true

    /**
     * Replaces the constructor argument; null means no spec is chosen, and then both purchase
     * paths only show a toast.
     */
    private var selectedSpec: GoodsSku? = selectedSpec

    private var callback: TakeOutCallback? = null

    /**
     * Starts at 1 and changes only through the stepper listener; the purchase paths and dismiss
     * both read it.
     */
    private var selectedCount: Int = 1

    private var confirmListener: OnConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        val window = window ?: return
        val params = window.attributes
        params?.width = ScreenSize.screenWidth
        // The sheet spans the full width and 60% of the screen height, anchored to the bottom.
        params?.height = (ScreenSize.screenHeight * 0.6).toInt()
        window.attributes = params
        window.setGravity(Gravity.BOTTOM)

        bindSpecLayout()
        // Seeds the stepper from the spec passed in, before any user selection.
        updateStepper(selectedSpec)
        binding.stepper.setCountColor(DrawableRes2.stepperCountColor)
        val date = DateUtils.parseDate(goodsVo.serverTime, "yyyy-MM-dd HH:mm")
        //取时分判断是否在截单时间前, 能否买到下一天
        val onePeriod = date.hours < goodsVo.cutTime ||
            (date.hours == goodsVo.cutTime && date.minutes < goodsVo.cutMinuteTime)
        // Before the cut-off the date moves ahead 24 hours (86400000 ms), otherwise 48 hours.
        // Example: cutTime 22 and cutMinuteTime 30; at 21:59 the title shows the next day, while
        // at 22:30 the minute test fails and it shows the day after. The value is fixed here, so a
        // dialog left open past the cut-off keeps the earlier date.
        val showTime = date.time + if (onePeriod) 86400000 else 172800000
        binding.titleText.text = DateUtils.formatMillis(showTime, "yyyy/MM/dd")
        binding.closeIcon.setOnClickListener(this::onCancelClick)
        binding.contentLayout.setOnClickListener { onAddToCartClick(showTime, it) }
        binding.quantityLayout.setOnClickListener { onBuyNowClick(showTime, it) }
        binding.stepper.setOnCountUpdateListener { count ->
            selectedCount = count
        }
        binding.buttonLayout.setOnClickListener(this::onConfirmClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Checks run in order: no spec, then zero count, then count above goodsStorage; each shows a
     * toast and stops. Example: storage 3 and count 4 gives the stock tip. Nothing happens at all
     * while callback is null.
     */
    private fun onAddToCartClick(showTime: Long, view: View) {
        callback?.let {
            val spec = selectedSpec
            if (spec != null) {
                if (selectedCount == 0) {
                    ToastUtils.showToastText(context, context.getString(StringRes.countZeroTip))
                    return
                }
                if (spec != null && selectedCount > spec.goodsStorage) {
                    ToastUtils.showToastText(context, context.getString(StringRes.stockNotEnoughTip))
                    return
                }
                it.onAddToCart(selectedSpec!!, GoodsPriceCalculator.buildShoppingCartJson(selectedSpec!!, selectedCount, showTime))
                dismiss()
                return
            }
            ToastUtils.showToastText(context, "Please select the property")
        }
    }

    private fun onBuyNowClick(showTime: Long, view: View) {
        callback?.let {
            val spec = selectedSpec
            if (spec != null) {
                if (selectedCount == 0) {
                    ToastUtils.showToastText(context, context.getString(StringRes.countZeroTip))
                    return
                }
                if (spec != null && selectedCount > spec.goodsStorage) {
                    ToastUtils.showToastText(context, context.getString(StringRes.stockNotEnoughTip))
                    return
                }
                // The cart JSON and the serialized buy data are built from the same spec, count
                // and date.
                val params = GoodsPriceCalculator.buildShoppingCartJson(selectedSpec!!, selectedCount, showTime)
                val orderData =
                    JSON.toJSONString(GoodsPriceCalculator.buildShoppingCartBuyData(selectedSpec!!, selectedCount, showTime))
                it.onBuyNow(
                    params,
                    orderData
                )
                dismiss()
                return
            }
            ToastUtils.showToastText(context, "Please select the property")
        }
    }

    /**
     * Dismisses only when a confirm listener is set; otherwise the tap is ignored.
     */
    private fun onConfirmClick(view: View) {
        confirmListener?.let {
            it.onConfirm()
            dismiss()
        }
    }

    private fun bindSpecLayout() {
        binding.specLayout.bindGoodsDetail(goodsVo, selectedSpec)
        binding.specLayout.setOnSelectSpecListener(this)
    }

    private fun updateStepper(sku: GoodsSku?) {
        if (sku != null) {
            // With a spec, the stepper cannot go above its stock; with none, it falls back to a
            // maximum of 999.
            binding.stepper.applyMaxCount(sku.goodsStorage, true)
        } else {
            binding.stepper.applyMaxCount(999, false, false)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after every dismissal, including the successful purchase paths, so the callback
        // gets onSpecChanged after onAddToCart or onBuyNow.
        callback?.onSpecChanged(selectedSpec, selectedCount)
    }

    /**
     * 规格选择回调
     */
    override fun onSelectSpec(sku: GoodsSku?) {
        updateStepper(sku)
        // The callback receives the new sku before selectedSpec is overwritten, together with the
        // count chosen so far.
        callback?.onSpecChanged(sku, selectedCount)
        hasSpec = sku != null
        selectedSpec = sku
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.confirmListener = listener
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    fun setCallback(listener: TakeOutCallback) {
        this.callback = listener
    }

}
