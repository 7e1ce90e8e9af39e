/*
 * Gathers the layout resource ids of the user screens into int constants, each equal to the shop
 * module's R.layout entry of the same name; the private constructor keeps the class from being
 * instantiated.
 */
package zd;

import com.obtaren.shop.R;

/** Layouts of the user screens bound through the zd holders. */
public final class LayoutRes {
    public static final int activity_guide_login = R.layout.activity_guide_login;
    public static final int activity_coupons_list = R.layout.activity_coupons_list;
    public static final int activity_faq_goods_list = R.layout.activity_faq_goods_list;
    public static final int activity_favorite_goods_category = R.layout.activity_favorite_goods_category;
    public static final int activity_input_verify_code = R.layout.activity_input_verify_code;
    public static final int activity_address_list = R.layout.activity_address_list;
    public static final int activity_address_add = R.layout.activity_address_add;

    private LayoutRes() {
    }
}
