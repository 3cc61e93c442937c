/*
 * Boots the app the way a launcher would and checks the home screen's first state: the grade and
 * subject texts and the titles in the course list. It expects the names at index 0 of both name
 * arrays and two courses.
 */
package com.fentalix.pptedit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fentalix.pptedit.entity.PptCourseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host: launches the manifest's launcher activity and prints what the home
 * screen shows. Alone: mvn -q test -Dtest=StartTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeScreenShowsStoredGradeSubjectAndCourses() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so the test follows whichever activity is
        // declared as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // setup runs create, start and resume; idling the main looper then runs anything those
        // steps posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        String shown = ((TextView) home.findViewById(R.id.nianji)).getText() + " "
                + ((TextView) home.findViewById(R.id.kemu)).getText();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.list)).getAdapter();
        // Each adapter item is cast to PptCourseEntity and must have a title; any other item would
        // fail the cast or the lookup.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            shown += "\n" + ((PptCourseEntity) adapter.getItem(i)).getGlobal_title().getTitle();
        }
        System.out.println(shown);
        assertEquals("一年级 语文\n秋天\n小小的船", shown);
    }
}
