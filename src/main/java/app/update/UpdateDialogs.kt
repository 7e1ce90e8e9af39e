/*
 * Builds and shows an app update prompt from an AppVersion, whose update field selects forced or
 * optional mode. In optional mode the dialog can be cancelled, and its positive button opens the
 * download URL in a browser and then closes. In forced mode it cannot be cancelled or dismissed by
 * outside touches and has no negative button. The dialog is returned even when it was never shown.
 */
package app.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.obtaren.common.bean.AppVersion
import com.obtaren.shop.R

class UpdateDialogs {

    companion object {
        private fun openInBrowser(activity: Activity, downloadUrl: String) {
            val launchBrowser = Intent(Intent.ACTION_VIEW)
            launchBrowser.addCategory(Intent.CATEGORY_BROWSABLE)
            launchBrowser.setData(Uri.parse(downloadUrl))
            activity.startActivity(launchBrowser)
        }
        fun showUpdateDialog(context: Activity, appVersion: AppVersion): AlertDialog {
            // Only the exact string "1" forces the update; null or any other value gives the
            // optional dialog.
            val isForce = "1" == appVersion.update
            val builder = AlertDialog.Builder(context)
            builder.setTitle(context.getString(R.string.com_obtaren_shop_mainfragmentmanager6))
            val content = appVersion.content

            // Without content, the message falls back to a resource string followed by the
            // version.
            if (content == null) {
                builder.setMessage("" + context.getString(R.string.com_obtaren_shop_mainfragmentmanager3) + appVersion.version)
            }else{
                builder.setMessage(content)
            }
            builder.setCancelable(!isForce)
            if (isForce) {
                // A null listener still creates the button; its real handler is attached after the
                // dialog is shown.
                builder.setPositiveButton(R.string.com_obtaren_shop_mainfragmentmanager7,null)
            }else{
                builder.setPositiveButton(R.string.com_obtaren_shop_mainfragmentmanager7
                ) { dialog, _ ->
                    openInBrowser(context,appVersion.url)
                    dialog.dismiss()
                }

                builder.setNegativeButton(R.string.com_obtaren_shop_mainfragmentmanager8
                ) { dialog, _ -> dialog.dismiss() }
            }
            val dialog=builder.create()
            dialog.setCanceledOnTouchOutside(!isForce)
            // On a finishing activity nothing is shown and the forced handler is never set, but
            // the dialog is still returned.
            if (!context.isFinishing()) {
                dialog.show()
                // The button is only available once the dialog is shown, so the listener is set
                // here; setting it on the button view replaces the handler that would otherwise
                // dismiss the dialog.
                if(isForce) {
                    // Forced update: the positive button opens the browser but keeps the dialog open
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        openInBrowser(context,appVersion.url)
                    }

                }
            }
            return dialog
        }
    }
}
