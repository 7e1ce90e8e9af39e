/*
 * Holds R.layout ids: two scan layouts under their file names, and four more under the single
 * letters t, u, r and p, each equal to the layout on its right.
 */
package resources;

import com.obtaren.shop.R;

/** Layouts of the scan and user screens. */
public final class LayoutRes {
    public static final int activity_scan = R.layout.activity_scan;
    public static final int activity_scan_unkown_result = R.layout.activity_scan_unkown_result;

    public static final int t = R.layout.fragment_goods_favorite_list;
    public static final int u = R.layout.fragment_mine;
    public static final int r = R.layout.dialog_voucher;
    public static final int p = R.layout.activity_update_password;

    private LayoutRes() {
    }
}
