/*
 * Loads and deletes the user's favorite goods through the user service and reports each outcome to
 * a FavoriteListListener. Deleting sends the selected goods as one comma-joined id string. Loading
 * requests one page of 20 items. It uses the dealer endpoint or the normal endpoint depending on
 * the current mode. A request for page 1 first cancels pending requests under tag, so a slow
 * earlier page cannot land after a reset.
 */
package app.favorite.goods

import dealer.DealerMode
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiManager
import com.obtaren.api.base.ApiResult
import com.obtaren.api.bean.BaseApiDataBean
import com.obtaren.api.util.ApiUtils
import com.obtaren.user.api.UserService
import com.obtaren.user.api.bean.ApiFavoriteGoodsListBean
import com.obtaren.user.bean.FavoriteGoods
import io.reactivex.Observable
import mvp.BaseModel

class GoodsFavoriteListModel : BaseModel() {
    /**
     * Key for cancelling list requests; the presenter overwrites it with its own tag right after
     * construction.
     */
    var tag = "GoodsFavoriteListModel"

    /**
     * The service instance is created by API.getInstance on first access of userService, not when
     * the model is built.
     */
    private val userServiceLazy = lazy { API.getInstance(UserService::class.java) }

    private val userService: UserService by userServiceLazy

    /**
     * Only items whose isSelected is true are sent. If nothing is selected, the request still goes
     * out with an empty id string.
     */
    fun deleteFavorites(dataList: List<FavoriteGoods>, listener: FavoriteListListener) {
        val finalList = ArrayList<FavoriteGoods>()
        for (data in dataList) {
            if (data.isSelected) {
                finalList.add(data)
            }
        }
        // Commas go between ids only, so selected commonIds 11 and 12 become "11,12" with no
        // leading or trailing comma.
        var goodsId = ""
        for (fg in finalList) {
            if (goodsId.isNotEmpty()) {
                goodsId += ","
            }
            goodsId += fg.goodsCommon.commonId
        }

        ApiUtils.request(
            this,
            userService.delFavGoods(goodsId),
            object : ApiCallback<BaseApiDataBean> {
                override fun onSuccess(result: ApiResult<BaseApiDataBean>) =
                    listener.onDeleteSucceeded()

                // Any failure is turned into a message by ApiUtils.getRequestMsg, and result may
                // be null here.
                override fun onFail(
                    code: Int,
                    result: ApiResult<BaseApiDataBean>?,
                    e: Throwable?
                ) =
                    listener.onDeleteFailed(ApiUtils.getRequestMsg(result))
            }
        )
    }

    fun loadFavorites(
        pageIndex: Int,
        type: String,
        categoryId: String?,
        listener: FavoriteListListener
    ) {
        // Only a first-page load cancels, so loading pages 2 and later leaves earlier requests
        // running.
        if (pageIndex == 1) {
            ApiManager.getInstance().cancel(tag)
        }
        val request: Observable<ApiResult<ApiFavoriteGoodsListBean>> =
            if (DealerMode.isDealerMode()) {
                userService.getDealerFavGoodsList(pageIndex, 20, type, categoryId)
            } else {
                userService.getFavGoodsList(pageIndex, 20, type, categoryId)
            }
        // Registered under tag, the same key the cancel call above uses.
        ApiUtils.request(
            tag,
            request,
            object : ApiCallback<ApiFavoriteGoodsListBean> {
                override fun onSuccess(result: ApiResult<ApiFavoriteGoodsListBean>) {
                    // A response without pageEntity cannot tell whether more pages exist, so it is
                    // reported as a load failure.
                    if (result.response == null || result.response.pageEntity == null) {
                        onFail(0, null, null)
                    } else {
                        listener.onFavoritesLoaded(result.response)
                    }
                }

                override fun onFail(
                    code: Int,
                    result: ApiResult<ApiFavoriteGoodsListBean>?,
                    e: Throwable?
                ) {
                    listener.onLoadFailed()
                }
            }
        )
    }
}
