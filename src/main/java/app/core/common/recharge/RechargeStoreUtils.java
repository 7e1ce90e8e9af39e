package app.core.common.recharge;

import android.text.TextUtils;

import com.obtaren.goods.api.bean.ApiGoodsDetailDataBean;

import app.recharge.goodsdetail.GoodsDetailListener;
import app.recharge.goodsdetail.GoodsDetailModel;

/**
 * Tells the recharge (e-load) store apart: its vouchers are used on the e-load screen. It is the
 * store of the recharge goods (1026983, the one the e-load screen sells), learnt by loading it.
 */
public final class RechargeStoreUtils {

    private static final String RECHARGE_GOODS_ID = "1026983";

    /**
     * Stays empty until the recharge goods loads, and after a failed load. The next load call then
     * tries again.
     */
    private static String store = "";

    private RechargeStoreUtils() {
    }

    public static boolean isRechargeStore(String storeId) {
        // An empty id never matches, even while store is still empty.
        return !TextUtils.isEmpty(storeId) && storeId.equals(store);
    }

    /** Loads the recharge goods once to learn its store, then runs next (also when the load fails). */
    public static void load(Runnable next) {
        // Store already known, so next runs at once without another request.
        if (!TextUtils.isEmpty(store)) {
            next.run();
            return;
        }
        new GoodsDetailModel().loadGoodsDetail(RECHARGE_GOODS_ID, new GoodsDetailListener() {
            @Override
            public void onGoodsDetailLoaded(ApiGoodsDetailDataBean bean) {
                // A bean without goods detail leaves store empty, but next still runs.
                if (bean != null && bean.getGoodsDetail() != null) {
                    store = bean.getGoodsDetail().getStoreId();
                }
                next.run();
            }

            @Override
            public void onGoodsDetailFailed() {
                next.run();
            }
        });
    }
}
