package res;

import com.obtaren.shop.R;

/** Pictures of the content states shown through TitleBar.showEmpty. */
public final class StateType {
    /**
     * A drawable id, not a state code; pass it where a picture is expected.
     */
    public static final int EMPTY = R.drawable.ic_search_empty;

    private StateType() {
    }
}
