/*
 * Holds the view ids of the user screens' layouts as int constants in one class. Each field copies
 * the shop module's R.id entry of the same name, so a lookup through this class gives exactly the
 * value R.id would give.
 */
package zd;

import com.obtaren.shop.R;

/** View ids of the user screens' layouts (guide login, verify code, vouchers, FAQ, favourites, addresses). */
public final class IdRes {
    /**
     * The field names match the R.id names one for one; an id renamed or removed in a layout must
     * be changed here too, or this class stops compiling.
     */
    public static final int guide_top_layout = R.id.guide_top_layout;
    public static final int guide_bottom_layout = R.id.guide_bottom_layout;
    public static final int content_layout = R.id.content_layout;
    public static final int login_text = R.id.login_text;
    public static final int guide_bar = R.id.guide_bar;
    public static final int container_layout = R.id.container_layout;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int coupon_list = R.id.coupon_list;
    public static final int filter_view = R.id.filter_view;
    public static final int faq_goods_list = R.id.faq_goods_list;
    public static final int category_list = R.id.category_list;
    public static final int back_image = R.id.back_image;
    public static final int verify_top_layout = R.id.verify_top_layout;
    public static final int input_layout = R.id.input_layout;
    public static final int verify_bottom_layout = R.id.verify_bottom_layout;
    public static final int password_input = R.id.password_input;
    public static final int scroll_view = R.id.scroll_view;
    public static final int phone_text = R.id.phone_text;
    public static final int tip_text = R.id.tip_text;
    public static final int timer_text = R.id.timer_text;
    public static final int verify_code_layout = R.id.verify_code_layout;
    public static final int add_button = R.id.add_button;
    public static final int address_empty_image = R.id.address_empty_image;
    public static final int address_bottom_layout = R.id.address_bottom_layout;
    public static final int address_list = R.id.address_list;
    public static final int submit_button = R.id.submit_button;
    public static final int back_button = R.id.back_button;
    public static final int title_view = R.id.title_view;
    public static final int name_input = R.id.name_input;
    public static final int phone_input = R.id.phone_input;
    public static final int address_input = R.id.address_input;

    /**
     * The private constructor keeps this holder of constants from being instantiated outside the
     * class.
     */
    private IdRes() {
    }
}
