/*
 * Both themes share R.style.DialogNoTitleBar; giving one dialog its own look needs a separate
 * style.
 */
package shop.res;

import com.obtaren.shop.R;

/** Themes of the cart dialogs. */
public final class StyleRes {
    public static final int conformsDialogTheme = R.style.DialogNoTitleBar;
    public static final int countEditDialogTheme = R.style.DialogNoTitleBar;

    private StyleRes() {
    }
}
