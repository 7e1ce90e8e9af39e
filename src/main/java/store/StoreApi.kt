/*
 * Makes the store screen's network calls and sends each result to a StoreListener. Each public
 * method picks one StoreService observable based on a flag and passes it to ApiUtils.request with
 * a small callback that turns success or failure into one listener method. The service is created
 * lazily through API.getInstance on first use.
 */
package store

import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.store.api.StoreService
import com.obtaren.store.api.bean.ApiStoreInfoBean
import com.obtaren.user.api.bean.ApiFavStatusBean
import com.obtaren.user.bean.VoucherList
import dealer.DealerMode
import mvp.BaseModel

class StoreApi : BaseModel() {

    private val storeServiceLazy = lazy { API.getInstance(StoreService::class.java) }
    private val storeService by storeServiceLazy

    fun loadStoreInfo(storeId: String, listener: StoreListener) {
        // DealerMode chooses between the dealer and regular store-info endpoints; both report
        // through the same callback.
        val observable = if (DealerMode.isEnabled()) storeService.getDealerStoreInfo(storeId) else storeService.getStoreInfo(storeId)
        ApiUtils.request(this, observable, StoreInfoCallback(listener))
    }

    fun loadVoucher(storeId: String, isMember: Boolean, listener: StoreListener) {
        val observable = if (isMember) storeService.getMemberStoreVoucher(storeId) else storeService.getStoreVoucher(storeId)
        ApiUtils.request(this, observable, VoucherCallback(listener))
    }

    fun toggleFav(storeId: String, isFavorite: Boolean, listener: StoreListener) {
        // isFavorite is the current state: true cancels the favourite, false adds it.
        val observable = if (isFavorite) storeService.cancelStoreFav(storeId) else storeService.addStoreFav(storeId)
        ApiUtils.request(this, observable, FavCallback(listener, isFavorite))
    }

    private class StoreInfoCallback(private val listener: StoreListener) : ApiCallback<ApiStoreInfoBean> {

        override fun onFail(code: Int, result: ApiResult<ApiStoreInfoBean>?, e: Throwable?) {
            listener.onStoreFailed()
        }

        override fun onSuccess(result: ApiResult<ApiStoreInfoBean>?) {
            // A null result ends silently, so the listener gets neither onStoreLoaded nor
            // onStoreFailed.
            if (result == null) return
            listener.onStoreLoaded(result.response)
        }
    }

    private class VoucherCallback(private val listener: StoreListener) : ApiCallback<VoucherList> {

        override fun onFail(code: Int, result: ApiResult<VoucherList>?, e: Throwable?) {

        }

        override fun onSuccess(result: ApiResult<VoucherList>?) {
            if (result == null) return
            listener.onVoucherLoaded(result.response)
        }
    }

    private class FavCallback(private val listener: StoreListener, private val isFav: Boolean) : ApiCallback<ApiFavStatusBean> {
        override fun onFail(code: Int, result: ApiResult<ApiFavStatusBean>?, e: Throwable?) {
            // The failure message comes from ApiUtils.getRequestMsg applied to the possibly null
            // result, and it goes to onError.
            val msg = ApiUtils.getRequestMsg(result)
            listener.onError(msg)
        }

        override fun onSuccess(result: ApiResult<ApiFavStatusBean>) {
            // Reports the flipped state: a call made with isFav false ends in onFavChanged(true,
            // fansNumber).
            listener.onFavChanged(!isFav, result.response.fansNumber)
        }
    }
}
