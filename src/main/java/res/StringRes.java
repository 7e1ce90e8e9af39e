/*
 * Names the string ids of the exit dialog, the login screen and the search sort options.
 */
package res;

import com.obtaren.shop.R;

/** Strings of the exit dialog shown by app.util.DialogHelper, and of the login screen. */
public final class StringRes {
    /**
     * The three dialog_ fields read the exit_dialog_ strings.
     */
    public static final int dialog_title = R.string.exit_dialog_title;
    public static final int dialog_message = R.string.exit_dialog_message;
    public static final int dialog_confirm = R.string.exit_dialog_confirm;

    // LoginActivity
    public static final int phoneHint = R.string.login_phone_hint;
    public static final int phoneInvalid = R.string.login_phone_invalid;
    public static final int accountEmpty = R.string.login_account_empty;
    public static final int passwordEmpty = R.string.login_password_empty;
    /**
     * From here the fields read search strings, not login ones: the six sort options (default,
     * sales, collections, price descending, price ascending, comments), then the no-result text.
     */
    public static final int sortDefault = R.string.search_sort_default;
    public static final int sortSales = R.string.search_sort_sales;
    public static final int sortCollect = R.string.search_sort_collect;
    public static final int sortPriceDesc = R.string.search_sort_price_desc;
    public static final int sortPriceAsc = R.string.search_sort_price_asc;
    public static final int sortComments = R.string.search_sort_comments;
    public static final int noSearchResult = R.string.search_no_result;

    private StringRes() {
    }
}
