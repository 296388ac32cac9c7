/*
 * Captures the application context when the process starts and exposes it statically, through both
 * a public field and a getter that read the same value.
 */
package com.quanenix.kkAfricanFood.utils;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application. Keeps the application context in a static field for code that has no
 * Context of its own.
 */
public class MyApplication extends Application {

    /**
     * The application context, set in onCreate and null before it.
     */
    public static Context context;

    @Override
    public void onCreate() {
        // The base Application is set up before the context is read from it.
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Returns the same context as the field.
     */
    public static Context getAppContext() {
        return context;
    }
}
