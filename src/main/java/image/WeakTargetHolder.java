/*
 * Holds a Target weakly. Once a token is set, it reports the target only while that target's
 * current request tag is the very same object as the token; otherwise the target counts as
 * released, as it also does once it has been garbage-collected.
 */
package image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import core.Target;
import util.SketchUtils;

public class WeakTargetHolder {
    @NonNull
    private WeakReference<Target> targetRef;
    @Nullable
    private RequestTag token;

    public WeakTargetHolder(@NonNull Target target) {
        this.targetRef = new WeakReference<Target>(target);
    }


    @Nullable
    public Target getTarget() {
        Target target = targetRef.get();
        // 目标当前绑定的不是本请求时视为已释放
        if (token != null) {
            RequestTag tag = SketchUtils.getRequestTag(target);
            // This is an identity comparison, so an equal but different tag object still counts as
            // released.
            if (tag == null || tag != token) {
                target = null;
            }
        }
        return target;
    }

    public boolean isTargetReleased() {
        Target target = getTarget();
        return target == null;
    }


    public void setToken(@Nullable RequestTag token) {
        this.token = token;
    }
}
