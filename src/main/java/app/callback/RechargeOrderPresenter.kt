package app.callback

import app.order.list.GoodsPriceCalculator
import com.obtaren.base.BaseActivity
import com.obtaren.common.api.bean.ApiCreateOrderBean
import com.obtaren.common.bean.GoodsVo
import member.MemberCache
import mvp.BasePresenter
import search.OrderNavigator

/**
 * Buys a virtual goods of the recharge screens (mobile top-up, game) as CardGoodsDetailPresenter.buyGoods
 * does: one order of the given type for the SKU, count and voucher, then the pay screen.
 */
class RechargeOrderPresenter(view: BaseActivity) :
    BasePresenter<BaseActivity, OrderModel>(view), CreateOrderCallback {
    /**
     * Set by the latest buyGoods call and read when the pay screen opens. It is empty until the
     * first order is started.
     */
    private var commonId: String = ""

    /**
     * Closes the loading dialog that buyGoods opened. Does nothing once the view is gone.
     */
    override fun onOrderError(errorText: String) {
        getView()?.dismissLoadingDialog()
        getView()?.showToastText(errorText)
    }

    override fun onOrderCreated(bean: ApiCreateOrderBean) {
        // Without a view the screen is gone, so no pay screen opens for the created order.
        val view = getView() ?: return
        view.dismissLoadingDialog()
        OrderNavigator.startPay(view, MemberCache.getToken2(), commonId, 9, bean, false, false)
    }

    /** A top-up sends the number it recharges as rechargeMobile. */
    fun buyGoods(orderType: Int, goodsVo: GoodsVo, goodsId: String, count: Int, voucherId: String, rechargeMobile: String?) {
        val view = getView() ?: return
        view.showLoadingDialog()
        val params = HashMap<String, Any>()
        params["buyData"] = GoodsPriceCalculator.getVirtualGoodsBuyData(orderType, goodsVo.storeId, goodsId, count, voucherId)
        // Only a top-up adds rechargeMobile. With null the key is left out rather than sent empty.
        rechargeMobile?.let { params["rechargeMobile"] = it }
        // Set before the request, so onOrderCreated passes this order's commonId to the pay
        // screen.
        commonId = goodsVo.commonId
        getModel().createOrder2(commonId, params, this)
    }
}
