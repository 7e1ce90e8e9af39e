package l8;

import com.obtaren.shop.R;

/** The loading animation the store category screens give their LoadingView. */
public final class LoadingRes {
    /**
     * Points at anim_refresh_loading, so editing that drawable changes this loading view too.
     */
    public static final int storeLoading = R.drawable.anim_refresh_loading;

    private LoadingRes() {
    }
}
