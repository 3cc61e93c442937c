/*
 * Captures the ArrayList<PptCourseEntity> type so Gson can turn the course JSON into typed
 * elements.
 */
package com.fentalix.pptedit.activty;

import com.fentalix.pptedit.entity.PptCourseEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class PptListTypeToken extends TypeToken<ArrayList<PptCourseEntity>> {
    PptListTypeToken() {}
}
