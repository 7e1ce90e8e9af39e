// Small stand-in for firebase-jobdispatcher (not served by the registry), written from the app's callers.
package com.firebase.jobdispatcher;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the driver that hands jobs to Google Play services. There is no Play services
 * scheduler here, so it runs nothing: it only keeps the jobs it was given, in order.
 */
public final class GooglePlayDriver {
    private static final List<Job> scheduled = new ArrayList<>();

    public GooglePlayDriver(Context context) {
    }

    int schedule(Job job) {
        synchronized (scheduled) {
            scheduled.add(job);
        }
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }
}
