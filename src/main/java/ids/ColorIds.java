package ids;

import com.obtaren.shop.R;

/** The goods detail title icons' tints over the picture (dark) and over the opaque bar (light). */
public final class ColorIds {
    /**
     * The constant names differ from their colour resource names.
     */
    public static final int colorDark = R.color.goods_title_icon_dark;
    public static final int colorLight = R.color.goods_title_icon_light;

    private ColorIds() {
    }
}
