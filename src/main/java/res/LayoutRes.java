/*
 * Names the layouts of the login, register, register-success and favourites screens; each field
 * reads the R.layout of the same name.
 */
package res;

import com.obtaren.shop.R;

/** Layouts of the login, register and favourites screens. */
public final class LayoutRes {
    public static final int activity_login = R.layout.activity_login;
    public static final int activity_register = R.layout.activity_register;
    public static final int activity_register_success = R.layout.activity_register_success;
    public static final int activity_my_favorite = R.layout.activity_my_favorite;

    private LayoutRes() {
    }
}
