/*
 * Bottom-sheet dialog for choosing a goods SKU and a quantity. The spec layout reports selections
 * through onSelectSpec and the stepper reports counts through onCountUpdated. Both store state in
 * secondarySpec and quantity, then redraw stock, price, dealer price and the wholesale tip through
 * updateSpec and updateWholesaleTip. When goodsModal is 2 the unit price depends on the quantity;
 * otherwise it is the SKU's displayPrice. Confirming checks the selection, a non-zero quantity and
 * the stock before calling the listener, and every dismiss reports the current spec and quantity
 * to it.
 */
package goodsspec

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.ids.primary.ColorRes
import app.ids.primary.DrawableRes2
import app.ids.primary.StringIds
import app.ids.primary.StringRes
import app.order.list.GoodsPriceCalculator
import app.util.NumberFormatter
import app.util.ToastUtils
import app.base.BaseBottomDialog
import com.obtaren.common.bean.GoodsSku
import com.obtaren.common.bean.GoodsVo
import com.obtaren.common.bean.StoreInfo
import com.obtaren.common.widget.StepperView
import com.obtaren.goods.databinding.DialogSelectGoodsSpecBinding
import com.obtaren.goods.widget.GoodsDetailSpecLayout
import dealer.DealerMode
import goods.GoodsNameBinder
import app.preview.PreviewLauncher
import app.screen.ScreenSize
import speclistener.OnSpecConfirmListener
import garverix.gone
import garverix.loadSizedImage
import garverix.visible

/**
 * 商品规格选择对话框。
 */
