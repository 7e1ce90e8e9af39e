package cart

import android.app.Activity
import android.content.Context
import android.content.Intent
import login.LoginInterceptor

/**
 * The login gate: runs an action at once when a member is logged in, or opens the login screen
 * when none is. Member-only entries (cart, messages, settings, checkout) go through it.
 */
class CartManager private constructor(private val context: Context) {

    /** Holds the interceptor that the application sets. */
    class LoginGuard {
        var interceptor: LoginInterceptor? = null
    }

    fun runAction(action: () -> Any?) {
        // With no interceptor set, the action is dropped and no login screen opens.
        val guard = loginGuard.interceptor ?: return
        if (guard.isLoggedIn()) {
            action()
        } else if (!guard.handleUnauthorized { }) {
            val intent = Intent(context, guard.getLoginActivity())
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * These four aliases call runAction, so each goes through the same gate.
     */
    fun runWhenReady(action: () -> Any?) = runAction(action)
    fun checkAndRun(action: () -> Any?) = runAction(action)
    fun dispatch(action: () -> Any?) = runAction(action)
    fun execute(action: () -> Any?) = runAction(action)

    /** The message center opens through the gate. */
    fun setOnMessageCenterListener(listener: () -> Unit) = runAction(listener)

    companion object {
        @JvmField
        val loginGuard = LoginGuard()

        @JvmStatic
        fun getInstance(context: Context?): CartManager? = context?.let { CartManager(it) }

        @JvmStatic
        fun get(context: Context?): CartManager? = getInstance(context)

        @JvmStatic
        fun from(context: Context?): CartManager? = getInstance(context)

        @JvmStatic
        fun of(context: Context?): CartManager? = getInstance(context)
    }
}
