/*
 * Shows the transparent loading layout in a dialog with no background dimming, and the user cannot
 * dismiss it with the back key or by tapping outside.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.resources.LayoutRes
import app.resources.StyleRes

class TransparentLoadingDialog(context: Context) : Dialog(context, StyleRes.transparentDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.transparentLoading)
        window?.setDimAmount(0f)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
