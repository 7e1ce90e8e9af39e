// Small stand-in for firebase-jobdispatcher (not served by the registry), written from the app's callers.
package com.firebase.jobdispatcher;

/** What a JobService is told about the job it runs. */
public interface JobParameters {
    String getTag();
}
