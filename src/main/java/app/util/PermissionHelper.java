/*
 * Requests Android runtime permissions through RxPermissions and reports the outcome to a
 * PermissionCallback. The named helpers pass fixed permission sets to requestPermissions, which
 * asks only for those not yet granted and sends stream errors to the supplied RxErrorHandler.
 */
package app.util;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PermissionHelper {

    public static void requestStoragePermission(final PermissionCallback callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermissions(callback, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestLocationPermission(final PermissionCallback callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        // Fine and coarse location are requested together and reported as one result.
        requestPermissions(callback, rxPermissions, errorHandler, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void requestBluetoothPermission(final PermissionCallback callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermissions(callback, rxPermissions, errorHandler, Manifest.permission.BLUETOOTH);
    }

    public static void requestContactsPermission(final PermissionCallback callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermissions(callback, rxPermissions, errorHandler, Manifest.permission.READ_CONTACTS);
    }

    public static void requestPermissions(final PermissionCallback callback,
                                          RxPermissions rxPermissions, RxErrorHandler errorHandler, String... permissions) {
        // With nothing to request, the method returns without calling either callback method.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        List<String> required = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                required.add(permission);
            }
        }
        // When every permission is already granted, onGranted runs synchronously and no request is
        // made.
        if (required.size() == 0) {
            callback.onGranted();
            return;
        }
        // request emits one combined Boolean that is true only if every requested permission was
        // granted, so a partial grant calls onDenied.
        rxPermissions
                .request(required.toArray(new String[required.size()]))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            callback.onGranted();
                        } else {
                            callback.onDenied();
                        }
                    }
                });
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
