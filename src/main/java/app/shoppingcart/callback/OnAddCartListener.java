package app.shoppingcart.callback;

import com.obtaren.shoppingcart.bean.BuyOftenSku;

public interface OnAddCartListener {

    /**
     * Receives the picked sku together with a string value.
     */
    void onSelected(BuyOftenSku sku,String value);

}
