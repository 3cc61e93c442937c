/*
 * Checks the home screen against stored preferences and the course lists it loads: tab colours and
 * titles, the no-data toast, the subject picker round trip, the settings and agreement pages, and
 * the banner area with ads on. Each test seeds grade and subject through start before the activity
 * is created.
 */
package com.fentalix.pptedit.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fentalix.pptedit.R;
import com.fentalix.pptedit.c.AppConfig;
import com.fentalix.pptedit.entity.KemuEntity;
import com.fentalix.pptedit.entity.PptCourseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * There is one controller per test, so chosenSubjectIsStoredAndShownOnResume can pause and
     * resume the same activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    private MainActivity home;

    /**
     * commit writes synchronously, so the values are in place before setup runs onCreate and
     * onResume.
     */
    private void start(int nianji, int kemu) {
        RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", 0).edit()
                .putInt("nianji", nianji).putInt("kemu", kemu).commit();
        home = controller.setup().get();
    }

    /**
     * Renders the grade, the subject and every loaded course title in the same form as the
     * expected strings below.
     */
    private String shown() {
        String shown = ((TextView) home.findViewById(R.id.nianji)).getText() + " "
                + ((TextView) home.findViewById(R.id.kemu)).getText() + ":";
        for (PptCourseEntity course : MainActivity.getAdapter(home).getData()) {
            shown += " " + course.getGlobal_title().getTitle();
        }
        return shown;
    }

    private int colour(int id) {
        return ((TextView) home.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Returns null when the click starts no activity.
     */
    private Intent click(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * The selected tab's text is #FF3B1B and the others are #AFAFAF. Each tab reloads the list,
     * and the titles carry that tab's suffix.
     */
    @Test
    public void tabsRecolourAndReloadTheirFolder() {
        start(0, 0);
        click(R.id.jiaoan);
        assertEquals(Color.parseColor("#FF3B1B"), colour(R.id.jiaoan));
        assertEquals(Color.parseColor("#AFAFAF"), colour(R.id.kejian));
        assertEquals("一年级 语文: 秋天 教案 小小的船 教案", shown());
        click(R.id.video);
        assertEquals(Color.parseColor("#FF3B1B"), colour(R.id.video));
        assertEquals("一年级 语文: 秋天 朗读 小小的船 朗读", shown());
    }

    /**
     * Grade 0 with subject 2 has no jiaoan list, so the click shows a toast and the selection
     * stays on kejian.
     */
    @Test
    public void jiaoanHasNoDataForGrade0Subject2() {
        start(0, 2);
        click(R.id.jiaoan);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.parseColor("#FF3B1B"), colour(R.id.kejian));
        assertEquals(Color.parseColor("#AFAFAF"), colour(R.id.jiaoan));
    }

    /**
     * The subject view passes the current KemuEntity. Picking row 1 in ChooseKemuActivity writes
     * kemu 1, and pausing then resuming makes the home screen show subject 1's name and courses.
     */
    @Test
    public void chosenSubjectIsStoredAndShownOnResume() {
        start(0, 0);
        Intent intent = click(R.id.kemu);
        assertEquals(0, ((KemuEntity) intent.getSerializableExtra("kemu")).getKemu());
        ChooseKemuActivity choose = Robolectric.buildActivity(ChooseKemuActivity.class, intent).setup().get();
        ListView subjects = choose.findViewById(R.id.kemuList);
        assertTrue(subjects.isItemChecked(0));
        shadowOf(subjects).performItemClick(1);
        controller.pause().resume();
        assertEquals("一年级 数学: 1-5的认识 认识图形", shown());
    }

    /**
     * Privacy gets type 0 and agreement gets type 1. The agreement page shows its title, loads the
     * bundled agreement page, runs textModify with the app name once the page finishes, and closes
     * from the top bar's right button.
     */
    @Test
    public void settingsOpenPrivacyPolicyAndAgreement() {
        start(0, 0);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, click(R.id.setting)).setup().get();
        settings.findViewById(R.id.privacy).performClick();
        assertEquals(0, shadowOf(settings).getNextStartedActivity().getIntExtra("type", -1));
        settings.findViewById(R.id.agreement).performClick();
        Intent agreement = shadowOf(settings).getNextStartedActivity();
        assertEquals(1, agreement.getIntExtra("type", -1));

        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, agreement).setup().get();
        assertEquals("用户协议", ((TextView) page.topBar.getChildAt(1)).getText());
        ShadowWebView web = shadowOf(page.webView);
        assertEquals("file:///android_asset/user_agreement.html", web.getLastLoadedUrl());
        web.getWebViewClient().onPageFinished(page.webView, web.getLastLoadedUrl());
        assertEquals("textModify('PPT课件')", web.getLastEvaluatedJavascript());
        page.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * With hideAds false the banner is requested, but showBanner collapses the container, and the
     * course list still loads as usual.
     */
    @Test
    public void adBannerStandInRunsWithAdsOn() {
        AppConfig.hideAds = false;
        start(0, 0);
        assertEquals(View.GONE, home.findViewById(R.id.bannerContainer).getVisibility());
        assertEquals("一年级 语文: 秋天 小小的船", shown());
    }
}
