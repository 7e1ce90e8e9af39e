package store;

import com.obtaren.store.api.bean.ApiStoreInfoBean;
import com.obtaren.user.bean.VoucherList;

/** What StoreApi reports back for the store home requests. */
public interface StoreListener {
    void onStoreLoaded(ApiStoreInfoBean bean);

    void onStoreFailed();

    void onVoucherLoaded(VoucherList voucherList);

    /** The new follow state after a toggle, with the store's follower count. */
    void onFavChanged(boolean isFav, int fansNumber);

    /**
     * Carries a message; onStoreFailed carries none.
     */
    void onError(String msg);
}
