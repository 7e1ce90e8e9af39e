package com.obtaren.shop.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's main class (mvn -B test-compile exec:exec@app): runs {@link AppScreen}.
 */
public final class AppLauncher {
    public static void main(String[] args) {
        // Failures go to stderr with their stack traces, so a failed start shows why.
        Result result = new JUnitCore().run(AppScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit code 0 only when the run passed, so the start command fails in the shell otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private AppLauncher() {
    }
}
