/*
 * Drives paging and deletion of favorite goods for GoodsFavoriteListFragment, using
 * GoodsFavoriteListModel and acting as its listener. pageIndex is the page to request next. A
 * reset sets it back to 1, and a successful load with a live view moves it forward. Each callback
 * does nothing when the view is gone.
 */
package app.favorite.goods

import com.obtaren.user.api.bean.ApiFavoriteGoodsCategoryListBean.CategoryListBean
import com.obtaren.user.api.bean.ApiFavoriteGoodsListBean
import com.obtaren.user.bean.FavoriteGoods
import com.obtaren.user.ui.favorite.goods.GoodsFavoriteListFragment
import filter.FilterItem
import mvp.BasePresenter

class GoodsFavoriteListPresenter(v: GoodsFavoriteListFragment, private val tag: String) :
    BasePresenter<GoodsFavoriteListFragment, GoodsFavoriteListModel>(v), FavoriteListListener {
    /**
     * Next page to request. It also tells the view whether the data being delivered replaces the
     * list (value 1) or is appended to it.
     */
    private var pageIndex = 1

    init {
        // The model cancels first-page requests by this tag, so requests from separate presenters
        // stay apart.
        getModel().tag = tag
    }

    fun loadFavoritesPage(filter: FilterItem?, category: CategoryListBean?) {
        // With no filter the type defaults to "1".
        val type: String = if (filter == null) "1" else filter.type
        val categoryId: String? = category?.categoryId
        getModel().loadFavorites(pageIndex, type, categoryId, this)
    }

    fun refreshFavorites(filter: FilterItem?, category: CategoryListBean?) =
        resetAndLoadFavorites(filter, category)

    /**
     * For example, this loads page 1. On success the view gets isFirst true and pageIndex becomes
     * 2, so the next loadFavoritesPage asks for page 2.
     */
    fun resetAndLoadFavorites(filter: FilterItem?, category: CategoryListBean?) {
        pageIndex = 1
        val type: String = if (filter == null) "1" else filter.type
        val categoryId: String? = category?.categoryId
        getModel().loadFavorites(pageIndex, type, categoryId, this)
    }

    override fun onFavoritesLoaded(apiFavoriteGoodsListBean: ApiFavoriteGoodsListBean) {
        getView()?.let {
            it.showGoodsList(
                pageIndex == 1,
                apiFavoriteGoodsListBean.favGoodsList,
                apiFavoriteGoodsListBean.pageEntity.isHasMore
            )
            // The increment happens only after showing and only while the view exists, so a load
            // that lands without a view is requested again.
            pageIndex++
        }
    }

    override fun onDeleteSucceeded() = getView()?.let {
        it.dismissLoadingDialog()
        // After a successful delete, the view reloads the list.
        it.refreshList()
    } ?: Unit

    override fun onDeleteFailed(msg: String) = getView()?.let {
        it.dismissLoadingDialog()
        it.showToastText(msg)
    } ?: Unit

    override fun onLoadFailed() = getView()?.let {
        // pageIndex still holds the page that failed, because it only advances on success.
        it.onLoadFailed(pageIndex == 1)
    } ?: Unit

    /**
     * Nothing is sent if the view is gone. Otherwise the loading dialog is shown before the
     * request, and both delete callbacks dismiss it.
     */
    fun deleteFavorites(toDeleteList: List<FavoriteGoods>) = getView()?.let {
        it.showLoadingDialog()
        getModel().deleteFavorites(toDeleteList, this)
    } ?: Unit
}
