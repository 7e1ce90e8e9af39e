package garverix

import android.app.Activity
import app.util.ToastUtils

/**
 * Shows the string resource as a toast; the screen orientation is never changed here.
 */
fun Activity.setScreenOrientation(resId: Int) {
    ToastUtils.showToastRes(this, resId)
}
