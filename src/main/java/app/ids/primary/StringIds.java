package app.ids.primary;

/**
 * String ids use the 0x7f12 prefix. They are inlined constants like the drawable ids.
 */
public final class StringIds {
    /**
     * stringA and stringB are far apart (0x128 and 0x170 in the low bits), so they are not
     * adjacent entries.
     */
    public static final int stringA = 0x7f120128;
    public static final int stringB = 0x7f120170;
    /** Styles of the goods dialogs: the footprint carousel, the take-out and spec bottom sheets. */
    public static final int dialogTheme = com.obtaren.shop.R.style.GoodsFootprintDialog;
    public static final int bottomDialogStyle = com.obtaren.shop.R.style.GoodsBottomDialog;
    public static final int goodsSpecDialogStyle = com.obtaren.shop.R.style.GoodsBottomDialog;
}
