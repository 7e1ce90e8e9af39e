package login;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tells the login gate whether a member is logged in and which screen logs one in.
 */
public interface LoginInterceptor {
    boolean isLoggedIn();

    Class<? extends Activity> getLoginActivity();

    /** Returns true when the unauthorized case was handled here. */
    boolean handleUnauthorized(Function0<Unit> onCancel);
}
