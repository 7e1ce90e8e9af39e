/*
 * Holds the string resource ids of the preview's save results, one message for success and one for
 * failure.
 */
package app.media;

import com.obtaren.shop.R;

// Android resource ids.
public final class ToastRes {
    public static final int saveSuccess = R.string.preview_save_success;
    public static final int saveFailed = R.string.preview_save_failed;

    private ToastRes() {
    }
}
