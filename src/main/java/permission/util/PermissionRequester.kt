/*
 * Gives a host a multiple-permission launcher that forwards each result map to
 * PermissionManager.dispatchResult. register must run before PermissionManager.request launches
 * through this launcher, and it works only when the host's activity is an AppCompatActivity.
 */
package permission.util

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

interface PermissionRequester : PermissionHost {
    var launcher: ActivityResultLauncher<Array<String>>

    fun register() {
        val activity = this.activity
        // Any other activity type makes require throw IllegalArgumentException.
        require(activity is AppCompatActivity) { "PermissionRequester 必须结合 AppCompatActivity" }
        launcher =
            activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
                PermissionManager.dispatchResult(map)
            }
    }
}
