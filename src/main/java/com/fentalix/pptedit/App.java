/*
 * Stores the running instance in onCreate so code without a Context can reach it through
 * getContext(), which returns null before then.
 */
package com.fentalix.pptedit;

import android.app.Application;

/** The application: keeps the grade (nianji) and subject (kemu) that the home screen loaded. */
public class App extends Application {
    private static App context;
    public int nianji;
    public int kemu;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
