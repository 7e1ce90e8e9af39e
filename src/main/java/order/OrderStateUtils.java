package order;

/**
 * Order states the order list reads. An order still awaiting payment (state 10) is shown with its
 * goods merged into one strip of images, as the orders of one payment are merged until paid.
 */
public final class OrderStateUtils {

    public static final int STATE_UNPAID = 10;

    private OrderStateUtils() {
    }

    public static boolean isMergeableState(int ordersState) {
        // Only state 10 merges; every other state is shown order by order.
        return ordersState == STATE_UNPAID;
    }
}
