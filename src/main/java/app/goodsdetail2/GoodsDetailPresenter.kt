/*
 * Issues the network requests behind a goods detail screen (adding to the cart, loading addresses,
 * freight, favourite status, the browse list and store vouchers, and confirming an order) and
 * turns each outcome into a call on a GoodsDataListener. Each method builds one service call,
 * hands it to ApiUtils.request with this presenter as the first argument, and reports back through
 * an anonymous ApiCallback. The service proxies are created lazily and then kept for the
 * presenter's life. Cart, freight and favourite-check choose a dealer or a regular endpoint by
 * asking DealerMode at call time. The methods share no state other than the services, and they can
 * be called in any order.
 */
package app.goodsdetail2

import mvp.BaseModel
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.bean.BaseApiDataBean
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.bean.Address
import com.obtaren.common.bean.VoucherBean
import com.obtaren.goods.api.GoodsService
import com.obtaren.goods.api.bean.ApiFreightBean
import com.obtaren.order.api.OrderService
import com.obtaren.order.api.bean.ApiConfirmOrderBean
import com.obtaren.shoppingcart.api.ShoppingCartService
import com.obtaren.shoppingcart.api.bean.ApiSkuCountDataBean
import com.obtaren.store.api.StoreService
import com.obtaren.user.api.UserService
import com.obtaren.user.api.bean.ApiAddressListDataBean
import com.obtaren.user.api.bean.ApiFavStatusBean
import com.obtaren.user.api.bean.ApiGoodsBrowseListBean
import com.obtaren.user.bean.VoucherList
import dealer.DealerMode

class GoodsDetailPresenter : BaseModel() {
    /**
     * Each service is built by API.getInstance only when first touched; `by lazy` runs that once,
     * so later requests reuse the same instance.
     */
    private val userService: UserService by lazy {
        API.getInstance<UserService>(UserService::class.java)
    }
    private val storeService: StoreService by lazy {
        API.getInstance<StoreService>(StoreService::class.java)
    }
    private val goodsService: GoodsService by lazy {
        API.getInstance<GoodsService>(GoodsService::class.java)
    }
    private val shoppingCartService: ShoppingCartService by lazy {
        API.getInstance<ShoppingCartService>(ShoppingCartService::class.java)
    }
    private val orderService: OrderService by lazy {
        API.getInstance<OrderService>(OrderService::class.java)
    }

    /**
     * The params map is forwarded unchanged to whichever cart endpoint is chosen, so its keys must
     * suit both endpoints.
     */
    fun addToCart(
        params: HashMap<String, Any>,
        listener: GoodsDataListener
    ) {
        // Dealers use their own cart endpoint
        val api = when (DealerMode.isDealer()) {
            true -> shoppingCartService.dealerAddShoppingCart(params)
            else -> shoppingCartService.addShoppingCart(params)
        }
        ApiUtils.request(
            this,
            api,
            object : ApiCallback<ApiSkuCountDataBean?> {
                override fun onSuccess(result: ApiResult<ApiSkuCountDataBean?>) {
                    // A success without a body still counts as success: a null response gives
                    // onAddCartSuccess(0) rather than a failure.
                    val skuCount: Int = if (result.response == null) 0 else result.response!!.skuCount
                    listener.onAddCartSuccess(skuCount)
                }

                override fun onFail(
                    code: Int,
                    result: ApiResult<ApiSkuCountDataBean?>?,
                    e: Throwable?
                ) {
                    // The result may be null here, so the message comes entirely from
                    // ApiUtils.getRequestMsg.
                    val requestMsg: String = ApiUtils.getRequestMsg(result)
                    listener.onAddCartFail(requestMsg)
                }
            }
        )
    }

    fun loadAddressList(listener: GoodsDataListener) {
        ApiUtils.request(this, userService.addressList, object : ApiCallback<ApiAddressListDataBean> {
            override fun onSuccess(result: ApiResult<ApiAddressListDataBean>?) {
                // A missing result or an empty body is reported through onAddressListFail.
                val response = result?.response
                if (response == null) {
                    listener.onAddressListFail()
                    return
                }
                // An empty list is still delivered through onAddressListLoaded; only a missing
                // body counts as failure.
                val addressList: List<Address> = response.addressList
                listener.onAddressListLoaded(addressList)
            }

            override fun onFail(code: Int, result: ApiResult<ApiAddressListDataBean>?, e: Throwable?) {
                listener.onAddressListFail()
            }
        })
    }

    /**
     * The params map goes straight to getConfirmOrderInfo without any checks here.
     */
    fun confirmOrder(params: HashMap<String, Any>, listener: GoodsDataListener) {
        ApiUtils.request(this, orderService.getConfirmOrderInfo(params),
            object : ApiCallback<ApiConfirmOrderBean> {
                override fun onFail(
                    code: Int,
                    result: ApiResult<ApiConfirmOrderBean>?,
                    e: Throwable?
                ) {
                    // Every failure reaches onConfirmOrderFail, whether or not it carries a result.
                    val requestMsg: String = ApiUtils.getRequestMsg(result)
                    listener.onConfirmOrderFail(requestMsg)
                }

                override fun onSuccess(result: ApiResult<ApiConfirmOrderBean>?) {
                    // A null result ends the call silently, so neither onConfirmOrderSuccess nor
                    // onConfirmOrderFail is called.
                    result ?: return
                    val response: ApiConfirmOrderBean = result.response
                    listener.onConfirmOrderSuccess(response)
                }
            })
    }

