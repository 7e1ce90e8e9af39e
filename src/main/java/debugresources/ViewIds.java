/*
 * Copies the debug screen's R.id values into constants, each named exactly as its id, so a lookup
 * by one of these fields finds the view that the layouts declare under that id. The class holds no
 * state.
 */
package debugresources;

import com.obtaren.shop.R;

/** View ids of the debug screen, its footer, its environment rows and its custom-API dialog. */
public final class ViewIds {
    public static final int clearEditText = R.id.clearEditText;
    public static final int recyclerView = R.id.recyclerView;
    public static final int cancelButton = R.id.cancelButton;
    public static final int confirmButton = R.id.confirmButton;
    /**
     * ApiDialog reads the fields with these three ids, in this order, as the API host, the IM API
     * and the IM websocket address, and fills them back from a saved DebugApiBean.
     */
    public static final int nameEditText = R.id.nameEditText;
    public static final int keyEditText = R.id.keyEditText;
    public static final int valueEditText = R.id.valueEditText;
    public static final int llCustomApi = R.id.llCustomApi;
    public static final int llConfirm = R.id.llConfirm;
    public static final int tvHost = R.id.tvHost;
    public static final int tvImApi = R.id.tvImApi;
    public static final int tvImWs = R.id.tvImWs;
    public static final int llReset = R.id.llReset;
    public static final int tvTitle = R.id.tvTitle;
    public static final int llSelect = R.id.llSelect;
    public static final int llLoginInfo = R.id.llLoginInfo;
    public static final int tvToken = R.id.tvToken;
    public static final int tvAccount = R.id.tvAccount;
    public static final int tvLogout = R.id.tvLogout;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private ViewIds() {
    }
}
