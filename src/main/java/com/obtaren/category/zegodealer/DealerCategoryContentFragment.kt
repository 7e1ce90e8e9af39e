/*
 * Supplies the dealer-specific parts that the shared CategoryContentFragment needs to show one
 * label group's paged goods. These parts are the list and page layouts, the request for one page
 * of goods, the load-more footer, the goods adapter and the conversion of a response into a
 * PageResult. newInstance puts the group in the arguments and attaches the listener before the
 * fragment is returned. Once its view exists, the fragment also tints the base class's icon with
 * the primary colour.
 */
package com.obtaren.category.zegodealer

import android.os.Bundle
import android.view.View
import analytics.EventValue
import analytics.TrackEvent
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.obtaren.api.base.ApiResult
import com.obtaren.category.common.CategoryContentFragment
import com.obtaren.category.common.adapter.GoodsListAdapter
import com.obtaren.category.common.bean.ApiLabelDataBean
import com.obtaren.category.common.bean.ApiLabelGoodsListBean
import com.obtaren.category.common.bean.LabelGoods
import io.reactivex.Observable
import listener.CategoryListener
import paging.PageResult
import refresh.LoadMoreFooter
import res.ColorIds
import res.LayoutIds
import garverix.ColorUtils

class DealerCategoryContentFragment : CategoryContentFragment() {
    companion object {
        /**
         * The group goes into the arguments under the key "data". The listener is set on the
         * instance itself, so it is not carried in the arguments bundle.
         */
        fun newInstance(group: ApiLabelDataBean.Group, listener: CategoryListener): DealerCategoryContentFragment {
            val bundle = Bundle().apply {
                putParcelable("data", group)
            }
            val fragment = DealerCategoryContentFragment()
            fragment.setCategoryListener(listener)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getListLayoutId(): Int {
        return LayoutIds.dealerGoodsList
    }

    override fun loadGoodsList(labelId: String, page: Int, pageSize: Int): Observable<ApiResult<*>> {
        // The cast only widens the typed observable to ApiResult<*>, so that the dealer request
        // matches the base signature.
        return getApiService().getZegoDealerLabelGoodsList(labelId, page, pageSize) as Observable<ApiResult<*>>
    }

    override fun getPageLayoutId(): Int {
        return LayoutIds.dealerGoodsPage
    }

    override fun createLoadMoreView(isAutoLoadEnabled: Boolean): LoadMoreView {
        return LoadMoreFooter(isAutoLoadEnabled)
    }

    override fun createGoodsAdapter(goodsList: MutableList<MultiItemEntity>): GoodsListAdapter {
        // The ZegoMart adapter passes true as its first argument where this one passes false. This
        // adapter also gets the dealer item layout and 标签分组_商品详情 as its tracking event.
        return GoodsListAdapter(false, TrackEvent.标签分组_商品详情, goodsList, LayoutIds.dealerGoodsItem)
    }

    /**
     * Starts from hasMore false, an empty list and version 0, and keeps those values unless the
     * response is an ApiLabelGoodsListBean. A null response also fails the `is` check. The version
     * is taken even when the page entity is null: a bean with version 3 and no page entity yields
     * PageResult(false, [], 3).
     */
    override fun parseGoodsResult(result: ApiResult<*>): PageResult {
        val labelGoodsList = result.getResponse()

        val goodsList = mutableListOf<LabelGoods>()
        var hasMore = false
        var version = 0
        if (labelGoodsList is ApiLabelGoodsListBean) {
            version = labelGoodsList.getVersion()
            if (labelGoodsList.getPageEntity() != null) {
                hasMore = labelGoodsList.getPageEntity().getApiPageEntity().isHasMore()
                // The items come from the page entity's own list, kept in the server's order.
                goodsList.addAll(labelGoodsList.getPageEntity().getList())
            }
        }

        return PageResult(hasMore, goodsList, version)
    }

    override fun getPageEvent(): EventValue {
        return EventValue.标签分组
    }

    override fun getPageExtra(): String? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the base setup is done before getIconView() is
        // tinted. activity!! throws if the fragment is not attached.
        getIconView().setColorFilter(ColorUtils.getColor(activity!!, ColorIds.primary))
    }
}
