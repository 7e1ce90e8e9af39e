package dealer;

/**
 * Card goods orders (types 11 and 12) hold one goods item bought on its own, so buying again opens
 * that goods' page rather than putting the order back in the cart.
 */
public final class OrderTypeRules {

    private OrderTypeRules() {
    }

    public static boolean isSingleGoodsType(int orderType) {
        // Only 11 and 12 count; any other type, 0 included, gives false.
        return orderType == 11 || orderType == 12;
    }
}
