/*
 * Shows one store's goods for a category group by filling in the store-specific hooks of
 * CategoryContentFragment. newInstance packs the group and store id into the arguments and
 * attaches the listener. storeId is read from those arguments on first use and is sent with the
 * label and page in every goods request. parseGoodsResult turns each response into a PageResult.
 * The class also supplies the store layouts, the load-more footer, the item adapter and the
 * loading and icon styling.
 */
package com.obtaren.category.store

import android.os.Bundle
import android.view.View
import analytics.TrackEvent
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.obtaren.api.base.ApiResult
import com.obtaren.category.common.CategoryContentFragment
import com.obtaren.category.common.adapter.GoodsListAdapter
import com.obtaren.category.common.bean.ApiLabelDataBean
import com.obtaren.category.common.bean.ApiZegomartLabelGoodsListBean
import com.obtaren.category.common.bean.LabelGoods
import io.reactivex.Observable
import l8.LayoutIds
import listener.CategoryListener
import paging.PageResult
import garverix.ColorUtils
import refresh.LoadMoreFooter
import java.util.ArrayList

class StoreCategoryContentFragment : CategoryContentFragment() {

    /**
     * The argument is read only on first access. Both !! throw if the fragment was built without
     * newInstance.
     */
    private val storeIdLazy = lazy {
        arguments!!.getString(STORE_ID)!!
    }
    private val storeId: String by storeIdLazy

    override fun getEventValue() = null

    override fun getOwnerId() = storeId

    override fun createLoadMoreView(hasSecondLevel: Boolean): LoadMoreView {
        return LoadMoreFooter(hasSecondLevel)
    }

    /**
     * Any response that is not an ApiZegomartLabelGoodsListBean yields an empty page with hasMore
     * false and version 0. When pageEntity is null, the goods and hasMore are skipped but the
     * version is still copied. For example, version 5 with no page gives PageResult(false, [], 5).
     */
    override fun parseGoodsResult(result: ApiResult<*>): PageResult {
        var hasMore = false
        var version = 0
        val data = ArrayList<LabelGoods>()

        if (result.getResponse() is ApiZegomartLabelGoodsListBean) {
            val labelGoodsListBean = result.getResponse() as ApiZegomartLabelGoodsListBean
            labelGoodsListBean.pageEntity?.run {
                hasMore = isHasMore
                data.addAll(labelGoodsListBean.goodsList)
            }
            version = labelGoodsListBean.version
        }

        return PageResult(
            hasMore,
            data,
            version
        )
    }

    override fun createGoodsAdapter(goodsList: MutableList<MultiItemEntity>): GoodsListAdapter {
        return GoodsListAdapter(
            true,
            TrackEvent.标签分组_商品详情,
            goodsList,
            LayoutIds.itemStoreGoods
        )
    }

    override fun loadLabelGoods(
        labelId: String,
        version: Int,
        page: Int
    ): Observable<ApiResult<*>> {

        // Goods are fetched per store, label and page.
        return getApiService().getZegowholesalesLabelGoodsList(storeId, labelId, page, pageSize) as Observable<ApiResult<*>>
    }

    override fun getPrimaryLayoutId(): Int {
        return LayoutIds.storeCategoryPrimary
    }

    override fun getSecondaryLayoutId(): Int {
        return LayoutIds.storeCategorySecondary
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading animation and icon tint are applied after the base class has handled the
        // view, so they use the store resources.
        getLoadingView().setLoadingView(l8.LoadingRes.storeLoading)
        getIconView().setColorFilter(ColorUtils.getColor(activity!!, l8.ColorIds.iconTint))
    }


    companion object {

        private const val STORE_ID = "storeId"

        /**
         * The listener is set directly on the instance. The group goes under "data" and the store
         * id under STORE_ID, where storeIdLazy reads it.
         */
        fun newInstance(
            storeId: String,
            group: ApiLabelDataBean.Group,
            listener: CategoryListener
        ): StoreCategoryContentFragment {

            val args = Bundle()

            args.putParcelable("data", group)
            args.putString(STORE_ID, storeId)

            val fragment = StoreCategoryContentFragment()
            fragment.setCategoryListener(listener)
            fragment.arguments = args
            return fragment
        }
    }
}
