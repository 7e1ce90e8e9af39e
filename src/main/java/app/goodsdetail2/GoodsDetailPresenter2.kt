/*
 * Presenter for a goods detail fragment. The fragment calls the request methods, which pass the
 * work to the model with this presenter as the GoodsDataListener, and the model's callbacks then
 * update the view. The commonId and storeId fields are set by setGoodsInfo and are read later by
 * loadBrowseList, onAddressListLoaded, the favorite event and the cart events, so setGoodsInfo
 * must run first or those calls use empty strings. Most callbacks return at once when view() is
 * null, so a result that arrives after the fragment is gone changes nothing.
 */
package app.goodsdetail2

import android.text.TextUtils
import app.util.NumberFormatter
import com.alibaba.fastjson.JSONObject
import com.obtaren.common.bean.Address
import com.obtaren.common.bean.GoodsSku
import com.obtaren.common.bean.VoucherBean
import com.obtaren.goods.api.bean.ApiFreightBean
import com.obtaren.goods.ui.detail.normal.fragment.detail.DetailFragment
import com.obtaren.order.api.bean.ApiConfirmOrderBean
import com.obtaren.user.api.bean.ApiGoodsBrowseListBean
import dealer.DealerMode
import event.EventMessage
import goods.R
import mvp.BasePresenter
import org.greenrobot.eventbus.EventBus

class GoodsDetailPresenter2(v: DetailFragment) : BasePresenter<DetailFragment, GoodsDetailPresenter>(v), GoodsDataListener {
    private fun view() = getView()
    private fun model() = getModel()
    private var commonId = ""
    private var sku: GoodsSku? = null
    private var storeId: String = ""
    /**
     * Resolved from the view's resources the first time freightPrefix is read and cached after
     * that, so the first read must happen while the view is attached.
     */
    private val freightPrefixLazy = lazy { view().resources.getString(R.string.spa_from) }
    private val freightPrefix: String by freightPrefixLazy

    fun loadAddressList() {
        if (view() == null) return
        model().loadAddressList(this)
    }

    /**
     * The request is sent even when there is no view; only the loading dialog depends on the view
     * being present.
     */
    fun confirmOrder(hashMap: HashMap<String, Any>) {
        model().confirmOrder(hashMap, this)
        if (view() == null) {
            return
        }
        view().showLoadingDialog()
    }

    override fun onBrowseListLoaded(bean: ApiGoodsBrowseListBean?) {
        if (view() == null) return
        view().showBrowseList(bean)
    }

    override fun onConfirmOrderFail(str: String) {
        if (view() == null) {
            return
        }
        view().dismissLoadingDialog()
        view().showConfirmOrderError(str)
    }

    override fun onConfirmOrderSuccess(apiConfirmOrderBean: ApiConfirmOrderBean) {
        if (view() == null) {
            return
        }
        view().dismissLoadingDialog()
        view().toConfirmOrder(apiConfirmOrderBean)
    }

    /**
     * A null address returns before any request is made. When shouldHideLoading is true the dialog
     * is never shown, but onFreightLoaded and onFreightFail still dismiss it.
     */
    fun loadFreight(commonId: String, address: Address?, shouldHideLoading: Boolean) {
        if (view() == null || address == null) {
            return
        }
        if (!shouldHideLoading) {
            view().showLoadingDialog()
        }
        model().loadFreight(commonId, view().selectedSkuId(), address, this@GoodsDetailPresenter2)
    }

    /**
     * The freight lookup started here uses the stored commonId and shows no loading dialog.
     */
    override fun onAddressListLoaded(addressList: List<Address>) {
        if (view() == null) return
        if (addressList.isNotEmpty()) {
            // Prefer the default address, otherwise take the first one
            val address = addressList.firstOrNull { it.isDefault == 1 } ?: addressList[0]
            view().showAddress(address)
            model().loadFreight(commonId, view().selectedSkuId(), address, this)
            return
        }
        // An empty list shows no address and starts no freight lookup; only the buy state is
        // restored.
        view().restoreBuyState()
    }

    override fun onFreightLoaded(address: Address, apiFreightBean: ApiFreightBean) {
        if (view() == null) return
        view().dismissLoadingDialog()
        val deliveryTime = apiFreightBean.getDeliveryTime()
        val allowSend = apiFreightBean.allowSend
        val freightAmountInCent = apiFreightBean.freightAmount
        val freightResult: String
        // Any allowSend other than 1 takes the else branch, which shows the arrival-notice text
        // with the freight row forced visible.
        if (allowSend == 1) {
            view().restoreBuyState()
            // Only an amount of exactly 0 shows the free-of-charge text. A null amount falls
            // through to the prefixed, formatted branch.
            if (freightAmountInCent != null && freightAmountInCent == 0L) {
                freightResult = view().resources.getString(R.string.spa_free_of_charge)
            } else {
                freightResult = freightPrefix + NumberFormatter.formatLong(freightAmountInCent)
            }
            view().showFreight(freightResult, deliveryTime, apiFreightBean.isVirtual == 1, apiFreightBean.isShowFreight)
            // Storehouses are shown only when DealerMode reports them as visible.
            if (DealerMode.isStorehouseVisible()) {
                view().showStorehouses(apiFreightBean.validStorehouse)
            }
            view().restoreBuyState()
        } else {
            val availableResult = view().resources.getString(R.string.daoHuoTongZhi)
            view().showFreight(availableResult, deliveryTime, apiFreightBean.isVirtual == 1, true)
            view().showArrivalNotice()
        }
        // The address is shown last on both branches, after the freight text.
        view()?.showAddress(address)
    }

