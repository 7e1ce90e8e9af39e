package app.recharge.goodsdetail;

import com.obtaren.goods.api.bean.ApiGoodsDetailDataBean;

/** Result of the recharge goods' detail request. */
public interface GoodsDetailListener {
    void onGoodsDetailLoaded(ApiGoodsDetailDataBean apiGoodsDetailDataBean);

    /**
     * Carries no reason, so callers only learn that the request failed.
     */
    void onGoodsDetailFailed();
}
