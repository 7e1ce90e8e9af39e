/*
 * Connects the normal goods-detail fragment to CartCountPresenter: refreshCartCount asks the model
 * for the count, and the callback passes the count to the view only while the presenter still
 * holds one.
 */
package app.goodsdetail

import mvp.BasePresenter
import com.obtaren.goods.ui.detail.normal.NormalGoodsDetailFragment

class GoodsDetailCartPresenter(v: NormalGoodsDetailFragment) :
    BasePresenter<NormalGoodsDetailFragment, CartCountPresenter>(v),
    CartCountListener {
    override fun updateShoppingCartCount(count: Int) {
        val view = view ?: return
        view.updateShoppingCartCount(count)
    }

    fun refreshCartCount() {
        model.requestCartCount(this)
    }
}
