/*
 * Turns a purchase on the card goods detail fragment into a create-order request, and on success
 * opens payment. buyGoods shows loading, builds a "buyData" parameter from the store's currency,
 * the goods id and the count, stores commonId, and calls OrderModel.createOrder2 with this
 * presenter as callback. OrderModel then calls onOrderCreated or onOrderError. commonId is shared
 * between the request and its reply, so a second buyGoods before the first reply replaces it.
 */
package app.callback

import com.obtaren.common.api.bean.ApiCreateOrderBean
import com.obtaren.common.bean.GoodsVo
import com.obtaren.goods.ui.detail.card.CardGoodsDetailFragment
import app.order.list.GoodsPriceCalculator
import member.MemberCache
import search.OrderNavigator
import mvp.BasePresenter
import store.StoreUtils

class CardGoodsDetailPresenter(view: CardGoodsDetailFragment) :
    BasePresenter<CardGoodsDetailFragment, OrderModel>(view), CreateOrderCallback {
    private var commonId: String = ""

    /**
     * Each call is null-safe, so a detached view just skips these UI updates.
     */
    override fun onOrderError(msg: String) {
        getView()?.dismissLoadingDialog()
        getView()?.showToastText(msg)
        getView()?.onCreateOrderFail()
    }

    override fun onOrderCreated(apiCreateOrderBean: ApiCreateOrderBean) {
        // With no view there is no activity to start payment from, so nothing happens.
        if (getView() == null) {
            return
        }
        getView()?.onCreateOrderSuccess()
        getView()?.dismissLoadingDialog()
        val token = MemberCache.getToken2()
        val place = 9
        OrderNavigator.startPay(getView()?.activity, token, commonId, place, apiCreateOrderBean, false, false)
    }

    fun buyGoods(goodsVo: GoodsVo, goodsId: String, count: Int) {
        if (getView() == null) {
            return
        }
        getView()?.onCreateOrderStart()
        getView()?.showLoadingDialog()

        val storeId: String = goodsVo.storeId
        val currency: String = StoreUtils.getCurrency(storeId)
        val buyData = GoodsPriceCalculator.getVirtualGoodsBuyData(currency, storeId, goodsId, count, "")
        val params = HashMap<String, Any>()
        params["buyData"] = buyData

        // Stored before the request so onOrderCreated can pass the same id to
        // OrderNavigator.startPay.
        commonId = goodsVo.commonId
        getModel().createOrder2(commonId, params, this@CardGoodsDetailPresenter)
    }
}
