/*
 * Presenter for StoreIndexActivity that starts store loads and favourite toggles on StoreApi and,
 * as the StoreListener, passes each result to the activity. Each callback first checks getView()
 * and drops the result when no view is attached.
 */
package store

import android.text.TextUtils
import environment.AppEnvironment
import cart.CartManager
import com.obtaren.store.api.bean.ApiStoreInfoBean
import com.obtaren.store.index.StoreIndexActivity
import com.obtaren.user.bean.VoucherList
import member.MemberCache
import mvp.BasePresenter

class StorePresenter(activity: StoreIndexActivity) : BasePresenter<StoreIndexActivity, StoreApi>(activity), StoreListener {

    fun loadStoreDetail(storeId: String?) {
        // A null or empty id fails at once with no request; otherwise store info and vouchers are
        // requested one after the other, and vouchers use the member variant when logged in.
        if (TextUtils.isEmpty(storeId)) {
            onStoreFailed()
        } else {
            getModel().loadStoreInfo(storeId!!, this)
            getModel().loadVoucher(storeId, MemberCache.isLoggedIn(), this)
        }
    }

    fun toggleFavorite(storeId: String, isFavorite: Boolean) {
        val activity = getView() ?: return
        val manager = CartManager.of(AppEnvironment.getInstance().getCurrentActivity())
        // showLoading and the request run only inside the block passed to execute, and nothing
        // happens when CartManager.of returns null; onError and onFavChanged later hide the
        // loading.
        manager?.execute {
            activity.showLoading()
            getModel().toggleFav(storeId, isFavorite, this)
        }
    }

    override fun onError(msg: String) {
        val activity = getView() ?: return
        activity.hideLoading()
        activity.showToast(msg)
    }

    override fun onVoucherLoaded(voucherList: VoucherList) {
        val activity = getView() ?: return
        activity.showVouchers(voucherList.voucherTemplateList)
    }

    override fun onStoreFailed() {
        val activity = getView() ?: return
        activity.showLoadFailed()
    }

    override fun onFavChanged(isFav: Boolean, fansNumber: Int) {
        val activity = getView() ?: return
        activity.hideLoading()
        activity.updateFavStatus(isFav, fansNumber)
    }

    override fun onStoreLoaded(apiStoreInfoBean: ApiStoreInfoBean) {
        val activity = getView() ?: return
        activity.showStoreInfo(apiStoreInfoBean)
    }
}
