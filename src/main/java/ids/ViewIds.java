/*
 * Copies R.id values into constants for two groups of views: the three views of a matched
 * contact's row, and the views of the goods detail screen with its spec dialog, take-out dialog
 * and footprint pager. Each field equals its entry in the app module's R class, and the class
 * holds nothing else. Some ids also appear in other holders, e.g. container_layout in gd.ViewIds;
 * since Android ids are app-wide, both fields hold the same value.
 */
package ids;

import com.obtaren.shop.R;

/** Views looked up by id: a matched contact's row in ContactMatchList, and the goods detail views. */
public final class ViewIds {
    /**
     * These three fields are the views of one matched-contact row in ContactMatchList.
     */
    public static final int tvContactName = R.id.tvContactName;
    public static final int tvContactPhone = R.id.tvContactPhone;
    public static final int rlContactItem = R.id.rlContactItem;
    /** The goods detail host, its pages and its dialogs. */
    public static final int container_layout = R.id.container_layout;
    public static final int frame_layout = R.id.frame_layout;
    public static final int detail_image_view = R.id.detail_image_view;
    public static final int detail_second_image_view = R.id.detail_second_image_view;
    public static final int detail_linear_layout = R.id.detail_linear_layout;
    public static final int dragLayout = R.id.dragLayout;
    public static final int topFrame = R.id.topFrame;
    public static final int bottomFrame = R.id.bottomFrame;
    public static final int container = R.id.container;
    public static final int dragListView = R.id.dragListView;
    public static final int divider = R.id.divider;
    public static final int spec_layout = R.id.spec_layout;
    public static final int dialog_image_view = R.id.dialog_image_view;
    public static final int spec_image_view = R.id.spec_image_view;
    public static final int spec_linear_layout = R.id.spec_linear_layout;
    public static final int spec_second_linear_layout = R.id.spec_second_linear_layout;
    public static final int spec_relative_layout = R.id.spec_relative_layout;
    /**
     * stepper_view and takeOutStepper are different ids, so the spec dialog and the take-out
     * dialog each find their own stepper view.
     */
    public static final int stepper_view = R.id.stepper_view;
    public static final int spec_text_view = R.id.spec_text_view;
    public static final int spec_second_text_view = R.id.spec_second_text_view;
    public static final int spec_third_text_view = R.id.spec_third_text_view;
    public static final int spec_fourth_text_view = R.id.spec_fourth_text_view;
    public static final int spec_fifth_text_view = R.id.spec_fifth_text_view;
    public static final int spec_sixth_text_view = R.id.spec_sixth_text_view;
    /**
     * Take-out ids come in two spellings, camelCase and snake_case; each field must match the id
     * exactly as the layout declares it, or the R.id reference will not compile.
     */
    public static final int takeOutSpecLayout = R.id.takeOutSpecLayout;
    public static final int takeOutCloseIcon = R.id.takeOutCloseIcon;
    public static final int takeOutContentLayout = R.id.takeOutContentLayout;
    public static final int takeOutQuantityLayout = R.id.takeOutQuantityLayout;
    public static final int takeOutButtonLayout = R.id.takeOutButtonLayout;
    public static final int takeOutStepper = R.id.takeOutStepper;
    public static final int takeOutTitleText = R.id.takeOutTitleText;
    public static final int takeOutPriceText = R.id.takeOutPriceText;
    public static final int take_out_linear_layout = R.id.take_out_linear_layout;
    public static final int take_out_recycler_view = R.id.take_out_recycler_view;
    public static final int take_out_second_linear_layout = R.id.take_out_second_linear_layout;
    public static final int take_out_second_text_view = R.id.take_out_second_text_view;
    public static final int take_out_text_view = R.id.take_out_text_view;
    public static final int footprint_text_view = R.id.footprint_text_view;
    public static final int footprint_view_pager = R.id.footprint_view_pager;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private ViewIds() {
    }
}
