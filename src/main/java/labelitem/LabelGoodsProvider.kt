/*
 * Binds one LabelGoods cell in a two-column grid. convert makes the image square using the lazily
 * computed imageSize, then fills the price, badge, gift, discount, name and restock views from the
 * item. Each toggled view is set both visible and gone, so a recycled holder keeps nothing from an
 * earlier item. Tapping the cell sends commonId and the constructor's trackEvent to
 * AnalyticsTracker.openGoodsDetail.
 */
package labelitem

import analytics.TrackEvent
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.screen.ScreenSize
import categoryres.LayoutIds
import categoryres.TopicListener
import categoryres.ViewIds
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.makeramen.roundedimageview.RoundedImageView
import com.obtaren.category.common.bean.LabelGoods
import goods.GoodsNameBinder
import goodsres.GuessIdRes
import search.AnalyticsTracker
import garverix.gone
import garverix.loadSizedImage
import garverix.visible
import app.util.HashCache
import app.util.NumberFormatter
import app.util.ViewUtils

/**
 * 商品展示的Provider
 */
class LabelGoodsProvider(private val isDealer: Boolean, private val trackEvent: TrackEvent) : BaseItemProvider<LabelGoods, BaseViewHolder>() {

    private val currencyText by lazy { mContext.getString(TopicListener.currency) }
    private val priceUnitText by lazy { mContext.getString(TopicListener.priceUnit) }
    // 因为商品是1行2列展示，计算商品图片尺寸
    private val imageSize: Int by lazy { (ScreenSize.width - ViewUtils.dpToPx(mContext, 102f)) / 2 }

    override fun viewType(): Int = HashCache.getHashCode("LabelGoods").toInt()

    override fun layout(): Int = LayoutIds.itemLabelGoods

    private fun onGoodsClick(vo: LabelGoods, p: LabelGoodsProvider, v: View) {
        AnalyticsTracker.openGoodsDetail(vo.commonId, p.trackEvent)

    }

    override fun convert(helper: BaseViewHolder, item: LabelGoods?, position: Int) {
        if (item == null) return

        val goodsLayout = helper.getView<LinearLayout>(ViewIds.llGoods)
        val imageRL = helper.getView<RelativeLayout>(ViewIds.rlGoodsImage)
        val image = helper.getView<RoundedImageView>(ViewIds.ivGoodsImage)
        val dealerDiscountPriceText = helper.getView<TextView>(ViewIds.tvDealerDiscountPrice)
        val priceText = helper.getView<TextView>(ViewIds.tvPrice)
        val originalPriceText = helper.getView<TextView>(ViewIds.tvOriginPrice)
        val discountRateRL = helper.getView<RelativeLayout>(ViewIds.rlDiscountRate)
        val discountRateText = helper.getView<TextView>(ViewIds.tvDiscountRate)
        val giftImage = helper.getView<ImageView>(ViewIds.ivGift)
        val tag1 = helper.getView<ImageView>(ViewIds.ivThreeDaysTypeTwo)
        val tag2 = helper.getView<ImageView>(ViewIds.ivThreeDaysTypeOne)
        val goodsName = helper.getView<TextView>(ViewIds.tvGoodsName)
        // The image and its RelativeLayout container get the same square size, which replaces the
        // params the inflated layout declared.
        image.layoutParams = RelativeLayout.LayoutParams(imageSize, imageSize)
        imageRL.layoutParams = LinearLayout.LayoutParams(imageSize, imageSize)
        image.loadSizedImage(item.imageSrc)
        priceText.text = currencyText + NumberFormatter.formatLong(item.displayPrice)
        // is3Days selects at most one badge: 2 shows ivThreeDaysTypeTwo, 1 shows
        // ivThreeDaysTypeOne, and any other value hides both.
        tag1.visibility = if (item.is3Days == 2) View.VISIBLE else View.GONE
        tag2.visibility = if (item.is3Days == 1) View.VISIBLE else View.GONE
        giftImage.visibility = if (item.isGift == 1) View.VISIBLE else View.GONE
        val helper2 = item.discountRate
        // A positive rate shows the rate badge and a struck-through original price that
        // NumberFormatter derives from displayPrice and the rate; zero or a negative rate hides
        // both.
        if (helper2 > 0.0) {
            discountRateText.text = item.displayDiscountRate
            discountRateRL.visible()
            originalPriceText.visible()
            originalPriceText.text = mContext.getString(TopicListener.currency) +
                    NumberFormatter.formatOriginalPrice(item.displayPrice, helper2)
            originalPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            discountRateRL.gone()
            originalPriceText.gone()
        }
        // When isDealer is true, the goods name is shown and the dealer price hidden; otherwise
        // the name is hidden and GoodsNameBinder fills the dealer price from displayPrice and
        // dealerDiscountRate.
        if (isDealer) {
            dealerDiscountPriceText.gone()
            goodsName.visible()
            goodsName.text = item.displayGoodsName
        } else {
            goodsName.gone()
            GoodsNameBinder.bindDealerPrice(dealerDiscountPriceText, item.displayPrice, item.dealerDiscountRate)
        }

        // The listener is set again on every bind, so the lambda captures the item now at this
        // position and not one from an earlier use of the holder.
        goodsLayout.setOnClickListener { v -> onGoodsClick(item, this, v) }

        val llStorageMask: LinearLayout = helper.getView(GuessIdRes.llStorageMask)
        val isReplenishment: Int = item.isReplenishment
        // Only isReplenishment == 1 shows the storage mask over the cell.
        if (isReplenishment == 1) {
            llStorageMask.visible()
        } else {
            llStorageMask.gone()
        }
    }
}
