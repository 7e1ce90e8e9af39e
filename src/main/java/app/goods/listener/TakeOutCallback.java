package app.goods.listener;

import com.obtaren.common.bean.GoodsSku;

import java.util.HashMap;

/** The take-out dialogs' results: add to cart or buy now with the built params, and spec changes. */
public interface TakeOutCallback {
    /**
     * onConfirm and onSubmit are MultiTakeOutDialog's counterparts of these two.
     */
    void onAddToCart(GoodsSku sku, HashMap<String, Object> params);

    void onBuyNow(HashMap<String, Object> params, String orderData);

    void onSpecChanged(GoodsSku sku, int count);

    /** MultiTakeOutDialog's add to cart: the buyData of every day and spec picked. */
    void onConfirm(GoodsSku sku, HashMap<String, Object> params);

    /** MultiTakeOutDialog's buy now. */
    void onSubmit(HashMap<String, Object> params, String orderData);
}
