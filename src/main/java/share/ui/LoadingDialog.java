/*
 * Modal dialog using theme StringIds.secondId and layout LayoutIds.secondId. Neither the back key
 * nor a touch outside it can dismiss it, so callers must call dismiss themselves.
 */
package share.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.res.LayoutIds;
import app.res.StringIds;

public class LoadingDialog extends Dialog {


    public LoadingDialog(@NonNull Context context) {
        super(context, StringIds.secondId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.secondId);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
