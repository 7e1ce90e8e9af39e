/*
 * Binds a SearchStore result row. The top shows the avatar, name, storeCollect count and goods
 * count, and below it a strip is built during binding with one inflated itemStoreGoods view for
 * each entry in goodsCommonList. Tapping the store header opens the store by storeId; tapping a
 * goods view opens its detail with the fixed 店铺列表_商品详情 event.
 */
package searchresult

import analytics.TrackEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.screen.ScreenSize
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.common.bean.GoodsVo
import com.obtaren.search.result.bean.SearchStore
import searchres.SearchLayoutIds
import searchres.SearchStringRes
import searchres.SearchViewIds
import search.AnalyticsTracker
import garverix.gone
import garverix.loadSizedImage
import garverix.visible
import app.util.HashCache
import app.util.NumberFormatter
import app.util.ViewUtils

/**
 * 显示店铺信息以及店铺中的商品
 *
 */
class SearchStoreProvider : BaseItemProvider<SearchStore, BaseViewHolder>() {

    override fun viewType(): Int = HashCache.get("TYPE_SEARCH_STORE_RESULT_ITEM").toInt()

    /**
     * Three thumbnails share the screen width minus 20 dp: for example, 1080 px with 20 dp at 60
     * px gives (1080 - 60) / 3 = 340 px per side.
     */
    private val thumbSize: Int by lazy { (ScreenSize.width - ViewUtils.dpToPx(mContext, 20f)) / 3 }

    override fun layout(): Int = SearchLayoutIds.itemSearchStore

    private fun onStoreClick(item: SearchStore, v: View) {
        AnalyticsTracker.openStore(item.storeId)
    }

    private fun onGoodsClick(vo: GoodsVo, v: View) {
        AnalyticsTracker.openGoodsDetail(vo.commonId, TrackEvent.店铺列表_商品详情)
    }

    override fun convert(helper: BaseViewHolder, item: SearchStore?, position: Int) {
        if (item == null) return

        val storeImage = helper.getView<ImageView>(SearchViewIds.storeImg)
        storeImage.loadSizedImage(item.storeAvatarUrl)
        helper.getView<TextView>(SearchViewIds.tvStoreName).text = item.storeName
        helper.getView<TextView>(SearchViewIds.tvStoreCollect).text = mContext.getString(
            SearchStringRes.storeCollectFormat,
            item.storeCollect.toString()
        )
        // Count, a space, then the unit string: 12 becomes "12 " followed by the goodsUnit text.
        helper.getView<TextView>(SearchViewIds.tvGoodsCount).text =
            item.goodsCommonCount.toString() + " " + mContext.getString(SearchStringRes.goodsUnit)

        helper.getView<RelativeLayout>(SearchViewIds.rlStore).setOnClickListener { v -> onStoreClick(item, v) }
        val goodsLayout = helper.getView<LinearLayout>(SearchViewIds.llGoods)
        // A null or empty goods list hides the whole strip.
        if (item.goodsCommonList.isNullOrEmpty()) {
            goodsLayout.gone()
        } else {
            goodsLayout.visible()
            // Clearing first is needed because holders are reused; without it, the previous
            // store's goods views would stay and the new ones would be added after them.
            goodsLayout.removeAllViews()
            for (vo in item.goodsCommonList!!) {
                // With no parent the root's own layout params are dropped, so addView gives it
                // default params; only the image gets explicit square params.
                val view = LayoutInflater.from(mContext).inflate(SearchLayoutIds.itemStoreGoods, null)
                val commonImage = view.findViewById<ImageView>(SearchViewIds.ivGoods)!!
                commonImage.layoutParams = LinearLayout.LayoutParams(thumbSize, thumbSize)
                commonImage.loadSizedImage(vo.imageSrc)
                view.findViewById<TextView>(SearchViewIds.tvGoodsPrice)!!.text =
                    mContext.getString(SearchStringRes.currency) + NumberFormatter.formatLong(vo.displayPrice)
                view.setOnClickListener { v -> onGoodsClick(vo, v) }
                goodsLayout.addView(view)
            }
        }
    }
}