    fun loadFreight(
        commonId: String, goodsId: String, address: Address, listener: GoodsDataListener
    ) {
        val api = when (DealerMode.isDealer()) {
            // The address's availableAreaId is sent as a string, and both branches pass the
            // literal 1 as the third argument.
            true -> goodsService.getDealerFreight(commonId, address.availableAreaId.toString(), 1, goodsId)
            else -> goodsService.getFreight(commonId, address.availableAreaId.toString(), 1, goodsId)
        }
        ApiUtils.request(
            this,
            api,
            object : ApiCallback<ApiFreightBean> {
                override fun onSuccess(result: ApiResult<ApiFreightBean>?) {
                    // A null result reports nothing, while a result with a null body reports
                    // onFreightFail.
                    result ?: return
                    if (result.response == null) {
                        listener.onFreightFail()
                    } else {
                        // The address that was requested is handed back with the freight, so the
                        // listener can match the price to its address.
                        listener.onFreightLoaded(address, result.response)
                    }
                }

                override fun onFail(code: Int, result: ApiResult<ApiFreightBean>?, e: Throwable?) {
                    listener.onFreightFail()
                }
            }
        )
    }

    fun checkFavorite(
        commonId: String, isDealer: Boolean, listener: GoodsDataListener
    ) {
        // The endpoint depends on DealerMode, not on the isDealer argument, which is only passed
        // back to onFavoriteStatus.
        val api = if (DealerMode.isDealer()) goodsService.isGoodsFavorite(commonId) else goodsService.isFavorite(commonId)
        ApiUtils.request(this, api,
            object : ApiCallback<ApiFavStatusBean?> {
                override fun onSuccess(result: ApiResult<ApiFavStatusBean?>?) {
                    // A success with no body ends without calling the listener, so neither the
                    // status nor an error is reported.
                    if (result!!.response == null) {
                        return
                    }
                    // Only isExist equal to 1 means favourited; any other value, such as 0, gives
                    // false.
                    val isFavorite: Boolean = result.response!!.isExist == 1
                    listener.onFavoriteStatus(isFavorite, isDealer)
                }

                override fun onFail(
                    code: Int,
                    result: ApiResult<ApiFavStatusBean?>?,
                    e: Throwable?
                ) {
                    val requestMsg: String = ApiUtils.getRequestMsg(result)
                    listener.onFavoriteError(requestMsg)
                }
            }
        )
    }

    fun loadBrowseList(commonId: String, listener: GoodsDataListener) {
        ApiUtils.request(
            this,
            goodsService.getGoodsBrowseList(commonId),
            object : ApiCallback<ApiGoodsBrowseListBean?> {
                override fun onSuccess(result: ApiResult<ApiGoodsBrowseListBean?>?) {
                    result ?: return
                    // The response may be null here and is passed on as it is.
                    listener.onBrowseListLoaded(result.response)
                }

                override fun onFail(
                    code: Int,
                    result: ApiResult<ApiGoodsBrowseListBean?>?,
                    e: Throwable?
                ) {
                    // A failure without a result reports nothing; with a result, the listener gets
                    // onBrowseListLoaded(null), the same call a success with an empty body would
                    // make.
                    result ?: return
                    listener.onBrowseListLoaded(null)
                }
            }
        )
    }

    /**
     * Loads the store's vouchers for the member, identified by storeId.
     */
    fun loadMemberVoucher(storeId: String, listener: GoodsDataListener) {
        ApiUtils.request(
            this,
            storeService.getMemberStoreVoucher(storeId),
            object : ApiCallback<VoucherList> {
                override fun onSuccess(result: ApiResult<VoucherList>) {
                    // The template list is read straight from the response, with no check for a
                    // missing body.
                    val voucherList: List<VoucherBean> = result.response.voucherTemplateList
                    listener.onVoucherListLoaded(voucherList)
                }

                override fun onFail(code: Int, result: ApiResult<VoucherList>?, e: Throwable?) {
                    listener.onVoucherFail()
                }
            }
        )
    }

    fun toggleFavorite(
        commonId: String, isFavorite: Boolean, listener: GoodsDataListener
    ) {
        // isFavorite is the current state: true removes the favourite and false adds it.
        val api = if (isFavorite) goodsService.delFavorite(commonId) else goodsService.addFavorite(commonId)
        ApiUtils.request(this, api, object : ApiCallback<BaseApiDataBean> {
            override fun onSuccess(result: ApiResult<BaseApiDataBean>) {
                // The flipped state is reported, so isFavorite true leads to delFavorite and then
                // onFavoriteStatus(false, true); the second argument is always true here, whatever
                // DealerMode says.
                listener.onFavoriteStatus(!isFavorite, true)
            }

            override fun onFail(code: Int, result: ApiResult<BaseApiDataBean>?, e: Throwable?) {
                // Errors from adding and removing both go to onFavoriteError, the same callback
                // that checkFavorite uses.
                val requestMsg: String = ApiUtils.getRequestMsg(result)
                listener.onFavoriteError(requestMsg)
            }
        })
    }
}
