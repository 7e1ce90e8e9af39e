/*
 * Names the view ids of the login, register and favourites screens, plus one colour id, each field
 * copying a value from the shop module's R class.
 */
package res;

import com.obtaren.shop.R;

/** View ids of the login, register and favourites layouts, and the login screens' status bar colour. */
public final class IdRes {
    /**
     * barColor reads an R.color, not an R.id, so it suits a colour lookup and not findViewById; it
     * shares the int type with the view ids, so the compiler does not tell them apart.
     */
    public static final int barColor = R.color.user_status_bar;
    public static final int password_input = R.id.password_input;
    public static final int account_input = R.id.account_input;
    public static final int logo_image = R.id.logo_image;
    public static final int top_layout = R.id.top_layout;
    public static final int bottom_layout = R.id.bottom_layout;
    public static final int message_text = R.id.message_text;
    public static final int done_button = R.id.done_button;
    public static final int success_text = R.id.success_text;
    /**
     * The register screen's inputs have their own ids, separate from the login screen's
     * account_input and password_input.
     */
    public static final int register_account_input = R.id.register_account_input;
    public static final int register_password_input = R.id.register_password_input;
    public static final int first_icon = R.id.first_icon;
    public static final int third_icon = R.id.third_icon;
    public static final int row_one = R.id.row_one;
    public static final int row_two = R.id.row_two;
    public static final int row_three = R.id.row_three;
    public static final int row_four = R.id.row_four;
    public static final int agreement_text = R.id.agreement_text;
    public static final int back_image = R.id.back_image;
    public static final int share_image = R.id.share_image;
    public static final int header_layout = R.id.header_layout;
    public static final int title_text = R.id.title_text;
    public static final int content_pager = R.id.content_pager;
    public static final int tab_layout = R.id.tab_layout;

    private IdRes() {
    }
}
