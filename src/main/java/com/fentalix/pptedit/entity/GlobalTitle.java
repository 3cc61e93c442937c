/*
 * Holds a course's title; JSON parsing fills the field, so there is no setter.
 */
package com.fentalix.pptedit.entity;

public class GlobalTitle {
    private String title;

    public String getTitle() {
        return title;
    }
}
