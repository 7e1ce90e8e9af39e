/*
 * Sends the create-order request through ApiUtils and turns its result into calls on a
 * CreateOrderCallback. Both services are created lazily from API.getInstance on first use.
 */
package app.callback

import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.api.bean.ApiCreateOrderBean
import com.obtaren.goods.api.GoodsService
import com.obtaren.order.api.OrderService
import mvp.BaseModel

class OrderModel : BaseModel() {
    private val goodsService : GoodsService by lazy { API.getInstance(GoodsService::class.java) }
    private val orderService : OrderService by lazy { API.getInstance(OrderService::class.java) }

    fun createOrder2(commonId: String, map: HashMap<String, Any>, listener: CreateOrderCallback) {
        val observable = orderService.createOrder(map)
        ApiUtils.request(this, observable, object :
            ApiCallback<ApiCreateOrderBean> {
            override fun onFail(
                code: Int,
                result: ApiResult<ApiCreateOrderBean>?,
                throwable: Throwable?
            ) {
                // The failure code and throwable are not used; only the message taken from the
                // result reaches the listener.
                val msg = ApiUtils.getRequestMsg(result as ApiResult<*>?)
                listener.onOrderError(msg)
            }

            override fun onSuccess(result: ApiResult<ApiCreateOrderBean>?) {
                // A null result or a null response returns here without calling the listener, so
                // the caller gets neither onOrderCreated nor onOrderError.
                if (result == null) {
                    return
                }
                if (result.response == null) {
                    return
                }
                listener.onOrderCreated(result.response)
            }
        })
    }
}
