/*
 * Fetches the shopping-cart SKU count through a ShoppingCartService created on first use, then
 * passes the count to a CartCountListener. GoodsDetailCartPresenter uses this model as its data
 * source.
 */
package app.goodsdetail

import mvp.BaseModel
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.shoppingcart.api.ShoppingCartService
import com.obtaren.shoppingcart.api.bean.ApiSkuCountDataBean

class CartCountPresenter : BaseModel() {
    private val cartServiceLazy = lazy { API.getInstance(ShoppingCartService::class.java) }

    private val cartService: ShoppingCartService
        get() = cartServiceLazy.value

    fun requestCartCount(listener: CartCountListener) {
        ApiUtils.request(this, cartService.requestShoppingCartCount(), object : ApiCallback<ApiSkuCountDataBean> {
            // Failures are ignored, so the listener is not called and the count it last received
            // stays in place.
            override fun onFail(errorCode: Int, result: ApiResult<ApiSkuCountDataBean>?, error: Throwable?) {
            }

            override fun onSuccess(result: ApiResult<ApiSkuCountDataBean>?) {
                // An absent response ends the callback here without notifying the listener.
                val response = result!!.response ?: return
                listener.updateShoppingCartCount(response.skuCount)
            }
        })
    }
}