    /**
     * On failure the address is cleared and the freight shows "--" with an empty delivery time.
     */
    override fun onFreightFail() {
        view()?.dismissLoadingDialog()
        view()?.showAddress(null)
        view()?.showFreight("--", "", false, true)
    }

    override fun onAddressListFail() {
    }

    fun checkFavorite(commonId: String) {
        if (view() == null) return
        // The false passed here is the model's second argument, separate from the toggle path.
        model().checkFavorite(commonId, false, this)
    }

    fun loadBrowseList() {
        model().loadBrowseList(commonId, this)
    }

    fun loadMemberVoucher(storeId: String) {
        model().loadMemberVoucher(storeId, this)
    }

    override fun onVoucherFail() {
        if (view() == null) return
        view().hideVouchers()
    }

    override fun onVoucherListLoaded(voucherList: List<VoucherBean>) {
        if (view() == null) return
        if (voucherList.isEmpty()) {
            view().hideVouchers()
        } else {
            view().showVouchers(voucherList)
        }
    }

    fun toggleFavorite(commonId: String, isFavorite: Boolean) {
        if (view() == null) return
        view().showLoadingDialog()
        model().toggleFavorite(commonId, isFavorite, this)
    }

    /**
     * The event payload carries the stored commonId, not an argument. The refresh event and the
     * toast are produced only when showToast is true, and the toast text depends on whether the
     * item is now a favorite.
     */
    override fun onFavoriteStatus(isFavorite: Boolean, showToast: Boolean) {
        if (view() == null) return
        view().dismissLoadingDialog()
        view().setFavoriteState(isFavorite)
        val data: MutableMap<String, Any> = JSONObject()
        data["commonId"] = commonId
        data["boolean"] = isFavorite
        if (showToast) {
            EventBus.getDefault().post(EventMessage("EVENT_REFRESH_GOODS_FAVORITE_STATE", data))
            view().showToastText(if (isFavorite) view().getString(R.string.spa_goods_detail_6) else view().getString(R.string.spa_goods_detail_5))
        }
    }

    fun setGoodsInfo(commonId: String, storeId: String) {
        this.commonId = commonId
        this.storeId = storeId
    }

    /**
     * Takes the presenter explicitly so that the delayed lambda in onAddToCartStart can reach the
     * model through it.
     */
    private fun submitAddToCart(v: GoodsDetailPresenter2, hashMap: HashMap<String, Any>) {
        v.model().addToCart(hashMap, v)
    }

    /**
     * Stores the sku and posts the loading event with an image URL sized by a suffix. The cart
     * request is queued on the content view 50 ms later, so it is sent after that event has been
     * posted.
     */
    fun onAddToCartStart(goodsSku: GoodsSku, hashMap: HashMap<String, Any>) {
        if (view() == null) return
        sku = goodsSku
        val imageUrl = "${sku?.imageSrc}@300w_300h"
        postCartLoadingEvent("EVENT_SHOW_ADD_SHOPPING_CART_LOADING", storeId, commonId, imageUrl)
        view().contentView().postDelayed({ submitAddToCart(this, hashMap) }, 50L)
    }

    override fun onFavoriteError(str: String) {
        if (view() == null) return
        view().dismissLoadingDialog()
        view().showToastText(str)
    }

    /**
     * Hides the cart loading state without an image URL before the error is shown.
     */
    override fun onAddCartFail(message: String) {
        if (view() == null) return
        postCartLoadingEvent("EVENT_HIDE_SHOPPING_CART_LOADING", storeId, commonId, null)
        view().showAddCartError(message)
    }

    /**
     * Posts three events in order: add success, refresh of the cart list, and refresh of the cart
     * count carrying the new count.
     */
    override fun onAddCartSuccess(count: Int) {
        if (view() == null) return
        view().showAddCartSuccess()
        postCartLoadingEvent("EVENT_ADD_SHOPPING_CART_SUCCESS", storeId, commonId, null)
        EventBus.getDefault().post(EventMessage("EVENT_REFRESH_SHOPPING_CART_LIST"))
        EventBus.getDefault().post(EventMessage("EVENT_REFRESH_SHOPPING_CART_COUNT", count))
    }

    /**
     * imageUrl is added only when it is non-empty, and source is always the same fixed tag.
     */
    private fun postCartLoadingEvent(op: String, storeId: String, commonId: String, imageUrl: String?) {
        val info = JSONObject()
        info["commonId"] = commonId
        info["storeId"] = storeId
        if (!TextUtils.isEmpty(imageUrl)) {
            info["imageUrl"] = imageUrl
        }
        info["source"] = "NormalGoodsDetailFragment"
        EventBus.getDefault().post(EventMessage(op, info))
    }
}
