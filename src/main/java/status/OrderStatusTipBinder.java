package status;

import android.widget.TextView;

import com.obtaren.shop.R;

/**
 * Shows the tip for an order's status code (the order state it stands for) in the list header.
 * Codes with no tip show nothing.
 */
public final class OrderStatusTipBinder {

    private OrderStatusTipBinder() {
    }

    /**
     * Codes step by ten, except 35, which sits between shipped (30) and finished (40). A new
     * status needs its own case, or it shows no tip.
     */
    public static void bind(TextView textView, int code) {
        int tip;
        switch (code) {
            case 0:
                tip = R.string.order_status_tip_cancelled;
                break;
            case 10:
                tip = R.string.order_status_tip_unpaid;
                break;
            case 20:
                tip = R.string.order_status_tip_paid;
                break;
            case 30:
                tip = R.string.order_status_tip_shipped;
                break;
            case 35:
                tip = R.string.order_status_tip_pick_up;
                break;
            case 40:
                tip = R.string.order_status_tip_finished;
                break;
            default:
                // Clearing instead of just returning removes a tip left by an earlier bind of this
                // view.
                textView.setText("");
                return;
        }
        textView.setText(tip);
    }
}
