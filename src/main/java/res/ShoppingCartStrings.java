/*
 * Names the string ids of the cart screens; the class has no instances.
 */
package res;

import com.obtaren.shop.R;

/** Texts of the cart screens: title bar, list rows, bottom bar and prompts. */
public final class ShoppingCartStrings {
    public static final int complete = R.string.shopping_cart_complete;
    public static final int edit = R.string.shopping_cart_edit;
    /**
     * Several names differ from their resources: buy_often reads buy_often_title, shopping_cart
     * reads shopping_cart_title and num reads cart_quantity, so search by the resource name when
     * tracing a text.
     */
    public static final int buy_often = R.string.buy_often_title;
    public static final int checkout = R.string.cart_checkout;
    public static final int currency = R.string.cart_currency;
    public static final int delete = R.string.cart_delete;
    public static final int delete_selected_confirm = R.string.cart_delete_selected_confirm;
    public static final int free_shipping_prompt = R.string.cart_free_shipping_prompt;
    public static final int keep_shopping = R.string.cart_keep_shopping;
    /**
     * mealTypeOne reads the lunch text and mealTypeOther the dinner text.
     */
    public static final int mealTypeOne = R.string.cart_meal_lunch;
    public static final int mealTypeOther = R.string.cart_meal_dinner;
    public static final int num = R.string.cart_quantity;
    public static final int select_goods_first = R.string.cart_select_goods_first;
    public static final int shopping_cart = R.string.shopping_cart_title;
    public static final int stockExceeded = R.string.cart_stock_exceeded;
    public static final int string_collected = R.string.cart_collected;
    public static final int wholesale_minimum_not_reached = R.string.cart_wholesale_minimum_not_reached;

    private ShoppingCartStrings() {
    }
}
