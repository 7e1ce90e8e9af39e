/*
 * Connects ShoppingCartFragment to ShoppingCartModel: the fragment calls the public methods, the
 * model reports back through the CartView methods this presenter implements, and each callback
 * forwards to the view if it still exists. The presenter keeps the page counter for recommended
 * goods, advancing it on each load, stepping it back on failure and resetting it when the cart is
 * refreshed. Checkout groups the selected items by store, serialises them as buyData, shows a
 * loading dialog and asks for the free-shipping prompt.
 */
package app.shoppingcart

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.order.api.bean.ApiConfirmOrderBean
import com.obtaren.order.bean.OrderRequestObj
import com.obtaren.shoppingcart.api.bean.ApiIndexShoppingCartListDataBean
import com.obtaren.shoppingcart.bean.CartItemVo
import com.obtaren.shoppingcart.ui.index.ShoppingCartFragment
import mvp.BasePresenter
import res.ShoppingCartStrings

class ShoppingCartPresenter(v: ShoppingCartFragment) :
    BasePresenter<ShoppingCartFragment, ShoppingCartModel>(v), CartView {

    /** 猜你喜欢页码 */
    private var page = 1
    private val pageSize = 20

    /**
     * Groups cart items by storeId in first-appearance order. For example, A (store 1), B (store
     * 2), C (store 1) gives [store 1: A, C] and [store 2: B]. The store lookup is linear, so the
     * cost grows with stores × items.
     */
    fun buildStoreList(list: List<CartItemVo>): List<OrderRequestObj.Store> {
        val listResult = ArrayList<OrderRequestObj.Store>()


        for (checkedGoods in list) {
            var store = listResult.firstOrNull {
                return@firstOrNull it.storehouseId == checkedGoods.storeId
            }

            if (store == null) {
                store = OrderRequestObj.Store()
                store.storehouseId = checkedGoods.storeId
                listResult.add(store)
            }

            val goods = OrderRequestObj.Goods()
            goods.buyNum = checkedGoods.buyNum
            goods.goodsItemId = checkedGoods.goodsItemId

            store.goodsList.add(goods)
        }

        return listResult
    }

    fun loadMoreGuessYouLike() {
        // Sends the current page, then advances the counter before the response arrives.
        model.requestGuessYouLike(page++, pageSize, this)
    }

    override fun updateFreeShippingPrompt(
        isAppear: Boolean,
        shippingPrice: Long,
        surplus: Long
    ) {
        // Only a visible prompt closes the loading dialog here. Otherwise the dialog opened by
        // checkout remains shown.
        if (isAppear) {
            view?.dismissLoadingDialog()
        }
        view?.showFreeShippingPrompt(isAppear, shippingPrice, surplus)
    }

    fun confirmOrder(hashMap: HashMap<String, Any>) {
        model.requestConfirmOrder(hashMap, this)
        view?.showLoadingDialog()
    }

    override fun onConfirmOrderSuccess(apiConfirmOrderBean: ApiConfirmOrderBean) {
        if (view == null) return
        view?.dismissLoadingDialog()
        view?.showConfirmOrder(apiConfirmOrderBean)
    }

    override fun onConfirmOrderFailed(message: String) {
        if (view == null) return
        view?.dismissLoadingDialog()
        view?.onConfirmOrderError(message)
    }

    override fun onGuessLoadFailed() {
        if (view == null) return
        // Undoes the increment from loadMoreGuessYouLike so the same page is requested again.
        page--
        view?.onGuessYouLikeLoaded(false, ArrayList(), true)
    }

    override fun showGuessYouLike(guessGoodsList: List<MultiItemEntity>, hasMore: Boolean) {
        view?.onGuessYouLikeLoaded(hasMore, guessGoodsList, false)
    }

    /**
     * 收藏商品
     * @param selectGoods 收藏商品的集合
     */
    fun likeSelectedGoods(selectGoods: List<CartItemVo>?) {
        if (selectGoods == null) return
        // Builds a list such as "12,34,56"; the comma is added only once the string is non-empty.
        var commonIds = ""
        for (cartGoods in selectGoods) {
            if (!TextUtils.isEmpty(commonIds)) commonIds += ","
            commonIds += cartGoods.commonId
        }
        view?.showLoadingDialog()
        model?.likeGoods(commonIds, this)
    }

    override fun onCollectSuccess() {
        // Returns without action if there is no view. Otherwise the collected text is shown
        // through onCollectFailed, which closes the dialog and shows it as a toast.
        val like = view?.getString(ShoppingCartStrings.string_collected) ?: return
        onCollectFailed(like)
    }

    override fun showCartList(apiIndexShoppingCartListDataBean: ApiIndexShoppingCartListDataBean) {
        view?.showShoppingCart(apiIndexShoppingCartListDataBean)
    }


    override fun onCartLoadFailed() {
        view?.onShoppingCartLoadFailed()
    }

    override fun onRequestFailed(message: String) {
        view?.dismissLoadingDialog()
        view?.showToastText(message)
    }

    override fun onCollectFailed(message: String) {
        view?.dismissLoadingDialog()
        view?.showToastText(message)
    }

    /**
     * 刷新购物车，回到初始化状态
     */
    fun refreshCart() {
        // Resets paging so recommendations restart from page 1 alongside the reloaded cart.
        page = 1
        model.loadShoppingCart(this)
    }

    /**
     * 结算
     */
    fun checkout(selectedSku: List<CartItemVo>) {
        val hashMap = HashMap<String, Any>()
        val listStorehouse = buildStoreList(selectedSku)
        // Request body before serialisation: the grouped stores plus isGroup 0, all sent as one
        // JSON string under buyData.
        hashMap.put("storehouseList", listStorehouse)
        hashMap.put("isGroup", 0)
        val params = HashMap<String, Any>()
        params["buyData"] = JSON.toJSONString(hashMap)

        if (view == null) return
        view?.showLoadingDialog()
        model.requestFreeShippingPrompt(params, this)
    }

}
