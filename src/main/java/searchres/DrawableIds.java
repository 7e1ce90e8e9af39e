package searchres;

import com.obtaren.shop.R;

/** drawable resources looked up by the search screens. */
public final class DrawableIds {
    /**
     * Resource ids, not drawables; load them through a context.
     */
    public static final int arrowExpanded = R.drawable.ic_search_arrow_expanded;
    public static final int arrowCollapsed = R.drawable.ic_search_arrow_collapsed;

    private DrawableIds() {
    }
}
