/*
 * Copies the transparent dialog style id from R.style into a named constant.
 */
package app.resources;

import com.obtaren.shop.R;

/** Dialog themes. */
public final class StyleRes {
    public static final int transparentDialog = R.style.TransparentDialog;

    private StyleRes() {
    }
}
