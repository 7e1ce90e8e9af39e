/*
 * Keeps at most one pending task on a single daemon scheduler thread. The constructor schedules
 * the first one, restartTimer cancels and reschedules it, and stop cancels it and shuts the
 * executor down. After that, restartTimer's schedule call is rejected by the executor.
 */
package zxing.capture;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs an inactivity task for the activity once the delay passes without a restart.
 */
public final class InactivityTimer {
    /**
     * 300 seconds is five minutes without a restart.
     */
    private static final int INACTIVITY_DELAY_SECONDS = 300;
    private final Activity activity;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
    private ScheduledFuture<?> inactivityFuture = null;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        restartTimer();
    }

    private void cancelPending() {
        if (inactivityFuture != null) {
            // Passing true interrupts the task if it has already started running.
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }

    public void restartTimer() {
        cancelPending();
        inactivityFuture = executor.schedule(new InactivityTask(activity), INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
    }

    public void stop() {
        cancelPending();
        executor.shutdown();
    }

    private static final class DaemonThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // Daemon threads do not keep the process alive if stop is never called.
            thread.setDaemon(true);
            return thread;
        }
    }
}
