// Small stand-in for the Toasty library (not served by the registry), written from the app's callers.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/** Coloured toasts: a rounded box in the tint colour with the text in the text colour. */
public final class Toasty {

    private static boolean tintIcon = true;
    private static boolean allowQueue = true;
    private static Toast lastToast;

    private Toasty() {
    }

    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor,
                               int textColor, int duration, boolean withIcon, boolean shouldTint) {
        TextView text = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding * 2, padding, padding * 2, padding);
        text.setText(message);
        text.setTextColor(textColor);
        text.setGravity(Gravity.CENTER);
        if (withIcon && icon != null) {
            if (tintIcon) {
                icon.setTint(textColor);
            }
            text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            text.setCompoundDrawablePadding(padding / 2);
        }
        // With shouldTint false the text gets no background at all here, where Toasty draws its
        // plain toast frame instead.
        if (shouldTint) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(tintColor);
            background.setCornerRadius(padding * 2);
            text.setBackground(background);
        }
        if (!allowQueue && lastToast != null) {
            lastToast.cancel();
        }
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(duration);
        lastToast = toast;
        return toast;
    }

    /** Settings that apply to every toast. */
    public static final class Config {
        private boolean tintIcon = Toasty.tintIcon;
        private boolean allowQueue = Toasty.allowQueue;

        public static Config getInstance() {
            return new Config();
        }

        public Config tintIcon(boolean tint) {
            tintIcon = tint;
            return this;
        }

        public Config allowQueue(boolean allow) {
            allowQueue = allow;
            return this;
        }

        public void apply() {
            Toasty.tintIcon = tintIcon;
            Toasty.allowQueue = allowQueue;
        }
    }
}
