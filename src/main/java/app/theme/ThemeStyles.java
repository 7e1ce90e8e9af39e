package app.theme;

import com.obtaren.shop.R;

/** Dialog themes. */
public final class ThemeStyles {
    /**
     * Style id for dialogs drawn without a title bar.
     */
    public static final int DIALOG_NO_TITLE_BAR = R.style.DialogNoTitleBar;

    private ThemeStyles() {
    }
}
