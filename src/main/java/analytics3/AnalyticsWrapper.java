package analytics3;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.w2_2;

import measurement.EventCallback;

/**
 * Each method passes its arguments unchanged to the w2_2 instance given at construction.
 */
public class AnalyticsWrapper {

    private final w2_2 appMeasurement;

    public AnalyticsWrapper(w2_2 appMeasurement){
        this.appMeasurement = appMeasurement;
    }

    public void setUserProperty(@NonNull String origin, @NonNull String name, @NonNull Object value){
        // The trailing true is fixed and cannot be changed by callers.
        appMeasurement.f(origin, name, value, true);
    }

    /**
     * Set whether analytics collection is enabled.
     *
     * @param enabled True to enable analytics collection, false to disable.
     */
    public final void setMeasurementEnabled(boolean enabled){
        appMeasurement.e(enabled);
    }

    public void logEvent(@NonNull String origin, @NonNull String name, @NonNull Bundle bundle){
        appMeasurement.H(origin, name, bundle);
    }

    /**
     * Sets the event listener.
     *
     * @param listener The event listener that receives analytics events.
     */
    public void setEventListener(@NonNull EventListener listener){
        appMeasurement.b(listener);
    }

    /**
     * This adds nothing to EventCallback, and any implementation is handed straight to the
     * measurement instance.
     */
    public interface EventListener extends EventCallback {
    }
}
