/*
 * Copies the R.id values that the cart screens look up into constants, each carrying its id's
 * snake_case name, so every field equals that entry of the app module's R class. Android ids are
 * shared across the app, so one constant serves every cart layout that declares a view with that
 * id. The class holds no state.
 */
package gd;

import com.obtaren.shop.R;

/** View ids of the cart screens. */
public final class ViewIds {
    /**
     * If an id is renamed in a layout, the matching R.id reference here stops compiling, so the
     * field has to change with it.
     */
    public static final int content_container = R.id.content_container;
    public static final int content_layout = R.id.content_layout;
    public static final int title_text = R.id.title_text;
    public static final int bottom_bar = R.id.bottom_bar;
    public static final int buy_often_recycler_view = R.id.buy_often_recycler_view;
    public static final int checkout_button = R.id.checkout_button;
    public static final int container_layout = R.id.container_layout;
    public static final int count_input = R.id.count_input;
    public static final int coupon_text = R.id.coupon_text;
    /**
     * The decrease and increase buttons and their icons have separate ids, so a click target and
     * the image it shows are found apart.
     */
    public static final int decrease_button = R.id.decrease_button;
    public static final int decrease_icon = R.id.decrease_icon;
    public static final int dialog_recycler_view = R.id.dialog_recycler_view;
    public static final int dialog_title_text = R.id.dialog_title_text;
    public static final int empty_view = R.id.empty_view;
    public static final int favorite_layout = R.id.favorite_layout;
    public static final int icon_view = R.id.icon_view;
    public static final int image_view = R.id.image_view;
    public static final int increase_button = R.id.increase_button;
    public static final int increase_icon = R.id.increase_icon;
    public static final int loading_view = R.id.loading_view;
    public static final int price_layout = R.id.price_layout;
    public static final int price_text = R.id.price_text;
    public static final int promotion_text = R.id.promotion_text;
    public static final int recycler_view = R.id.recycler_view;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int select_all_layout = R.id.select_all_layout;
    public static final int share_layout = R.id.share_layout;
    public static final int stock_text = R.id.stock_text;
    public static final int total_price_text = R.id.total_price_text;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private ViewIds() {
    }
}
