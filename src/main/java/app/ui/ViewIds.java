package app.ui;

import com.obtaren.shop.R;

/**
 * The ids TitleBar looks for in a screen's layout.
 */
final class ViewIds {
    /**
     * Package-private, so only code in app.ui reads these ids.
     */
    static final int back = R.id.back;
    static final int title = R.id.title;
    static final int empty = R.id.empty;
    static final int action = R.id.action;
    static final int container = R.id.container;
    static final int titleBar = R.id.titleBar;

    private ViewIds() {
    }
}
