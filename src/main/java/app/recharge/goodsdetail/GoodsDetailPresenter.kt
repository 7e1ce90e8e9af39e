package app.recharge.goodsdetail

import com.obtaren.goods.api.bean.ApiGoodsDetailDataBean
import com.obtaren.recharge.ui.mobile.MobileRechargeFragment
import mvp.BasePresenter

/**
 * Passes goods-detail results from GoodsDetailModel to MobileRechargeFragment. A failure is shown
 * as a null detail. Both callbacks do nothing while the view is gone.
 */
class GoodsDetailPresenter(fragment: MobileRechargeFragment) :
    BasePresenter<MobileRechargeFragment, GoodsDetailModel>(
        fragment
    ), GoodsDetailListener {
    override fun onGoodsDetailLoaded(apiGoodsDetailDataBean: ApiGoodsDetailDataBean) =
        getView()?.showGoodsDetail(apiGoodsDetailDataBean.goodsDetail) ?: Unit

    override fun onGoodsDetailFailed() =
        getView()?.showGoodsDetail(null) ?: Unit

    fun loadGoodsDetail(commonId: String) = getModel().loadGoodsDetail(commonId, this)
}
