/*
 * Service that runs the jobs scheduled when a push arrives; starting a job only logs a line.
 */
package com.obtaren.shop.service;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/**
 * 用来处理后台定时任务的Service
 *
 */
public class MyJobService extends JobService {

    private static final String TAG = "MyJobService";

    /**
     * Returning false reports that no work is still running, so the job ends as soon as this
     * returns.
     */
    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        Log.d(TAG, "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
