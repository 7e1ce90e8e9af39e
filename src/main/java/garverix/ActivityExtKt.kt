package garverix

import android.app.Activity
import app.util.ToastUtils

/**
 * Shows the string resource as a toast.
 */
fun showToast(activity: Activity, resId: Int) {
    ToastUtils.showToastRes(activity, resId)
}
