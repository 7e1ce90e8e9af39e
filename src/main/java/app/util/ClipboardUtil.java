/*
 * Copies plain text to the system clipboard through ClipboardManager.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    /** Puts plain text on the system clipboard. */
    public static void copyText(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "text" and replaces whatever the clipboard held.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