class GoodsSpecDialog(
    context: Context,
    private val goodsVo: GoodsVo,
    private val storeInfo: StoreInfo,
    selectedSpec: GoodsSku,
    private val confirmBtnText: String = "",
    private var quantity: Int = 1
) : BaseBottomDialog(context, StringIds.goodsSpecDialogStyle),
    GoodsDetailSpecLayout.SpecSelectListener, StepperView.OnCountUpdateListener {

    private val currencySymbol by lazy { context.getString(StringRes.currencySymbol) }
    private val priceLabel by lazy { context.getString(StringRes.dealerPriceLabel) }
    private val wholesaleTipFormat by lazy { context.getString(StringRes.wholesaleTip) }
    /**
     * Inflated on first access; onCreate makes that first access and installs the root as the
     * content view.
     */
    private val binding by lazy { DialogSelectGoodsSpecBinding.inflate(layoutInflater) }
    private val primarySpec: GoodsSku = selectedSpec
    private var specSelected = true
    private var listener: OnSpecConfirmListener? = null
    private var selectedSku: GoodsSku? = primarySpec

    /**
     * The current selection; it becomes null when the user clears the spec, which also sets
     * specSelected to false.
     */
    private var secondarySpec: GoodsSku? = primarySpec
    private var isShowStepper = true

    /**
     * 设置经销商折扣价文本。
     */
    private fun updateDealerPrice(price: Long) {
        // The dealer price is shown only when storeMarking is 1; any other value hides the view.
        if (storeInfo.storeMarking != 1) {
            binding.textView2.gone()
            return
        }
        GoodsNameBinder.bindDealerPrice(
            binding.textView2,
            price,
            goodsVo.dealerDiscountRate,
        )
    }

    private fun updateDealerPriceRange(minPrice: Long, maxPrice: Long) {
        if (storeInfo.storeMarking != 1) {
            binding.textView2.gone()
            return
        }
        val minText = NumberFormatter.formatDiscountPrice(minPrice, goodsVo.dealerDiscountRate)
        val maxText = NumberFormatter.formatDiscountPrice(maxPrice, goodsVo.dealerDiscountRate)
        // The view is hidden when both bounds format to "0" or both are empty; otherwise equal
        // texts show a single price and different texts show a "min-max" range.
        if (maxText == "0" && minText == "0" || TextUtils.isEmpty(minText) && TextUtils.isEmpty(maxText)) {
            binding.textView2.gone()
            return
        }
        binding.textView2.visible()
        if (minText == maxText) {
            binding.textView2.text = "$priceLabel $currencySymbol$minText"
        } else {
            binding.textView2.text = "$priceLabel $currencySymbol$minText-$maxText"
        }
    }

    /**
     * 计算规格或阶梯下的单价。
     */
    private fun calcUnitPrice(count: Int): Long {
        // When goodsModal is 2, the price comes from GoodsPriceCalculator for the given count and
        // falls back to the goods itself when no SKU is selected; other modes use the SKU's
        // displayPrice, or appPrice0 when there is none.
        return if (goodsVo.goodsModal == 2) {
            GoodsPriceCalculator.calculatePrice(secondarySpec ?: goodsVo, count)
        } else {
            secondarySpec?.displayPrice ?: goodsVo.appPrice0
        }
    }

    /**
     * 计算商品价格区间。
     */
    private fun getPriceRange(): Array<Long> {
        val minPrice: Long
        val maxPrice: Long
        if (goodsVo.goodsModal == 2) {
            // The lowest tier is the first non-zero value of appPrice2 and then appPrice1, else
            // appPrice0, and appPrice0 is the highest; e.g. appPrice2 = 0, appPrice1 = 800 and
            // appPrice0 = 1000 give the range 800 to 1000.
            minPrice = when {
                goodsVo.appPrice2 != 0L -> goodsVo.appPrice2
                goodsVo.appPrice1 != 0L -> goodsVo.appPrice1
                else -> goodsVo.appPrice0
            }
            maxPrice = goodsVo.appPrice0
        } else {
            // Takes the smallest and largest displayPrice among the SKUs; an empty goodsList gives
            // 0 for both.
            minPrice = goodsVo.goodsList.minByOrNull { it.displayPrice }?.displayPrice ?: 0L
            maxPrice = goodsVo.goodsList.maxByOrNull { it.displayPrice }?.displayPrice ?: 0L
        }
        return arrayOf(minPrice, maxPrice)
    }

    /**
     * 根据规格更新库存、价格与输入框限制。
     */
    private fun updateSpec(spec: GoodsSku?) {
        // Runs first, so tiered goods (goodsModal 2) have their tip and price refreshed for the
        // current quantity before the branches below.
        updateWholesaleTip(quantity)
        if (spec == null) {
            // With no SKU selected, the stock shown is the total across all SKUs.
            binding.textView4.text = context.getString(StringRes.stockPrefix) + goodsVo.goodsList.sumOf { it.goodsStorage }
            if (goodsVo.goodsModal == 2) {
                // Tiered goods stop here, so textView3 keeps the price last written to it and the
                // stepper limit is not changed.
                return
            }
            val priceRange = getPriceRange()
            if (priceRange[0] == priceRange[1]) {
                binding.textView3.text = currencySymbol + NumberFormatter.formatLong(priceRange[0])
            } else {
                binding.textView3.text =
                    currencySymbol + NumberFormatter.formatLong(priceRange[0]) + '-' +
                            NumberFormatter.formatLong(priceRange[1])
            }
            updateDealerPriceRange(priceRange[0], priceRange[1])
            binding.textView5.gone()
        } else {
            val updatedPrice = calcUnitPrice(quantity)
            binding.imageView2.loadSizedImage(spec.imageSrc)
            // The handler captures this spec; if the SKU has no imageSrc, clicks do nothing.
            binding.imageView2.setOnClickListener { view ->
                val imageSrc = spec.imageSrc ?: return@setOnClickListener
                val previewList = arrayListOf(imageSrc)
                PreviewLauncher.show(context, previewList, 0, null, goodsVo.commonId)
            }
            binding.textView4.text = context.getString(StringRes.stockPrefix) + spec.goodsStorage
            binding.textView3.text = currencySymbol + NumberFormatter.formatLong(updatedPrice)
            updateDealerPrice(updatedPrice)
            // Passes this SKU's stock to the stepper as its maximum count.
            binding.stepperView.applyMaxCount(spec.goodsStorage, true, true)
            // The per-unit line appears only for a positive unitPrice, and it is formatted as a
            // double, unlike the Long prices above.
            if (spec.unitPrice > 0) {
                binding.textView5.visible()
                binding.textView5.text = "${context.getString(StringRes.unitPriceLabel)} ${context.getString(StringRes.currencySymbol)}${NumberFormatter.formatDouble(spec.unitPrice)}"
            } else {
                binding.textView5.gone()
            }
        }
    }

    /**
     * 根据数量更新阶梯价提示。
     */
    private fun updateWholesaleTip(number: Int) {
        // Only tiered goods (goodsModal 2) show the wholesale block.
        if (goodsVo.goodsModal != 2) return
        binding.relativeLayout.visible()
        if (secondarySpec == null) {
            binding.textView6.gone()
            return
        }
        binding.textView6.visible()
        val unitPrice = calcUnitPrice(number)
        binding.textView3.text = currencySymbol + NumberFormatter.formatLong(unitPrice)
        updateDealerPrice(unitPrice)
        // Fills the format with the count, the unit name and the total unitPrice * number; e.g. a
        // count of 3 at a unit price of 250 gives a total of 750 before formatting. The text is
        // then parsed as HTML.
        val tipText = String.format(
            wholesaleTipFormat,
            number,
            goodsVo.unitName,
            NumberFormatter.formatLong(unitPrice * number)
        )
        binding.textView6.text = Html.fromHtml(tipText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val window = window
        // 无窗口时跳过窗口与按钮的初始化，规格区域仍照常绑定
        if (window != null) {
            val params = window.attributes
            params.width = ScreenSize.width
            // The height is fixed at 80% of the screen height; e.g. a height of 2000 gives 1600.
            params.height = (ScreenSize.height * 0.8).toInt()
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
            binding.imageView1.setOnClickListener(::cancelSelect)
            if (!TextUtils.isEmpty(confirmBtnText)) {
                binding.textView1.text = confirmBtnText
            }
            binding.stepperView.displayCount(quantity)
            binding.stepperView.setOnCountUpdateListener(this)
            binding.linearLayout1.setOnClickListener(::confirmSelectSpec)
            // Reads the flag that disableStepper sets, so that call only takes effect if it runs
            // before onCreate.
            if (!isShowStepper) {
                binding.linearLayout2.gone()
            }
        }
        // The layout is bound before its listener is registered and before updateSpec, so the
        // initial spec is drawn once here.
        binding.specLayout.bindGoodsDetail(goodsVo, secondarySpec)
        binding.specLayout.setOnSelectSpecListener(this)
        secondarySpec?.let { updateSpec(it) }
        setConfirmButtonState()
    }

    private fun cancelSelect(view: View) {
        dismiss()
    }

    private fun confirmSelectSpec(view: View) {
        // Checks run in order: a spec must be selected, the quantity must not be zero, and the
        // quantity must be within stock.
        if (!specSelected) {
            ToastUtils.showToastText(context, "Please select the property")
            return
        }
        if (quantity == 0) {
            ToastUtils.showToastRes(context, StringRes.quantityZeroTip)
            return
        }
        // When the quantity is above stock, both the stepper and quantity are reset to the stock,
        // and the user must confirm again; e.g. a quantity of 5 with a stock of 3 resets to 3.
        if (quantity > (secondarySpec?.goodsStorage ?: 1)) {
            ToastUtils.showToastRes(context, StringRes.stockShortageTip)
            val storage = secondarySpec?.goodsStorage ?: 1
            binding.stepperView.displayCount(storage)
            quantity = storage
            return
        }
        // This method does not dismiss the dialog itself.
        listener?.onSpecConfirm(secondarySpec!!, quantity)
    }

    /**
     * 设置确认按钮状态。
     */
    private fun setConfirmButtonState() {
        val storage = selectedSku?.goodsStorage
        // The button is enabled only when the stock is known and non-zero, and dealer stores get
        // their own background.
        if (storage != null && storage != 0) {
            binding.linearLayout1.isClickable = true
            if (DealerMode.isDealerStore(goodsVo.storeId)) {
                binding.linearLayout1.setBackgroundResource(DrawableRes2.dealerConfirmButtonBg)
            } else {
                binding.linearLayout1.setBackgroundResource(ColorRes.confirmButtonBg)
            }
        } else {
            binding.linearLayout1.setBackgroundResource(ColorRes.confirmButtonDisabledBg)
            binding.linearLayout1.isClickable = false
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Runs on every dismiss, including the close icon, so the listener gets the final spec
        // (which may be null) and the quantity even without a confirmation.
        listener?.onSpecDismiss(secondarySpec, quantity)
    }

    /**
     * 隐藏数量步进器。
     */
    fun disableStepper() {
        this.isShowStepper = false
    }

    override fun onSelectSpec(spec: GoodsSku?) {
        secondarySpec = spec
        specSelected = spec != null
        updateSpec(secondarySpec)
        // Clearing the selection raises the stepper cap to 999, because no SKU's stock applies.
        if (!specSelected) {
            binding.stepperView.applyMaxCount(999)
        }
    }

    /**
     * 设置规格确认/关闭监听。
     */
    fun setListener(listener: OnSpecConfirmListener): GoodsSpecDialog {
        // Returns this so the call can be chained after construction.
        this.listener = listener
        return this
    }

    override fun onCountUpdated(count: Int) {
        // Each stepper change updates quantity and, for tiered goods, the price and tip for the
        // new count.
        quantity = count
        updateWholesaleTip(count)
    }
}
