/*
 * Wraps a course's preview object, and JSON parsing fills the field.
 */
package com.fentalix.pptedit.entity;

public class CustomProperties {
    private PreviewEntity preview;

    public PreviewEntity getPreview() {
        return preview;
    }
}
