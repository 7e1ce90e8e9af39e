/*
 * Gives the layout ids of the goods detail screen, its dialogs and its widgets constant names, so
 * these layouts are inflated through this class. The constant names mix snake case and camel case
 * and need not match the layout file names.
 */
package app.ids.primary;

import com.obtaren.shop.R;

/** Layouts of the goods detail, its dialogs and widgets. */
public final class LayoutIdRefs {
    public static final int activity_goods_detail = R.layout.activity_goods_detail;
    public static final int fragmentNormalGoodsDetail = R.layout.fragment_normal_goods_detail;
    public static final int fragmentViewpagerGoodsDetail = R.layout.fragment_viewpager_goods_detail;
    public static final int fragmentViewpagerGoodsDetailEvaluateList = R.layout.fragment_viewpager_goods_detail_evaluate_list;
    public static final int fragment_goods_detail_desc = R.layout.fragment_goods_detail_desc;
    public static final int fragment_goods_detail_pull_to_next_layout = R.layout.fragment_goods_detail_pull_to_next_layout;
    public static final int dialog_goods_footprint_history = R.layout.dialog_goods_footprint_history;
    public static final int dialog_select_goods_spec = R.layout.dialog_select_goods_spec;
    public static final int dialog_select_multi_take_out = R.layout.dialog_select_multi_take_out;
    public static final int dialog_select_single_take_out = R.layout.dialog_select_single_take_out;
    /**
     * goodsAttrItem points at item_goods_attr, so a search for the constant name will not find the
     * layout file.
     */
    public static final int goodsAttrItem = R.layout.item_goods_attr;
    public static final int itemGoodsFootprint = R.layout.item_goods_footprint;
    public static final int itemTakeOutDay = R.layout.item_take_out_day;
    public static final int itemTakeOutSpec = R.layout.item_take_out_spec;
    /**
     * item_evaluate_image and item_evaluate_star keep their R names unchanged.
     */
    public static final int item_evaluate_image = R.layout.item_evaluate_image;
    public static final int item_evaluate_star = R.layout.item_evaluate_star;
    public static final int item_discount_goods_set = R.layout.item_discount_goods_set;
    /**
     * These widget layouts belong to the detail screen's bottom bar, its evaluation row and its
     * spec block.
     */
    public static final int widgetGoodsDetailBottomView = R.layout.widget_goods_detail_bottom_view;
    public static final int widgetGoodsDetailEvaluateItem = R.layout.widget_goods_detail_evaluate_item;
    public static final int widgetGoodsDetailSpecLayout = R.layout.widget_goods_detail_spec_layout;

    /**
     * Constants only; the private constructor blocks instances.
     */
    private LayoutIdRefs() {
    }
}
