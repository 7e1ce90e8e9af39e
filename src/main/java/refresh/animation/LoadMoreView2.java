package refresh.animation;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

/**
 * The list footer shown while the next page loads, when it failed (tap to retry) and at the end:
 * the adapter library's simple one.
 */
public class LoadMoreView2 extends SimpleLoadMoreView {
}
