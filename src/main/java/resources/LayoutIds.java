/*
 * Copies ten R.layout ids under the same names as their layout files, so each field equals the
 * layout resource of that name.
 */
package resources;

import com.obtaren.shop.R;

/** Layouts inflated by the bindings that import resources.LayoutIds. */
public final class LayoutIds {
    /**
     * The same values are reachable through R directly; these fields only copy them and hold no
     * other state.
     */
    public static final int fragment_classic_category = R.layout.fragment_classic_category;
    public static final int widget_category_drop_list = R.layout.widget_category_drop_list;
    public static final int activity_zegomart_category = R.layout.activity_zegomart_category;
    public static final int activity_zegowholesales_category = R.layout.activity_zegowholesales_category;
    public static final int activity_search = R.layout.activity_search;
    public static final int activity_search_goods_attr_list = R.layout.activity_search_goods_attr_list;
    public static final int activity_search_goods_category = R.layout.activity_search_goods_category;
    public static final int activity_search_goods_filter = R.layout.activity_search_goods_filter;
    public static final int activity_search_result = R.layout.activity_search_result;
    public static final int fragment_search_result = R.layout.fragment_search_result;

    /**
     * Private, so the holder is never instantiated.
     */
    private LayoutIds() {
    }
}
