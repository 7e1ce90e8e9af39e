package dealer;

import android.text.TextUtils;

import app.config.AppConfig;

/**
 * Whether the app runs as a dealer's (agent's) app, and the dealer's own store. This build is the
 * public shop app, so dealer mode is off and no store is the dealer's.
 */
public class DealerMode {

    public static final String defaultHost = "https://my.shop.example:11101";
    public static final String defaultApiUrl = defaultHost + AppConfig.apiPath;
    public static final String DEALER_RECHARGE_GOODS_ID = "dealerRecharge";

    /**
     * Every flag below reads this one constant. While it is false, only isSubtractDiscount,
     * isObtaRenMode and isModeTwo are true, and all the others are false.
     */
    private static final boolean DEALER = false;

    /** The dealer's store id; empty outside dealer mode. */
    public static String store = "";

    public static String getHost() {
        return AppConfig.getHostOrDefault();
    }

    public static String getBaseUrl() {
        return getHost();
    }

    public static String getGroupId() {
        return store;
    }

    public static boolean isDealer() {
        return DEALER;
    }

    public static boolean isDealerMode() {
        return DEALER;
    }

    public static boolean isEnabled() {
        return DEALER;
    }

    public static boolean isActive() {
        return DEALER;
    }

    public static boolean isDealerLogin() {
        return DEALER;
    }

    public static boolean isSubtractDiscount() {
        return !DEALER;
    }

    public static boolean isStorehouseVisible() {
        return DEALER;
    }

    public static boolean isOrderTipEnabled() {
        return DEALER;
    }

    public static boolean isThemeFixed() {
        return DEALER;
    }

    public static boolean isObtaRenMode() {
        return !DEALER;
    }

    /** Mode one (dealer) keeps the home topic from loading; mode two (the shop) loads it. */
    public static boolean isModeOne() {
        return DEALER;
    }

    public static boolean isModeTwo() {
        return !DEALER;
    }

    public static boolean isDealerStore(String storeId) {
        // This is always false while DEALER is false, whatever store holds. An empty id never
        // matches, even when store is empty too.
        return DEALER && !TextUtils.isEmpty(storeId) && storeId.equals(store);
    }

    public static boolean isDealerStore(int storeId) {
        // Compares the decimal text of the id, e.g. 42 matches a store of "42".
        return isDealerStore(String.valueOf(storeId));
    }

    /** Take-out (rice boxes by day and meal) is sold by the dealer's own store only. */
    public static boolean isTakeOut(String storeId) {
        return isDealerStore(storeId);
    }
}
