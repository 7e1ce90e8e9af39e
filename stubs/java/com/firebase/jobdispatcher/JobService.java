// Small stand-in for firebase-jobdispatcher (not served by the registry), written from the app's callers.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service that runs scheduled jobs; the stand-in driver never starts it (see GooglePlayDriver). */
public abstract class JobService extends Service {
    /** Returns true while work for the job is still going on. */
    public abstract boolean onStartJob(JobParameters job);

    /** Returns true when the job should be run again later. */
    public abstract boolean onStopJob(JobParameters job);

    @Override
    public IBinder onBind(Intent intent) {
        // Unlike the library, returns no binder.
        return null;
    }
}
