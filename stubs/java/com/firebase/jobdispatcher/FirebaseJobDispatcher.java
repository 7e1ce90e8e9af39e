// Small stand-in for firebase-jobdispatcher (not served by the registry), written from the app's callers.
package com.firebase.jobdispatcher;

/** Schedules jobs through its driver; with the stand-in GooglePlayDriver no job ever runs. */
public final class FirebaseJobDispatcher {
    public static final int SCHEDULE_RESULT_SUCCESS = 0;

    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public int schedule(Job job) {
        return driver.schedule(job);
    }
}
