/*
 * Holds the layout ids of the recharge footer views under their layout file names; the private
 * constructor keeps it from being instantiated.
 */
package recharge;

import com.obtaren.shop.R;

/** Layouts of the recharge footer views. */
public final class LayoutIds {
    public static final int recharge_view_bottom = R.layout.recharge_view_bottom;
    public static final int recharge_view_recharge_btn = R.layout.recharge_view_recharge_btn;

    private LayoutIds() {
    }
}
