/*
 * Checks whether runtime permissions are held and, if not, asks for them through a requester's
 * launcher while keeping the caller's callback in pendingCallback. request answers true at once
 * when every permission is held or below API 23; otherwise dispatchResult later passes true only
 * when at least one permission came back granted and none refused, then clears the callback. A
 * second request before a result arrives overwrites the stored callback.
 */
package permission.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object PermissionManager {
    private var pendingCallback: ((Boolean) -> Unit)? = null
    private val callbacks = lazy { HashMap<Int, (Boolean) -> Unit>() }

    private fun hasPermissions(context: Context, perms: Array<String>): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        return perms.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun dispatchResult(results: Map<String, Boolean>) {
        pendingCallback ?: return
        // An empty result map returns before the callback runs, so pendingCallback stays set for a
        // later dispatch.
        if (results.isEmpty()) return
        val granted = mutableListOf<String>()
        val blocked = mutableListOf<String>()
        results.forEach { (perm, isGranted) ->
            if (isGranted) {
                granted.add(perm)
            } else {
                blocked.add(perm)
            }
        }
        pendingCallback!!.invoke(granted.isNotEmpty() && blocked.isEmpty())
        pendingCallback = null
    }

    fun request(
        requester: PermissionRequester,
        perms: Array<String>,
        onGranted: (Boolean) -> Unit
    ) {
        // The !! throws NullPointerException when the requester has no activity.
        val ctx = requester.activity!!
        if (hasPermissions(ctx, perms)) {
            onGranted.invoke(true)
        } else {
            pendingCallback = onGranted
            requester.launcher.launch(perms)
        }
    }


}
