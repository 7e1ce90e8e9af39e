/*
 * Holds shared state and helpers for payment methods. Parameters live in a key-value map that is
 * created lazily by putParam or replaced whole by setParams, and subclasses query it with
 * isParamMissing before starting a request. setCallback hands the callback to PaymentManager
 * instead of keeping it here, so the config set last is the one used. showDialog and dismissDialog
 * bracket a request with a loading dialog.
 */
package payment

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import app.dialog2.TransparentLoadingDialog
import app.payment.PaymentMethod
import app.resources.PaymentManager
import app.util.LogUtils
import paycallback.PaymentConfig

abstract class BasePayment : PaymentMethod {

    private var params: HashMap<String, Any>? = null

    /**
     * The map is created on first use, so params stays null until something is put or set;
     * returning this lets calls be chained.
     */
    override fun putParam(key: String, value: Any): PaymentMethod {
        if (params == null)
            params = HashMap()
        params!![key] = value
        return this
    }

    override fun setCallback(callback: PaymentConfig): PaymentMethod {
        PaymentManager.setConfig(callback)
        return this
    }

    /**
     * The dismiss is skipped when the dialog is not showing, for example when show() threw inside
     * showDialog.
     */
    open fun dismissDialog(dialog: Dialog) {
        if (!dialog.isShowing)
            return
        dialog.dismiss()
    }

    fun getParams(): HashMap<String, Any>? {
        return params
    }

    protected fun isParamMissing(key: String): Boolean {
        // Returns true both when no map exists yet and when the key has no entry.
        return if (params == null) true else params!![key] == null
    }

    fun setParams(params: HashMap<String, Any>?) {
        this.params = params
    }

    /**
     * A failure to show is printed and swallowed, so a dialog is returned even if it never
     * appeared; dismissDialog then does nothing with it.
     */
    open fun showDialog(context: Context): Dialog {
        val dialog = TransparentLoadingDialog(context)
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dialog
    }

    companion object {

        fun logMissingParam(paramsName: String) {
            LogUtils.logError("Payment", "必填参数[$paramsName]为空，请检查输入")
        }

        /**
         * Empty messages are dropped; the rest are logged at error level under the same "Payment"
         * tag as missing parameters.
         */
        fun logInfo(info:String) {
            if(!TextUtils.isEmpty(info))
                LogUtils.logError("Payment", info)
        }
    }
}
