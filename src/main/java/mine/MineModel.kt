/*
 * Issues the requests behind the mine screen's data and turns each reply into a MineListener
 * callback. Each method hands a service call and an ApiCallback to ApiUtils.request. The methods
 * are independent of one another and share only the two services. Failures go to a dedicated fail
 * callback or to onError, except for the message count, where failures are dropped.
 */
package mine

import app.util.LanguageUtils
import dealer.DealerMode
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.api.CommonService
import com.obtaren.common.api.bean.ApiGuessYouLikeDataBean
import com.obtaren.user.api.UserService
import com.obtaren.user.api.bean.ApiIndexMineDataBean
import com.obtaren.user.api.bean.ApiWalletBean
import com.obtaren.user.bean.MessageCountJson
import mvp.BaseModel

class MineModel : BaseModel() {

    /**
     * The service is obtained from API on first use and reused by every later request.
     */
    private val userService: UserService by lazy {
        API.getInstance(UserService::class.java)
    }

    private val commonService: CommonService by lazy {
        API.getInstance(CommonService::class.java)
    }

    /**
     * The caller owns paging: pageNumber and pageSize are passed through unchanged, and pageSize
     * is also used to judge whether more pages exist.
     */
    fun requestGuessYouLike(pageNumber: Int, pageSize: Int, listener: MineListener) {
        ApiUtils.request(this, commonService.getGuessYouLikeGoodsList(pageNumber, pageSize), object : ApiCallback<ApiGuessYouLikeDataBean> {
            // Every failure collapses into onGuessGoodsFail, so the code, result and throwable do
            // not reach the listener.
            override fun onFail(code: Int, result: ApiResult<ApiGuessYouLikeDataBean>?, throwable: Throwable?) {
                listener.onGuessGoodsFail()
            }

            override fun onSuccess(result: ApiResult<ApiGuessYouLikeDataBean>) {
                val list = arrayListOf<MultiItemEntity>()
                var hasMore = false
                // A null goods list is still reported as a successful load, with an empty list and
                // hasMore false. For example, with pageSize 20, a reply of 20 items gives hasMore
                // true and a reply of 13 gives false.
                if (result.response.goodsCommonList != null) {
                    list.addAll(result.response.goodsCommonList)
                    // A full page means more items may follow
                    hasMore = list.size == pageSize
                }
                listener.onGuessGoodsLoaded(list, hasMore)
            }
        })
    }

    fun requestUserInfo(listener: MineListener) {
        ApiUtils.request(this, userService.userInfo, object : ApiCallback<ApiIndexMineDataBean> {
            override fun onFail(code: Int, result: ApiResult<ApiIndexMineDataBean>?, throwable: Throwable?) {
                listener.onError(ApiUtils.getRequestMsg(result))
            }

            override fun onSuccess(result: ApiResult<ApiIndexMineDataBean>) {
                // A reply without a body is routed through onFail with code 0, so the listener
                // receives onError rather than null data.
                val response = result.response ?: run {
                    onFail(0, result, null)
                    return
                }
                listener.onMineData(response)
            }
        })
    }

    fun requestMessageCount(listener: MineListener) {
        ApiUtils.request(this, userService.memberMessageCount, object : ApiCallback<MessageCountJson> {
            // Failures are ignored, so no callback fires and whatever badges the view already
            // shows stay as they are.
            override fun onFail(code: Int, result: ApiResult<MessageCountJson>?, throwable: Throwable?) {
            }

            override fun onSuccess(result: ApiResult<MessageCountJson>) {
                listener.onMessageCount(result.response)
            }
        })
    }

    fun requestWallet(listener: MineListener) {
        // Dealer accounts use the dealer wallet endpoint, and both endpoints receive the current
        // language.
        val api = if (DealerMode.isDealer()) {
            userService.getDealerWallet(LanguageUtils.getLanguage())
        } else {
            userService.getWallet(LanguageUtils.getLanguage())
        }
        ApiUtils.request(this, api, object : ApiCallback<ApiWalletBean> {
            override fun onFail(code: Int, result: ApiResult<ApiWalletBean>?, throwable: Throwable?) {
                listener.onWalletFail()
            }

            override fun onSuccess(result: ApiResult<ApiWalletBean>) {
                // Only payDatas is passed on to the listener.
                listener.onWallet(result.response.payDatas)
            }
        })
    }
}
