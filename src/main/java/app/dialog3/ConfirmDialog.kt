/*
 * Shows a full-width confirmation dialog with a message, a confirm button, a cancel button and an
 * optional notice line. The constructor inflates the layout, wires both buttons to one click
 * handler and sizes the window. The setters return the dialog, so calls can be chained before
 * show(). A button click always dismisses the dialog first and then calls the matching listener,
 * if one was set.
 */
package app.dialog3

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import app.theme.ThemeStyles
import com.obtaren.base.databinding.DialogConfirmBinding

class ConfirmDialog(mContext: Context) : Dialog(mContext, ThemeStyles.DIALOG_NO_TITLE_BAR) {

  /**
   * The binding is inflated on first use, which happens in the init block below, so every setter
   * works on the content view that is already set.
   */
  private val binding: DialogConfirmBinding by lazy {
    DialogConfirmBinding.inflate(layoutInflater)
  }
  private var confirmListener: ConfirmListener? = null
  private var cancelListener: CancelListener? = null

  init {
    binding.run {
      setContentView(root)
      confirmLayoutPositive.setOnClickListener {
        this@ConfirmDialog.onClick(it)
      }
      confirmLayoutNegative.setOnClickListener {
        this@ConfirmDialog.onClick(it)
      }
    }
    // Only outside touches are blocked; a back press can still cancel the dialog, and that path
    // never calls cancelListener.
    setCanceledOnTouchOutside(false)
    window?.setLayout(
      WindowManager.LayoutParams.MATCH_PARENT,
      WindowManager.LayoutParams.WRAP_CONTENT
    )
  }

  /**
   * Compares by view identity: confirmLayoutPositive is the confirm button and confirmLayoutNegative the cancel button.
   * Either listener may be unset, and the dialog still closes.
   */
  private fun onClick(view: View) {
    when (view) {
      binding.confirmLayoutPositive -> {
        dismiss()
        confirmListener?.onConfirm()
      }
      binding.confirmLayoutNegative -> {
        dismiss()
        cancelListener?.onCancel()
      }
    }
  }

  fun setCancelText(@StringRes titleId: Int): ConfirmDialog {
    binding.confirmLayoutNegative.setText(titleId)
    return this
  }

  fun setConfirmText(@StringRes titleId: Int): ConfirmDialog {
    binding.confirmLayoutPositive.setText(titleId)
    return this
  }

  fun setConfirmTextColor(@ColorInt color: Int): ConfirmDialog {
    binding.confirmLayoutPositive.setTextColor(color)
    return this
  }

  fun setTitleResId(@StringRes resId: Int): ConfirmDialog {
    binding.confirmLayoutMessage.setText(resId)
    return this
  }

  fun setTitle(title: String): ConfirmDialog {
    // The text is parsed as HTML in legacy mode, so any markup in title is rendered rather than
    // shown as literal text.
    binding.confirmLayoutMessage.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
    return this
  }

  fun setCancelListener(onDialogClickCancelListener: CancelListener): ConfirmDialog {
    cancelListener = onDialogClickCancelListener
    return this
  }

  fun setConfirmListener(listener: ConfirmListener): ConfirmDialog {
    confirmListener = listener
    return this
  }

  fun setNoticeText(@StringRes resId: Int): ConfirmDialog {
    binding.confirmLayoutNeutral.setText(resId)
    // No setter hides the notice line again once this has made it visible.
    binding.confirmLayoutNeutral.visibility = View.VISIBLE
    return this
  }

  interface ConfirmListener {
    fun onConfirm()
  }

  interface CancelListener {
    fun onCancel()
  }
}
