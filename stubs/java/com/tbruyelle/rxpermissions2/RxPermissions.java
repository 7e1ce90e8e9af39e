// Small stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by the registry), written from the app's callers.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Runtime permissions as an Observable. request emits one Boolean, true when every permission is
 * granted, and completes. Permissions not yet granted are asked through a headless fragment of
 * the activity, which receives the user's answer; an activity that is not a FragmentActivity is
 * asked directly and the answer read back at once.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissionsAsker";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            // No permissions at all gives true here; the library throws IllegalArgumentException.
            if (allGranted(permissions)) {
                finish(emitter, true);
            } else if (activity instanceof FragmentActivity) {
                Asker asker = new Asker();
                asker.emitter = emitter;
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                        .add(asker, TAG).commitNow();
                asker.requestPermissions(permissions, 42);
            } else {
                // Read back at once, before the user answers; the library waits for the answer.
                ActivityCompat.requestPermissions(activity, permissions, 42);
                finish(emitter, allGranted(permissions));
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    private static void finish(ObservableEmitter<Boolean> emitter, boolean granted) {
        emitter.onNext(granted);
        emitter.onComplete();
    }

    /** Headless fragment that receives the answer to one request, then removes itself. */
    public static class Asker extends Fragment {
        ObservableEmitter<Boolean> emitter;

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (emitter != null) {
                finish(emitter, granted);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
