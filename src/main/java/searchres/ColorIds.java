package searchres;

import com.obtaren.shop.R;

/** color resources looked up by the search screens. */
public final class ColorIds {
    /**
     * Resource ids, not colours; resolve them through a context first.
     */
    public static final int selectedText = R.color.search_text_selected;
    public static final int normalText = R.color.search_text_normal;

    private ColorIds() {
    }
}
