/*
 * Holds process-wide flags; hideAds starts false, so banners are requested unless it is set.
 */
package com.fentalix.pptedit.c;

public final class AppConfig {
    /** When true, no activity asks for an ad banner. */
    public static boolean hideAds;
}
