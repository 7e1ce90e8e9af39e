/*
 * Wraps the shopping cart's network calls: each public method sends one request through
 * ApiUtils.request, tagged with this model, and turns the response into calls on a CartView
 * listener. Three services are created lazily from API.getInstance, so a service is only built
 * when a request first needs it. Results flow one way: the request goes out, the callback reads
 * the response bean, and exactly one listener method is called per branch. Loading the cart list
 * first cancels work under this model's tag, so it relies on every request here using the same
 * tag.
 */
package app.shoppingcart

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiManager
import com.obtaren.api.base.ApiResult
import com.obtaren.api.bean.BaseApiDataBean
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.api.CommonService
import com.obtaren.common.api.bean.ApiGuessYouLikeDataBean
import com.obtaren.common.bean.GuessYouLikeImage
import com.obtaren.order.api.OrderService
import com.obtaren.order.api.bean.ApiConfirmOrderBean
import com.obtaren.shoppingcart.api.ShoppingCartService
import com.obtaren.shoppingcart.api.bean.ApiFreeShippingPromptDataBean
import com.obtaren.shoppingcart.api.bean.ApiIndexShoppingCartListDataBean
import mvp.BaseModel

class ShoppingCartModel : BaseModel() {
    /**
     * Built on first use by shoppingCartService(); later calls reuse the same instance.
     */
    private val shoppingCartLazy = lazy {
        API.getInstance(ShoppingCartService::class.java)
    }
    private fun shoppingCartService(): ShoppingCartService = shoppingCartLazy.value
    private val commonLazy =
        lazy { API.getInstance(CommonService::class.java) }
    private fun commonService(): CommonService = commonLazy.value

    private val orderLazy =
        lazy { API.getInstance(OrderService::class.java) }

    private fun orderService(): OrderService = orderLazy.value

    /**
     * Reports the free-shipping state for the params built by the caller. A response without
     * shippingReminderVo is treated like a failure and goes to onRequestFailed.
     */
    fun requestFreeShippingPrompt(params: HashMap<String, Any>, listener: CartView) {
        ApiUtils.request(
            this,
            shoppingCartService().freeShippingPrompt(params),
            object : ApiCallback<ApiFreeShippingPromptDataBean> {
                override fun onSuccess(result: ApiResult<ApiFreeShippingPromptDataBean>?) {
                    // Null when result, response or the reminder object is missing, which sends
                    // the flow to the else branch.
                    val shipReminder = result?.response?.shippingReminderVo
                    if (shipReminder != null) {
                        listener.updateFreeShippingPrompt(
                            shipReminder.isAppearFreeShippingPrompt,
                            shipReminder.shippingPrice,
                            shipReminder.surplus
                        )
                    } else {
                        // Passes the result on so ApiUtils can derive a message even though the
                        // request itself succeeded.
                        listener.onRequestFailed(ApiUtils.getRequestMsg(result))
                    }
                }

                override fun onFail(
                    errorCode: Int,
                    result: ApiResult<ApiFreeShippingPromptDataBean>?,
                    throwable: Throwable?
                ) {
                    listener.onRequestFailed(ApiUtils.getRequestMsg(result))
                }
            })
    }

    /**
     * 请求猜你喜欢商品接口
     *
     * @param page     页码
     * @param pageSize 页大小
     */
    fun requestGuessYouLike(page: Int, pageSize: Int, listener: CartView) {
        // Loads one page of recommended goods and tells the listener whether another page is
        // likely.
        ApiUtils.request(
            this,
            commonService().getGuessYouLikeGoodsList(page, pageSize),
            object : ApiCallback<ApiGuessYouLikeDataBean> {
                override fun onSuccess(result: ApiResult<ApiGuessYouLikeDataBean>) {
                    // A missing list is reported as an empty page with hasMore false, which ends
                    // paging rather than signalling an error.
                    if (result.response.goodsCommonList == null) {
                        listener.showGuessYouLike(ArrayList(), false)
                        return
                    }
                    val commonList = result.response.goodsCommonList
                    val data = ArrayList<MultiItemEntity>()

                    // Only the first page gets the GuessYouLikeImage header, so appended pages do
                    // not repeat it.
                    if (page == 1) {  // 第一页 添加猜你喜欢图片
                        data.add(GuessYouLikeImage())
                    }
                    data.addAll(commonList)

                    // A full page suggests more data: with pageSize 20, 20 items gives true and 13
                    // items gives false. A last page of exactly 20 still reports true, and the
                    // next request returns fewer.
                    val hasMore = commonList.size == pageSize

                    listener.showGuessYouLike(data, hasMore)
                }

                override fun onFail(
                    errorCode: Int,
                    result: ApiResult<ApiGuessYouLikeDataBean>?,
                    throwable: Throwable?
                ) {
                    // Sends no message to the listener, which is expected to undo its own page
                    // counter.
                    listener.onGuessLoadFailed()
                }
            })
    }

    fun requestConfirmOrder(hashMap: HashMap<String, Any>, listener: CartView) {
        ApiUtils.request(
            this, orderService().getConfirmOrderInfo(hashMap),
            object : ApiCallback<ApiConfirmOrderBean> {
                override fun onSuccess(result: ApiResult<ApiConfirmOrderBean>?) {
                    // A null result produces no listener call, so a loading indicator shown by the
                    // caller stays up.
                    result?.let { it ->
                        listener.onConfirmOrderSuccess(it.response)
                    }
                }

                override fun onFail(
                    errorCode: Int,
                    result: ApiResult<ApiConfirmOrderBean>?,
                    throwable: Throwable?
                ) {
                    listener.onConfirmOrderFailed(ApiUtils.getRequestMsg(result))
                }

            }
        )
    }

    /**
     * 收藏商品
     * @param commonIds 收藏商品的commonId集合，用逗号分隔
     */
    fun likeGoods(commonIds: String, listener: CartView) {
        // Sends the comma-joined ids in one request; success is reported without inspecting the
        // response body.
        ApiUtils.request(
            this,
            shoppingCartService().like(commonIds),
            object : ApiCallback<BaseApiDataBean> {
                override fun onSuccess(result: ApiResult<BaseApiDataBean>?) {
                    listener.onCollectSuccess()
                }

                override fun onFail(
                    errorCode: Int,
                    result: ApiResult<BaseApiDataBean>?,
                    throwable: Throwable?
                ) {
                    listener.onCollectFailed(ApiUtils.getRequestMsg(result))
                }
            })
    }

    fun loadShoppingCart(listener: CartView) {
        // Uses the same tag that every request in this model passes to ApiUtils.request, so the
        // previous cart list request does not race the new one.
        ApiManager.getInstance().cancel(this)
        ApiUtils.request(
            this,
            shoppingCartService().shoppingCartList,
            object : ApiCallback<ApiIndexShoppingCartListDataBean> {
                override fun onSuccess(result: ApiResult<ApiIndexShoppingCartListDataBean>) {
                    // The response is read without a null check, unlike the nullable results
                    // handled in the other callbacks.
                    listener.showCartList(result.response)
                }

                override fun onFail(
                    errorCode: Int,
                    result: ApiResult<ApiIndexShoppingCartListDataBean>?,
                    throwable: Throwable?
                ) {
                    listener.onCartLoadFailed()
                }
            })
    }

}
