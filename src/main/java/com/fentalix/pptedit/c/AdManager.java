/*
 * Keeps one eagerly created shared instance that holds the last activity and auto-show flag a
 * caller set. autoShow starts true, and the activity reference stays until it is replaced.
 */
package com.fentalix.pptedit.c;

import android.app.Activity;

/**
 * Stand-in for the ad manager: there is no ad SDK here, so it only keeps the activity and the
 * auto-show choice that the app gives it, and no ad is ever loaded or shown.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private Activity activity;
    private boolean autoShow = true;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }
}
