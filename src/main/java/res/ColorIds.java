/*
 * Names the colour ids of the category screens; primary reads the app's colorPrimary rather than a
 * category colour.
 */
package res;

import com.obtaren.shop.R;

/** Colours of the category screens. */
public final class ColorIds {
    public static final int categorySelectedBg = R.color.category_selected_bg;
    public static final int categoryNormalBg = R.color.category_normal_bg;
    public static final int primary = R.color.colorPrimary;

    private ColorIds() {
    }
}
