/*
 * Binds one cell of a two-column goods grid inside a multi-type list adapter, under a view type
 * taken from HashCache and a fixed layout. convert wires the click, name, price, sales count and
 * square image, then calls small bind helpers, each showing or hiding one badge or block from a
 * flag on the item. Image size and currency symbol are read lazily from mContext on first use.
 * Because cells are recycled, the helpers set both the visible and hidden state so no stale badge
 * survives a rebind.
 */
package app.guess

import analytics.TrackEvent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.ViewUtils
import app.util.HashCache
import app.util.NumberFormatter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.makeramen.roundedimageview.RoundedImageView
import com.obtaren.common.bean.GuessGoodsGridItem
import app.screen.ScreenSize
import goods.GoodsNameBinder
import guessres.R
import garverix.loadImageWithOptions

/**
 * 两列商品条目（用于“猜你喜欢”等）
 */
class GuessGoodsGridProvider(private val defaultEvent: TrackEvent?) :
    BaseItemProvider<GuessGoodsGridItem, BaseViewHolder>() {

    // 图片尺寸（屏幕宽度 - 16dp）/ 2
    private val imageSize by lazy {
        ((ScreenSize.screenWidth - ViewUtils.dpToPx(mContext, 16f)) / 2).toInt()
    }
    // 货币符号
    private val currencySymbol by lazy { mContext.resources.getString(R.string.currency_symbol) }

    private val extraText by lazy { mContext.resources.getString(R.string.extra_text) }

    /**
     * The adapter sends rows here when their type equals the number HashCache returns for this
     * key.
     */
    override fun viewType(): Int = HashCache.get("TYPE_GRID_GOODS_ITEM")

    override
    fun layout(): Int = R.layout.item_grid_home_goods

    override fun convert(helper: BaseViewHolder, item: GuessGoodsGridItem?, i1: Int) {
        // A null item returns before any binding, so the recycled cell keeps its previous
        // contents.
        if (item == null) {
            return
        }
        // 处理点击事件
        helper.getView<LinearLayout>(R.id.m_home_goods_container).setOnClickListener {
            // The listener is set again on every bind so it captures the current item rather than
            // one from an earlier use of this cell.
            trackItemClick(item)
        }

        // 设置商品名称
        val tvGoodsName = helper.getView<TextView>(R.id.tv_home_goods_desc)
        GoodsNameBinder.bind(
            tvGoodsName,
            item.is3Days,
            item.storeId,
            item.displayGoodsName
        )

        // 设置商品价格
        helper.setText(
            R.id.tv_home_goods_price,
            currencySymbol + NumberFormatter.formatLong(item.displayPrice)
        )

        // 销量
        val tvSoldNum = helper.getView<TextView>(R.id.tv_home_goods_sales_count)
        val formatCount = NumberFormatter.formatCount(item.goodsSaleNum)
        // When the formatted count is empty, the sales label is hidden instead of showing an empty
        // format string.
        if (TextUtils.isEmpty(formatCount)) {
            garverix.gone(tvSoldNum)
        } else {
            garverix.visible(tvSoldNum)
            tvSoldNum.text = mContext.getString(R.string.format_number, formatCount)
        }

        // 商品图
        val linearParams = LinearLayout.LayoutParams(imageSize, imageSize)
        helper.getView<RelativeLayout>(R.id.m_home_goods_image_container)
            .setLayoutParams(linearParams)

        val ivGoodsPic = helper.getView<RoundedImageView>(R.id.riv_home_goods)
        ivGoodsPic.setLayoutParams(RelativeLayout.LayoutParams(imageSize, imageSize))

        // The image is requested at 500x500 whatever the computed cell size.
        ivGoodsPic.loadImageWithOptions(item.displayImageUrl, 500, 500)

        bindGoodsModal(helper, item)
        bindGiftBadge(helper, item)
        bindPromotionBadge(helper, item)
        bindPriceInfo(helper, item)
        bindDealerDiscount(helper, item)
        bindStorageMask(helper, item)
    }

    /**
     * 商品样式
     */
    private fun bindGoodsModal(helper: BaseViewHolder, item: GuessGoodsGridItem) {
        val tvVipModal = helper.getView<TextView>(R.id.tv_vip_modal)
        // Only goodsModal value 2 shows the VIP label; any other value hides it.
        if(item.goodsModal == 2){
            tvVipModal.visibility = View.VISIBLE
        } else {
            tvVipModal.visibility = View.GONE
        }
    }

    /**
     * 礼物标识
     */
    private fun bindGiftBadge(helper: BaseViewHolder, item: GuessGoodsGridItem) {
        val tvGiftIcon = helper.getView<ImageView>(R.id.iv_gift_icon)
        tvGiftIcon.visibility = if (item.isGift == 1) View.VISIBLE else View.GONE
    }

    /**
     * 促销标识
     */
    private fun bindPromotionBadge(helper: BaseViewHolder, item: GuessGoodsGridItem) {
        helper.getView<TextView>(R.id.tv_home_grid_goods_promotion_label)
            .setVisibility(if (item.promotionType == 2) View.VISIBLE else View.GONE)
    }

    /**
     * 价格 折扣
     */
    private fun bindPriceInfo(helper: BaseViewHolder, item: GuessGoodsGridItem) {
        val tvOriginPrice = helper.getView<TextView>(R.id.tv_home_goods_original_price)
        val rlDiscountRate = helper.getView<RelativeLayout>(R.id.m_home_goods_discount_container)
        val tvDiscount = helper.getView<TextView>(R.id.tv_home_goods_discount)
        val tvPromotionFlag = helper.getView<TextView>(R.id.tv_home_goods_price_special_sale)

        // A discount rate of zero or less hides the original price, the discount block and the
        // special-sale flag together.
        if (item.discountRate > 0) {
            // 有折扣信息时显示
            tvOriginPrice.text = currencySymbol + NumberFormatter.formatOriginalPrice(
                item.displayPrice,
                item.discountRate
            )
            // The strike-through marks the pre-discount price; this line overwrites the paint's
            // flag set rather than adding to it.
            tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            tvDiscount.text = item.displayDiscountRate
            garverix.visible(tvOriginPrice)
            garverix.visible(rlDiscountRate)
            garverix.visible(tvPromotionFlag)
        } else {
            // 无折扣信息时隐藏
            garverix.gone(tvOriginPrice)
            garverix.gone(rlDiscountRate)
            garverix.gone(tvPromotionFlag)
        }
    }

    /**
     * 经销代理价
     */
    private fun bindDealerDiscount(helper: BaseViewHolder, item: GuessGoodsGridItem) {
        val tvDealerDiscountPrice = helper.getView<TextView>(R.id.tv_home_goods_dealer_price)
        // Dealer pricing is bound only when storeMarking is 1; any other value hides the dealer
        // price.
        if (item.storeMarking == 1) {
            GoodsNameBinder.bindDealerPrice(
                tvDealerDiscountPrice,
                item.displayPrice,
                item.dealerDiscountRate
            )
        } else {
            garverix.gone(tvDealerDiscountPrice)
        }
    }

    /**
     * 蒙层
     */
    private fun bindStorageMask(helper: BaseViewHolder, item: GuessGoodsGridItem) {
        val llStorageMask =
            helper.getView<LinearLayout>(R.id.m_home_goods_replenishment_container)
        val shadowMask = helper.getView<ImageView>(R.id.iv_home_goods_mask)
        // Exactly one of the replenishment block and the shadow mask is visible at a time:
        // replenishment value 1 shows the block, anything else shows the mask.
        if (item.isReplenishment == 1) {
            garverix.visible(llStorageMask)
            garverix.gone(shadowMask)
        } else {
            garverix.gone(llStorageMask)
            garverix.visible(shadowMask)
        }
    }

    private fun trackItemClick(item: GuessGoodsGridItem?) {
        if (item == null){
            return
        }
        // The item's own event wins; defaultEvent is used only when the item carries none, and it
        // may itself be null.
        search.AnalyticsTracker.goToGoodsDetail(
            item.commonId,
            if (item.event == null) defaultEvent else item.event
        )
    }
}
