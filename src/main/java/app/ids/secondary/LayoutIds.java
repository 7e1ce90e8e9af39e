package app.ids.secondary;

import com.obtaren.shop.R;

/** Layouts of the order screens: confirm order, its rows and dialogs, and the order widgets. */
public final class LayoutIds {
    /**
     * Header and footer roles follow the comments below, not the constant names: orderFooter is
     * the list's second header.
     */
    public static final int activityOrderConfirm = R.layout.activity_order_confirm;
    /** Confirm order list header: the delivery address. */
    public static final int orderHeader = R.layout.confirm_order_address;
    /** Confirm order list second header: payment method and out-of-stock handling. */
    public static final int orderFooter = R.layout.confirm_order_payment;
    /** Confirm order list footer: conform, voucher, red packet and points. */
    public static final int addressFooter = R.layout.confirm_order_discounts;
    public static final int layoutConfirmOrderSku = R.layout.item_confirm_order_sku;
    public static final int layoutConfirmOrderFooter = R.layout.item_confirm_order_footer;
    public static final int dialogChoosePaymentMethod = R.layout.dialog_choose_payment_method;
    /**
     * The confirm order dialogs: payment method, verify code and out-of-stock handling.
     */
    public static final int dialogVerifyCode = R.layout.dialog_verify_code;
    public static final int dialogOrderOutOfStock = R.layout.dialog_order_out_of_stock;
    public static final int widgetIfOutOfStockView = R.layout.widget_if_out_of_stock_view;
    public static final int widgetOrderSkuCount = R.layout.widget_order_sku_count;

    // The order list and detail rows and the order widgets.
    public static final int widgetCommonSkuBaseInfo = R.layout.widget_common_sku_base_info;
    /**
     * Each constant must name an existing layout, or the build fails.
     */
    public static final int widgetOrderCostDetail = R.layout.widget_order_cost_detail;
    public static final int widgetOrderActionBtnLayout = R.layout.widget_order_action_btn_layout;
    public static final int itemOrderMergeGoods = R.layout.item_order_merge_goods;
    public static final int itemOrderMergeGoodsImage = R.layout.item_order_merge_goods_image;
    public static final int itemOrderDetailKm = R.layout.item_order_detail_km;
    public static final int itemOrderDetailKmRow = R.layout.item_order_detail_km_row;
    public static final int itemOrderDetailStoreFooter = R.layout.item_order_detail_store_footer;
    public static final int activityOrderList = R.layout.activity_order_list;
    public static final int activityOrderDetail = R.layout.activity_order_detail;
    public static final int activityMasterOrderDetail = R.layout.activity_master_order_detail;
    public static final int activityOrderDeliveryInfo = R.layout.activity_order_delivery_info;
    public static final int activityOrderEvaluate = R.layout.activity_order_evaluate;
    public static final int activityOrderEvaluateAppend = R.layout.activity_order_evaluate_append;

    private LayoutIds() {
    }
}
