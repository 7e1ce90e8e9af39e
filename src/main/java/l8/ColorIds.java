package l8;

import com.obtaren.shop.R;

/** Colours of the per-store category tab. */
public final class ColorIds {
    /**
     * Follows colorPrimary, so changing that colour retints the tab.
     */
    public static final int iconTint = R.color.colorPrimary;

    private ColorIds() {
    }
}
