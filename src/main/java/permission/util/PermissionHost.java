package permission.util;

import android.app.Activity;

/** The screen a permission request is made from. */
public interface PermissionHost {
    /**
     * The activity the permission request is made from.
     */
    Activity getActivity();
}
