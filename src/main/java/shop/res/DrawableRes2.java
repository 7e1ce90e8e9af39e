package shop.res;

import com.obtaren.shop.R;

/** Drawables of the buy-often rows. */
public final class DrawableRes2 {
    /**
     * Reuses the cart tab's normal icon; editing that drawable changes both.
     */
    public static final int addCartIcon = R.drawable.ic_tab_shopping_cart_normal;

    private DrawableRes2() {
    }
}
