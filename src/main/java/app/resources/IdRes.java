/*
 * Copies the pay screen's view ids from R.id into named constants, in three groups: the screen's
 * own views, the eleven keys of the digit keypad together with the six password boxes and their
 * frames and dividers, and the two views of the error panel. Keeping every id here lets the screen
 * and its widgets look up each view by one name.
 */
package app.resources;

import com.obtaren.shop.R;

/** Views of the pay screen and its widgets: the keypad, the six password boxes and the error panel. */
public final class IdRes {
    public static final int closeImage = R.id.pay_close_image;
    public static final int contentLayout = R.id.pay_content_layout;
    public static final int bottomLayout = R.id.pay_bottom_layout;
    public static final int errorView = R.id.pay_error_view;
    public static final int passwordInputLayout = R.id.pay_password_input_layout;
    public static final int passwordPointLayout = R.id.pay_password_point_layout;
    public static final int payAmountText = R.id.pay_amount_text;
    public static final int payTipText = R.id.pay_tip_text;

    /**
     * Ten digit keys, key_0 to key_9, plus key_delete; each field name ends in the digit its id
     * names.
     */
    public static final int key_0 = R.id.pay_key_0;
    public static final int key_1 = R.id.pay_key_1;
    public static final int key_2 = R.id.pay_key_2;
    public static final int key_3 = R.id.pay_key_3;
    public static final int key_4 = R.id.pay_key_4;
    public static final int key_5 = R.id.pay_key_5;
    public static final int key_6 = R.id.pay_key_6;
    public static final int key_7 = R.id.pay_key_7;
    public static final int key_8 = R.id.pay_key_8;
    public static final int key_9 = R.id.pay_key_9;
    public static final int key_delete = R.id.pay_key_delete;

    /**
     * Six boxes, point_1 to point_6, each inside its own point_container; the five dividers
     * between them are one fewer than the boxes.
     */
    public static final int layout_points = R.id.pay_layout_points;
    public static final int point_1 = R.id.pay_point_1;
    public static final int point_2 = R.id.pay_point_2;
    public static final int point_3 = R.id.pay_point_3;
    public static final int point_4 = R.id.pay_point_4;
    public static final int point_5 = R.id.pay_point_5;
    public static final int point_6 = R.id.pay_point_6;
    public static final int point_container_1 = R.id.pay_point_container_1;
    public static final int point_container_2 = R.id.pay_point_container_2;
    public static final int point_container_3 = R.id.pay_point_container_3;
    public static final int point_container_4 = R.id.pay_point_container_4;
    public static final int point_container_5 = R.id.pay_point_container_5;
    public static final int point_container_6 = R.id.pay_point_container_6;
    public static final int divider_1 = R.id.pay_divider_1;
    public static final int divider_2 = R.id.pay_divider_2;
    public static final int divider_3 = R.id.pay_divider_3;
    public static final int divider_4 = R.id.pay_divider_4;
    public static final int divider_5 = R.id.pay_divider_5;

    /**
     * Message text and action button of the error panel.
     */
    public static final int tv_error_message = R.id.pay_error_message;
    public static final int btn_error_action = R.id.pay_error_action;

    /**
     * Private: constants only, never instantiated.
     */
    private IdRes() {
    }
}
