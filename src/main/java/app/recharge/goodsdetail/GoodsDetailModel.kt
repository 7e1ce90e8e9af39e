/*
 * Fetches one goods detail by commonId from the goods service and passes the outcome to a
 * GoodsDetailListener. The service is created on first use through the lazy delegate. Success
 * forwards the response as is, and any failure calls onGoodsDetailFailed without passing code or
 * error.
 */
package app.recharge.goodsdetail

import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.goods.api.GoodsService
import com.obtaren.goods.api.bean.ApiGoodsDetailDataBean
import mvp.BaseModel

class GoodsDetailModel : BaseModel() {
    private val serviceLazy: Lazy<GoodsService> = lazy { API.getInstance(GoodsService::class.java) }
    private val service: GoodsService by serviceLazy
    fun loadGoodsDetail(commonId: String, listener: GoodsDetailListener) {
        ApiUtils.request(
            this,
            service.getGoodsDetail(commonId),
            object : ApiCallback<ApiGoodsDetailDataBean> {
                override fun onFail(
                    code: Int,
                    result: ApiResult<ApiGoodsDetailDataBean>?,
                    e: Throwable?
                ) {
                    // The code, result and exception are dropped, so the listener cannot tell one
                    // kind of failure from another.
                    listener.onGoodsDetailFailed()
                }

                override fun onSuccess(result: ApiResult<ApiGoodsDetailDataBean>) =
                    listener.onGoodsDetailLoaded(result.response)

            }
        )
    }
}
