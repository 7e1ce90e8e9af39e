package setup;

import android.app.Application;

import router.RouterHelper;

/**
 * Starts the libraries the app needs before any screen opens.
 */
public final class AppSetup {
    public static void apply(Application application) {
        // Repeat calls do nothing, since RouterHelper.init returns once initialised.
        RouterHelper.init(application);
    }

    private AppSetup() {
    }
}
