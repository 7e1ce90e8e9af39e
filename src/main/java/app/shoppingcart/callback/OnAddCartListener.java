package app.shoppingcart.callback;

import com.obtaren.shoppingcart.bean.BuyOftenSku;

public interface OnAddCartListener {

    /**
     * Receives the sku to add to the cart together with the image url shown for it.
     */
    void onAddCart(BuyOftenSku sku,String value);

}
