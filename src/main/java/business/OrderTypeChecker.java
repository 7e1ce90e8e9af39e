package business;

/**
 * Order types with nothing to ship (bill payment 4, recharges 5, 10 and 13, Steam 7, card goods
 * 11 and 12): for these a freight of zero is left out of the order's cost rows.
 */
public final class OrderTypeChecker {

    private OrderTypeChecker() {
    }

    /**
     * True only for the seven listed types. Any other number, including an unknown one, gives
     * false.
     */
    public static boolean isEligible(int orderType) {
        switch (orderType) {
            case 4:
            case 5:
            case 7:
            case 10:
            case 11:
            case 12:
            case 13:
                return true;
            default:
                return false;
        }
    }
}
