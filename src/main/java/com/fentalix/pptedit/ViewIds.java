/*
 * Collects R.id values as constants in one place, so callers can write ViewIds.kejian and so on
 * instead of R.id; each constant simply mirrors the generated id.
 */
package com.fentalix.pptedit;

/** The view ids that the activities look up through findViewCached. */
public final class ViewIds {
    public static final int kejian = R.id.kejian;
    public static final int jiaoan = R.id.jiaoan;
    public static final int video = R.id.video;
    public static final int list = R.id.list;
    public static final int topImage = R.id.topImage;
    public static final int nianji = R.id.nianji;
    public static final int kemu = R.id.kemu;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int topBar = R.id.topBar;
}
