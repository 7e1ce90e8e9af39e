/*
 * Mirrors the view ids of the share dialog as named int constants, one per share target or action,
 * each copied from the app's R.id.
 */
package app.res;

import com.obtaren.shop.R;

/** View ids of the share dialog (share.ui.ShareDialog2). */
public final class IdRes {
    public static final int shareCopyInfo = R.id.shareCopyInfo;
    public static final int shareCopyLink = R.id.shareCopyLink;
    public static final int shareSms = R.id.shareSms;
    public static final int shareText = R.id.shareText;
    public static final int shareLink = R.id.shareLink;
    public static final int shareMessenger = R.id.shareMessenger;
    public static final int shareViber = R.id.shareViber;
    public static final int shareInstagram = R.id.shareInstagram;
    public static final int shareDismiss = R.id.shareDismiss;

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private IdRes() {
    }
}
