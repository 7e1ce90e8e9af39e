/*
 * Bottom-anchored share sheet. showShare stores the ShareParams and shows the dialog, and onCreate
 * inflates the layout and wires the buttons in initViews. Each button copies text, opens an SMS
 * draft or hands the params to ShareHelper, then dismisses. Every dismissal reaches the
 * DismissListener with the confirmed flag. Buttons read shareParams only when clicked, so a dialog
 * shown without params just closes on any button.
 */
package share.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.res.IdRes
import app.res.LayoutIds
import app.res.ShareHelper
import app.res.StringIds
import app.util.ClipboardUtil
import com.obtaren.share.bean.ShareParams

class ShareDialog2 constructor(
    private val activity: Activity,
    private val dismissListener: DismissListener
) : Dialog(activity, StringIds.firstId) {
    private var shareParams: ShareParams? = null
    /**
     * Sent to the DismissListener on every dismiss. The dismiss button sets it true and the
     * text-share button sets it false; the other buttons leave whatever value it already had.
     */
    private var confirmed = false
    private fun initViews() {
        // These calls come after setContentView in onCreate, so the sheet spans the full width and
        // sits at the bottom edge.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.BOTTOM)
        findViewById<View>(IdRes.shareCopyInfo)!!.setOnClickListener { v: View? ->
            if (shareParams != null) {
                ClipboardUtil.copyText(context, shareParams!!.getCopyInfo())
                Toast.makeText(context, "copy success", Toast.LENGTH_SHORT).show()
            }
            // The dialog closes even when there are no params to copy.
            dismiss()
        }
        findViewById<View>(IdRes.shareCopyLink)!!.setOnClickListener { v: View? ->
            if (shareParams != null) {
                ClipboardUtil.copyText(context, shareParams!!.getCopyLink())
                Toast.makeText(context, "copy success", Toast.LENGTH_SHORT).show()
            }
            dismiss()
        }
        findViewById<View>(IdRes.shareSms)!!.setOnClickListener { v: View? ->
            try {
                if (shareParams != null) {
                    // The "smsto:" URI carries no number, so the SMS app opens with no recipient
                    // and the sms_body extra prefills the message.
                    val smsIntent = Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse("smsto:")
                    )
                    smsIntent.putExtra("sms_body", shareParams!!.getSmsBody())
                    activity.startActivity(smsIntent)
                }
            } catch (e: Exception) {
                // Exceptions from startActivity are caught here, for example when no app handles
                // the intent, and the dialog still closes.
                e.printStackTrace()
            }
            dismiss()
        }

        findViewById<View>(IdRes.shareText)!!.setOnClickListener { v: View? ->
            confirmed = false
            // Unlike the other share buttons, this one calls dismiss before handing the params to
            // ShareHelper.
            dismiss()
            shareParams?.let {
                ShareHelper.shareText(it)
            }
        }
        findViewById<View>(IdRes.shareLink)!!.setOnClickListener { v: View? ->
            shareParams?.let {
                ShareHelper.shareLink(it)
            }
            dismiss()
        }
        findViewById<View>(IdRes.shareMessenger)!!.setOnClickListener { v: View? ->
            if (shareParams != null) {
                // Copies the URL into the media URL of the shared ShareParams object itself.
                // Messenger gets the common media type here, while Viber below gets the image
                // type.
                shareParams!!.setMediaUrl(shareParams!!.getUrl())
                shareParams!!.setMediaType(ShareParams.MEDIA_TYPE_COMMON)
                ShareHelper.shareToMessenger(shareParams)
            }
            dismiss()
        }
        findViewById<View>(IdRes.shareViber)!!.setOnClickListener { v: View? ->
            if (shareParams != null) {
                shareParams!!.setMediaUrl(shareParams!!.getUrl())
                shareParams!!.setMediaType(ShareParams.MEDIA_TYPE_IMAGE)
                ShareHelper.shareToViber(shareParams)
            }
            dismiss()
        }
        findViewById<View>(IdRes.shareInstagram)!!.setOnClickListener { v: View? ->
            shareParams?.let {
                ShareHelper.shareToInstagram(it)
            }
            dismiss()
        }

        findViewById<View>(IdRes.shareDismiss)!!.setOnClickListener { v: View? ->
            confirmed = true
            dismiss()
        }
        // The listener is registered once in initViews and forwards confirmed whatever way the
        // dialog was closed, including back press or outside touch.
        setOnDismissListener { dialog: DialogInterface? ->
            dismissListener.onDismiss(
                confirmed
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.firstId)
        initViews()
    }

    fun showShare(shareParams: ShareParams) {
        // Each call replaces the stored params, and the buttons pick up the new value on their
        // next click.
        this.shareParams = shareParams
        super.show()
    }

    interface DismissListener {
        fun onDismiss(confirmed: Boolean)
    }
}
