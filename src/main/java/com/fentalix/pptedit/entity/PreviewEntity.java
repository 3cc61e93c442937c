/*
 * Holds up to three image URLs, each of which may be null or empty; UiUtils.getImageList keeps the
 * usable ones in order.
 */
package com.fentalix.pptedit.entity;

/** A course's preview images, in order; frame1 is its cover. */
public class PreviewEntity {
    private String frame1;
    private String frame2;
    private String frame3;

    public String getFrame1() {
        return frame1;
    }

    public String getFrame2() {
        return frame2;
    }

    public String getFrame3() {
        return frame3;
    }
}
