/*
 * Copies four R.layout ids of the app module into constants under this package's own names; the
 * class holds no state.
 */
package debugresources;

import com.obtaren.shop.R;

/** Layouts of the debug screen (com.obtaren.debug). */
public final class LayoutIds {
    public static final int activityDebugConfig = R.layout.activity_debug_config;
    public static final int dialogCreateCustomConfig = R.layout.dialog_create_custom_config;
    public static final int debugFooter = R.layout.debug_footer;
    public static final int debugApiItem = R.layout.item_debug_api;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private LayoutIds() {
    }
}
