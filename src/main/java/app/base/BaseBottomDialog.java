/*
 * Dialog that applies the saved locale to its context on creation.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.screen.ScreenSize;
import app.util.LocaleUtils;

public class BaseBottomDialog extends Dialog {
    public BaseBottomDialog(Context context, int style) {
        super(context, style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate so resources loaded during creation already use that locale.
        LocaleUtils.applyLocale(getContext(), ScreenSize.getSavedLocale(getContext()));
        super.onCreate(savedInstanceState);
    }
}
