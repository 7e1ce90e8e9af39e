/*
 * Shows custom Toasty messages through the application context, with colors from ColorRes and a
 * configuration applied once when the class loads.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import es.dmoral.toasty.Toasty;
import res.ColorRes;

public class ToastUtils {
	static {
        // Icons are not tinted and queuing is off, so a new toast does not wait behind earlier
        // ones.
        Toasty.Config
                .getInstance()
                .tintIcon(false)
                .allowQueue(false)
				.apply();
    }

	public static void showToastRes(Context context, int resId) {
        showToastText(context, context.getString(resId));
    }

    /**
     * @param content {@link CharSequence} 提示内容
     */
    public static void showToastText(Context context, CharSequence content) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(content)){
            return;
        }
        // No icon is passed; the background is tinted with toast_background and the text uses
        // toast_text.
        Toasty.custom(context.getApplicationContext(),
                content,
                null,
                ContextCompat.getColor(context.getApplicationContext(), ColorRes.toast_background),
                ContextCompat.getColor(context.getApplicationContext(), ColorRes.toast_text),
                500,
                false,
                true
        ).show();
    }
}
