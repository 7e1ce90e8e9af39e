package app.shoppingcart;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.order.api.bean.ApiConfirmOrderBean;
import com.obtaren.shoppingcart.api.bean.ApiIndexShoppingCartListDataBean;

import java.util.List;

/**
 * Outcomes of the cart requests that ShoppingCartModel reports; ShoppingCartPresenter receives
 * them and passes them on to the cart screen.
 */
public interface CartView {
    void showCartList(ApiIndexShoppingCartListDataBean apiIndexShoppingCartListDataBean);

    void onCartLoadFailed();

    /**
     * hasMore tells whether the guess list has a further page.
     */
    void showGuessYouLike(List<MultiItemEntity> guessGoodsList, boolean hasMore);

    void onGuessLoadFailed();

    void updateFreeShippingPrompt(boolean isAppear, long shippingPrice, long surplus);

    void onConfirmOrderSuccess(ApiConfirmOrderBean apiConfirmOrderBean);

    void onConfirmOrderFailed(String message);

    void onCollectSuccess();

    void onCollectFailed(String message);

    /**
     * A failure with its message, apart from the confirm and collect requests, which have their
     * own callbacks.
     */
    void onRequestFailed(String message);
}
