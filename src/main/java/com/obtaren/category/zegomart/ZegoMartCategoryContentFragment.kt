/*
 * Supplies the ZegoMart versions of the parts CategoryContentFragment needs for one label group's
 * paged goods. These are the ZegoMart list, page and item layouts, the ZegoMart goods request, and
 * a goods adapter created with true. The goods response is read as an
 * ApiZegomartLabelGoodsListBean. Unlike the dealer page, the page entity only supplies hasMore,
 * and the goods come from the bean itself. newInstance passes the group in the arguments under
 * "data" and sets the listener directly on the instance.
 */
package com.obtaren.category.zegomart

import android.os.Bundle
import analytics.EventValue
import analytics.TrackEvent
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.obtaren.api.base.ApiResult
import com.obtaren.bean.PageEntity
import com.obtaren.category.common.CategoryContentFragment
import com.obtaren.category.common.adapter.GoodsListAdapter
import com.obtaren.category.common.bean.ApiLabelDataBean
import com.obtaren.category.common.bean.ApiZegomartLabelGoodsListBean
import com.obtaren.category.common.bean.LabelGoods
import io.reactivex.Observable
import listener.CategoryListener
import paging.PageResult
import refresh.LoadMoreFooter
import res.LayoutIds

class ZegoMartCategoryContentFragment : CategoryContentFragment() {
    companion object {
        fun newInstance(group: ApiLabelDataBean.Group, listener: CategoryListener): ZegoMartCategoryContentFragment {
            val bundle = Bundle().apply {
                putParcelable("data", group)
            }
            val fragment = ZegoMartCategoryContentFragment()
            fragment.setCategoryListener(listener)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getListLayoutId(): Int {
        return LayoutIds.zegomartGoodsList
    }

    override fun loadGoodsList(labelId: String, page: Int, pageSize: Int): Observable<ApiResult<*>> {
        // The cast only widens the typed observable so that it fits the shared signature.
        return getApiService().getZegomartLabelGoodsList(labelId, page, pageSize) as Observable<ApiResult<*>>
    }

    override fun getPageLayoutId(): Int {
        return LayoutIds.zegomartGoodsPage
    }

    override fun createLoadMoreView(isAutoLoadEnabled: Boolean): LoadMoreView {
        return LoadMoreFooter(isAutoLoadEnabled)
    }

    override fun createGoodsAdapter(goodsList: MutableList<MultiItemEntity>): GoodsListAdapter {
        // true and the ZegoMart item layout set this adapter apart from the dealer one. Taps on
        // goods are tracked under ZegoMart_商品详情.
        return GoodsListAdapter(true, TrackEvent.ZegoMart_商品详情, goodsList, LayoutIds.zegomartGoodsItem)
    }

    /**
     * The defaults are hasMore false, an empty list and version 0, and they stay unless the
     * response is an ApiZegomartLabelGoodsListBean. A null response fails that check too.
     */
    override fun parseGoodsResult(result: ApiResult<*>): PageResult {
        val zegomartLabelGoodsListBean = result.getResponse()
        val goodsList = mutableListOf<LabelGoods>()
        var hasMore = false
        var version = 0

        if (zegomartLabelGoodsListBean is ApiZegomartLabelGoodsListBean) {
            // The version is kept even without a page entity, so a bean with version 5 and no page
            // entity yields PageResult(false, [], 5).
            version = zegomartLabelGoodsListBean.getVersion()
            val pageEntity: PageEntity? = zegomartLabelGoodsListBean.pageEntity
            // The page entity gates whether any goods are read. With hasMore true and 20 goods
            // from getGoodsList(), the result is PageResult(true, those 20, 5).
            if (pageEntity != null) {
                hasMore = pageEntity.isHasMore()
                goodsList.addAll(zegomartLabelGoodsListBean.getGoodsList())
            }
        }
        return PageResult(hasMore, goodsList, version)
    }

    override fun getPageEvent(): EventValue {
        return EventValue.ZegoMart
    }

    override fun getPageExtra(): String? {
        return null
    }
}
