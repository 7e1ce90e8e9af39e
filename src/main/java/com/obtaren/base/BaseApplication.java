package com.obtaren.base;

import android.app.Application;
import android.content.Context;

/**
 * The process's application object, reachable from code that has no context at hand.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        // Works only after attachBaseContext has set instance.
        return instance.getApplicationContext();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here, not in onCreate, so it is there before onCreate and content providers run.
        instance = this;
    }
}
