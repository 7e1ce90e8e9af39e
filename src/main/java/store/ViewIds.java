package store;

import com.obtaren.shop.R;

/** The frame of StoreSearchResultActivity that holds the results fragment. */
public final class ViewIds {
    /**
     * The activity's layout must contain a view with id contentFrame.
     */
    public static final int fragmentContainer = R.id.contentFrame;

    private ViewIds() {
    }
}
