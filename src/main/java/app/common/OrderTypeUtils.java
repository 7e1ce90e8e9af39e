package app.common;

/**
 * Game orders: Steam top-ups (type 7) and game cards delivered as card codes (type 12).
 */
public final class OrderTypeUtils {

    private OrderTypeUtils() {
    }

    public static boolean isGame(int orderType) {
        // Only these two types count. Any other type, 0 included, is not a game.
        return orderType == 7 || orderType == 12;
    }
}
