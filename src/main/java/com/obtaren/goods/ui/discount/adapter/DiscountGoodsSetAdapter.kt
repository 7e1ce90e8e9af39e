/*
 * Binds the rows of a discount goods set: each row shows one goods item with the image and price
 * of its chosen SKU, its spec text, its buy count and a selection toggle. When data arrives,
 * through the constructor or setNewData, every item gets a default SKU and a buy count of 1, and
 * is preselected only when readOnly. Tapping the spec area opens a spec dialog that is kept on the
 * item; its callbacks write the SKU or count back into the GoodsVo, redraw all rows and call
 * onSelectionChanged. getSelectedGoods reads the selected items back.
 */
package com.obtaren.goods.ui.discount.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ids.primary.DrawableIds
import app.ids.primary.LayoutIdRefs
import app.ids.primary.StringRes
import app.util.NumberFormatter
import app.util.ToastUtils
import speclistener.OnSpecConfirmListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.common.bean.GoodsSku
import com.obtaren.common.bean.GoodsVo
import com.obtaren.common.bean.StoreInfo
import com.obtaren.goods.bean.DiscountSetGoodsVo
import goods.GoodsNameBinder
import goodsspec.GoodsSpecDialog
import garverix.gone
import garverix.invisible
import garverix.loadSizedImage

/**
 * In readOnly mode every item starts selected, the count and toggle views are hidden, and the
 * dialog stepper is disabled.
 */
