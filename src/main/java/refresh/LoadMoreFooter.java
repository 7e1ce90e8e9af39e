package refresh;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

/**
 * The goods list footer of the label category pages. When another second-level category follows
 * the one shown, the "no more" row is left out, as its goods are one tap away on the left.
 */
public class LoadMoreFooter extends SimpleLoadMoreView {
    public LoadMoreFooter(boolean hasNextCategory) {
        // true hides the end row; false keeps the library's "no more" row.
        setLoadMoreEndGone(hasNextCategory);
    }
}
