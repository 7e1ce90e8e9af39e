/*
 * Gives an Executor that posts each task to one shared main-looper Handler.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ThreadPools {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Runs tasks on the main thread. */
    public static Executor mainExecutor() {
        // Each execute call posts the task; it runs later, never inline.
        return mainHandler::post;
    }
}
