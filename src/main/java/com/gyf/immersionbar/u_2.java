/*
 * A platform Fragment that holds at most one o_2 at a time, created by whichever of a or b runs
 * first, and hands the activity-created, configuration-change, resume and destroy callbacks on to
 * it. Once the field is set, later calls to a or b reuse it until onDestroy clears it.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * <p>类描述：Fragment管理对象</p>
 */
public final class u_2 extends Fragment {

    private o_2 b;

    /**
     * The activity and dialog are used only when no o_2 exists yet; later calls ignore both and
     * return b.b() from the existing one.
     */
    public m_2 a(Activity activity, Dialog dialog) {
        if (b == null) {
            b = new o_2(activity, dialog);
        }
        return b.b();
    }

    /**
     * Same lazy creation from a single object; if a already created the field, this object is
     * ignored.
     */
    public m_2 b(Object object) {
        if (b == null) {
            b = new o_2(object);
        }
        return b.b();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (b != null) {
            // No change event has arrived at this point, so the current configuration is read from
            // the fragment's resources.
            b.c(getResources().getConfiguration());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (b != null) {
            b.d(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (b != null) {
            b.e();
            // Clearing the field lets the next call to a or b build a fresh instance.
            b = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (b != null) {
            b.f();
        }
    }
}
