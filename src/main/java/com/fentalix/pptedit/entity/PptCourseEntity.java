/*
 * Mirrors one course's JSON object. Its field names match the keys, such as global_title, so
 * parsing fills the fields and the getters expose them.
 */
package com.fentalix.pptedit.entity;

/** One course as read from the course lists in assets. */
public class PptCourseEntity {
    private GlobalTitle global_title;
    private CustomProperties custom_properties;
    private String sourceUrl;

    public GlobalTitle getGlobal_title() {
        return global_title;
    }

    public CustomProperties getCustom_properties() {
        return custom_properties;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }
}