abstract class DiscountGoodsSetAdapter(
    private val storeInfo: StoreInfo,
    private val readOnly: Boolean,
    data: MutableList<DiscountSetGoodsVo>
) : BaseQuickAdapter<DiscountSetGoodsVo, BaseViewHolder>(LayoutIdRefs.item_discount_goods_set, data) {

    /**
     * Lazy, so the string is first read from mContext when a row is bound.
     */
    private val skuCountPrefix: String by lazy {
        mContext.getString(StringRes.buy_count_prefix)
    }

    private val pricePrefix: String by lazy {
        mContext.getString(StringRes.price_prefix)
    }

    /**
     * Runs on the constructor list, so defaults are set before the first bind.
     */
    init {
        initSelectedSkus(data)
    }

    // Preselects the cheapest SKU in stock, or the cheapest SKU at all if none is in stock.
    private fun initSelectedSkus(list: List<DiscountSetGoodsVo>) {
        list.forEach {
            // A readOnly adapter starts with every item selected, so getSelectedGoods returns them
            // all.
            it.goodsVo.isSelected = readOnly
            // Example: SKUs priced 5 with stock 0 and 8 with stock 3 give 8; if both have stock 0,
            // it gives 5; an empty goodsList gives null, which hides the spec layout.
            it.goodsVo.selectGoodsSku =
                it.goodsVo.goodsList.filter { it.goodsStorage > 0 }.minByOrNull { it.displayPrice }
                    ?: it.goodsVo.goodsList.minByOrNull { it.displayPrice }
            // Overwrites any earlier count each time data is set.
            it.goodsVo.buyNum = 1
        }
    }

    /**
     * Defaults must be applied before super redraws the list.
     */
    override fun setNewData(data: MutableList<DiscountSetGoodsVo>?) {
        data?.let { initSelectedSkus(it) }
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: DiscountSetGoodsVo?) {
        item ?: return
        val goods = item.goodsVo
        val nameView = helper.getView<TextView>(DrawableIds.tvGoodsName)
        GoodsNameBinder.bind(
            nameView,
            goods.is3Days,
            goods.storeId,
            goods.displayGoodsName
        )

        val imageView = helper.getView<ImageView>(DrawableIds.ivGoods)
        val skuImage = getSkuImage(goods)
        imageView.loadSizedImage(skuImage)

        helper.setVisible(DrawableIds.llPrice, true)

        val skuPrice = getSkuPrice(goods)
        helper.setText(DrawableIds.tvPrice, "$pricePrefix${NumberFormatter.formatLong(skuPrice)}")

        bindSelectState(helper, goods)

        bindSkuInfo(helper, item)
    }

    private fun bindSkuInfo(helper: BaseViewHolder, item: DiscountSetGoodsVo) {
        val goods = item.goodsVo
        val specLayout = helper.getView<LinearLayout>(DrawableIds.llSku)
        val errorView = helper.getView<ImageView>(DrawableIds.ivSkuSelect)
        val specView = helper.getView<TextView>(DrawableIds.tvSkuSpec)
        val hasSpec = goods.selectGoodsSku != null
        specLayout.visibility = if (hasSpec) View.VISIBLE else View.GONE
        specLayout.setOnClickListener {
            // The bound text equals stock_not_enough whenever the SKU is null or has storage <= 0,
            // so this guard keeps the !! below from seeing null.
            if (specView.text.toString() == mContext.getString(StringRes.stock_not_enough)) return@setOnClickListener
            // The dialog is built once per item, from the SKU and count at first open, and reused
            // afterwards.
            if (item.selectGoodsSpecDialog == null) {
                item.selectGoodsSpecDialog = GoodsSpecDialog(
                    mContext,
                    goods,
                    storeInfo,
                    goods.selectGoodsSku!!,
                    "OK",
                    goods.buyNum
                ).setListener(object : OnSpecConfirmListener {
                    // A null SKU leaves the choice unchanged; only the SKU is written here, not
                    // the count.
                    override fun onSpecDismiss(goodsSku: GoodsSku?, buyCount: Int) {
                        if (goodsSku != null) {
                            goods.selectGoodsSku = goodsSku
                            notifyDataSetChanged()
                            onSelectionChanged()
                        }
                    }

                    // Only the buy count is stored here.
                    override fun onSpecConfirm(goodsSku: GoodsSku, buyCount: Int) {
                        goods.buyNum = buyCount
                        notifyDataSetChanged()
                        item.selectGoodsSpecDialog?.dismiss()
                        onSelectionChanged()
                    }

                })
                if (readOnly) {
                    item.selectGoodsSpecDialog?.disableStepper()
                }
            }

            item.selectGoodsSpecDialog?.show()
        }
        // Stock-out text covers both a missing SKU and a SKU with zero or negative storage.
        val goodsSpec = if (goods.selectGoodsSku == null || goods.selectGoodsSku!!.goodsStorage <= 0) {
            mContext.getString(StringRes.stock_not_enough)
        } else {
            if (!TextUtils.isEmpty(goods.selectGoodsSku!!.goodsFullSpecs)) {
                goods.selectGoodsSku!!.goodsFullSpecs
            } else {
                mContext.getString(StringRes.default_spec)
            }
        }
        specView.text = goodsSpec

        val countView = helper.getView<TextView>(DrawableIds.tvSkuCount)
        countView.text = "$skuCountPrefix${goods.buyNum}"
        // Uses gone, not invisible, so the hidden views take no space.
        if (readOnly) {
            countView.gone()
            errorView.gone()
        } else {
            if (goods.selectGoodsSku != null) {
                // Example: buyNum 3 with storage 2 hides the toggle but keeps its space.
                errorView.visibility =
                    if (goods.buyNum > goods.selectGoodsSku!!.goodsStorage) View.INVISIBLE else View.VISIBLE
            } else {
                errorView.invisible()
            }
        }
    }

    private fun bindSelectState(helper: BaseViewHolder, goods: GoodsVo) {
        val errorView = helper.getView<ImageView>(DrawableIds.ivSkuSelect)
        errorView.setOnClickListener {
            // Toggles only when a SKU exists and its stock covers buyNum; otherwise it shows a
            // toast and, if needed, deselects the item and rebinds just this row.
            if (goods.selectGoodsSku != null && goods.buyNum <= goods.selectGoodsSku!!.goodsStorage) {
                goods.isSelected = !goods.isSelected
                errorView.isSelected = goods.isSelected
                onSelectionChanged()
            } else {
                ToastUtils.showToastRes(mContext, StringRes.stock_not_enough)
                if (goods.isSelected) {
                    goods.isSelected = false
                    val position = helper.bindingAdapterPosition
                    notifyItemChanged(position)
                }
            }
        }
        // Set on every bind because views are recycled.
        errorView.isSelected = goods.isSelected
    }

    /**
     * Uses the goods image only when no SKU is chosen; a chosen SKU with a null image gives an
     * empty string.
     */
    private fun getSkuImage(goods: GoodsVo): String {
        return if (goods.selectGoodsSku == null) {
            goods.imageSrc
        } else {
            goods.selectGoodsSku?.imageSrc ?: ""
        }
    }

    /**
     * Same fallback as getSkuImage: a chosen SKU with a null price shows 0.
     */
    private fun getSkuPrice(goods: GoodsVo): Long {
        return if (goods.selectGoodsSku == null) {
            goods.displayPrice
        } else {
            goods.selectGoodsSku?.displayPrice ?: 0
        }
    }

    /**
     * Reads the isSelected flags that initSelectedSkus and the toggle maintain.
     */
    fun getSelectedGoods(): List<GoodsVo> {
        return data.filter { it.goodsVo.isSelected }.map {
            it.goodsVo
        }
    }

    /**
     * Called after each SKU, count or selection change made through this adapter.
     */
    abstract fun onSelectionChanged()

}
