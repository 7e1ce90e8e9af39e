/*
 * Fills one goods row with its image, price, promotion label, stock label and name, from either a
 * confirm-order SKU or an order-list goods entry. The layout binding is inflated in the
 * constructor, so both setters can use it straight away. Each setter builds the price the same way
 * and passes the name to the shared name binder. Only order-list data switches between the sized
 * and unsized image loaders, and only confirm-order data touches the stock label.
 */
package com.obtaren.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ids.secondary.ConfirmOrderStrings
import app.util.NumberFormatter
import dealer.DealerMode
import com.obtaren.order.bean.OrderGoods
import com.obtaren.order.confirm.adapter.bean.ConfirmOrderSku
import com.obtaren.order.databinding.WidgetCommonSkuBaseInfoBinding
import goods.GoodsNameBinder
import garverix.loadImage
import garverix.loadSizedImage

class OrderSkuBaseInfoView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBinding()
    }

    private lateinit var binding: WidgetCommonSkuBaseInfoBinding

    private fun initBinding() {
        binding = WidgetCommonSkuBaseInfoBinding.inflate(
            LayoutInflater.from(this.context), this, true
        )
    }

    /**
     * True when orderType is 12 or 13, or when the store is a dealer store. In that case
     * setOrderListData loads the image without sizing.
     */
    private fun OrderGoods.isSpecialOrder(): Boolean =
        orderType == 12 || orderType == 13 ||
                DealerMode.isDealerStore(storeId)

    @SuppressLint("SetTextI18n")
    fun setConfirmOrderData(data: ConfirmOrderSku) {
        binding.ivGoodsImage.loadSizedImage(data.imageUrl)
        // The price text is the localized prefix string joined to the formatted long value, with
        // no separator added here.
        binding.priceText.text = context.getString(ConfirmOrderStrings.pricePrefix) +
                NumberFormatter.formatLong(data.goodsPrice)
        // A promotionType of zero or below hides the label.
        binding.skuText.visibility =
            if (data.promotionType <= 0) View.GONE else View.VISIBLE
        // Text is set only when the label is shown, so a hidden label keeps whatever text it had
        // before.
        if (binding.skuText.visibility == View.VISIBLE) {
            binding.skuText.text = data.promotionTypeText
        }
        // The stock label is visible only when goodsModal is exactly 2. Any other value hides it.
        binding.stockText.visibility = if (data.goodsModal != 2) {
            View.GONE
        } else {
            View.VISIBLE
        }

        GoodsNameBinder.bind(
            binding.tvGoodsName,
            data.is3Days,
            data.storeId,
            data.goodsName
        )
    }

    @SuppressLint("SetTextI18n")
    fun setOrderListData(data: OrderGoods) {
        val isSpecialOrder = data.isSpecialOrder()
        if (isSpecialOrder) {
            binding.ivGoodsImage.loadImage(data.goodsImage)
        } else {
            binding.ivGoodsImage.loadSizedImage(data.goodsImage)
        }
        binding.priceText.text = context.getString(ConfirmOrderStrings.pricePrefix) +
                NumberFormatter.formatLong(data.goodsPrice)
        binding.skuText.visibility =
            if (TextUtils.isEmpty(data.promotionTitle)) View.GONE else View.VISIBLE
        // Unlike the confirm path, the title is always assigned, even when it is null or empty and
        // the label is hidden.
        binding.skuText.text = data.promotionTitle
        GoodsNameBinder.bind(
            binding.tvGoodsName,
            data.is3Days,
            data.storeId,
            data.goodsName
        )
    }
}
