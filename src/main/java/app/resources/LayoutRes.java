package app.resources;

import com.obtaren.shop.R;

/** Layouts of app dialogs and of the pay screen and its widgets. */
public final class LayoutRes {
    /**
     * Used by app dialogs. The other four layouts belong to the pay screen and its widgets.
     */
    public static final int transparentLoading = R.layout.dialog_transparent_loading;
    public static final int activityPayDialog = R.layout.activity_pay_dialog;
    public static final int layout_pay_password_input = R.layout.layout_pay_password_input;
    public static final int layout_pay_password_point = R.layout.layout_pay_password_point;
    public static final int view_pay_error = R.layout.view_pay_error;

    private LayoutRes() {
    }
}
