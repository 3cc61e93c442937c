/*
 * Drives the slide, share, save and video-download flows end to end under Robolectric, with real
 * background threads fetching from an in-process HTTP server. Each test waits by polling and
 * idling the main looper, then checks the started intents, the dialogs, the toasts and the row
 * written to the download table.
 */
package com.fentalix.pptedit.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.pptedit.R;
import com.fentalix.pptedit.entity.PptCourseEntity;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Slides, share and save; the files come from a local HTTP server (404 under /missing). */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Every path that is not missing returns this same body, and savedRow checks that the
     * downloaded file holds exactly these bytes.
     */
    private static final byte[] BODY = "course file".getBytes();
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build base, so no
        // fixed port is needed.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean missing = exchange.getRequestURI().getPath().startsWith("/missing");
            // For a 404, a length of -1 means no body is sent; otherwise the declared length
            // matches BODY, so clients read all of it.
            exchange.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : BODY.length);
            exchange.getResponseBody().write(missing ? new byte[0] : BODY);
            exchange.close();
        });
        server.start();
        // base ends with a slash, so test paths such as course.pptx are appended directly.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Polls up to 200 times, 25 ms apart, which is about five seconds. Each round idles the main
     * looper, so runOnUiThread and View.post callbacks from the worker threads actually run. It
     * fails if done is still false at the end.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Opens PptImgActivity the way a course click does, but with the source and two slide images
     * pointing at the local server.
     */
    private PptImgActivity slides(String source) {
        Intent intent = new Intent(app, PptImgActivity.class).putExtra("title", "秋天").putExtra("source", base + source)
                .putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList(base + "1.png", base + "2.png")));
        return Robolectric.buildActivity(PptImgActivity.class, intent).setup().get();
    }

    /**
     * Idles first so the dialog posted by the click is showing before the latest one is taken.
     */
    private AlertDialog menu() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Reads the first row of the download table, checks that its localPath file holds BODY, and
     * returns type, title, sourceUrl, imgPath and imgList joined by spaces. A null column prints
     * as null.
     */
    private String savedRow() {
        try (Cursor row = app.openOrCreateDatabase("pptedit.db", 0, null).rawQuery(
                "SELECT type, title, sourceUrl, imgPath, localPath, imgList FROM download", null)) {
            assertTrue(row.moveToFirst());
            assertArrayEquals(BODY, Files.readAllBytes(new File(row.getString(4)).toPath()));
            return row.getString(0) + " " + row.getString(1) + " " + row.getString(2) + " " + row.getString(3) + " " + row.getString(5);
        } catch (Exception e) {
            // Any failure becomes an AssertionError, so callers need not handle checked
            // exceptions.
            throw new AssertionError(e);
        }
    }

    /**
     * The home grid's first course must start the slide screen with its title, source and two
     * images. The slide screen then shows the title in topBar's second child, loads both images
     * from the server into real bitmaps, and finishes when the first child is clicked.
     */
    @Test
    public void coursePicOpensSlidesWithTitleAndImages() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecyclerView) home.findViewById(R.id.list)).getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("秋天", intent.getStringExtra("title"));
        assertEquals("https://example.com/ppt/00/1.pptx", intent.getStringExtra("source"));
        assertEquals(2, intent.getStringArrayListExtra("imgList").size());

        PptImgActivity slides = slides("course.pptx");
        ViewGroup topBar = slides.findViewById(R.id.topBar);
        assertEquals("秋天", ((TextView) topBar.getChildAt(1)).getText());
        RecyclerView list = slides.findViewById(R.id.list);
        // Waits on the second row, because both rows must be laid out and its bitmap decoded on a
        // worker thread.
        waitFor(() -> list.getChildCount() == 2 && ((ImageView) list.getChildAt(1)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) list.getChildAt(1)).getDrawable()).getBitmap() != null);
        topBar.getChildAt(0).performClick();
        assertTrue(slides.isFinishing());
    }

    /**
     * With storage permission granted, menu item 0 downloads the source, saves a row and opens a
     * chooser around an ACTION_SEND with a content Uri. In the row, type stays null, imgPath is
     * the first slide and imgList holds both slides. Afterwards the menu and the loading dialog
     * are both closed.
     */
    @Test
    public void shareDownloadsSavesAndSharesTheFile() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        PptImgActivity slides = slides("course.pptx");
        slides.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        AlertDialog menu = menu();
        shadowOf(menu).clickOnItem(0);
        waitFor(() -> shadowOf(slides).peekNextStartedActivity() != null);
        // The started intent is the chooser; the send intent sits inside it as EXTRA_INTENT.
        Intent send = shadowOf(slides).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertEquals("null 秋天 " + base + "course.pptx " + base + "1.png [\"" + base + "1.png\",\"" + base + "2.png\"]",
                savedRow().replace("\\/", "/"));
        assertFalse(menu.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Without permission, menu item 1 only shows the storage toast and leaves the menu open. Once
     * permission is granted, the 404 path makes the download fail: the loading dialog shows and
     * then closes, and no activity is started.
     */
    @Test
    public void deniedOrFailedDownloadSavesNothing() throws Exception {
        PptImgActivity slides = slides("missing/course.pptx");
        slides.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        AlertDialog menu = menu();
        shadowOf(menu).clickOnItem(1);
        assertEquals("无法访问本地存储", ShadowToast.getTextOfLatestToast());
        assertTrue(menu.isShowing());

        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(menu).clickOnItem(1);
        // The dialog is checked right after the click, before the worker thread can report the
        // failure.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("无法访问本地存储", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(slides).getNextStartedActivity());
    }

    /**
     * The video tab's first course offers a menu whose item 0 starts SimplePlayer. The player
     * shows the course title with the tab's suffix, receives the course's video URI and is
     * playing, because initViews calls start().
     */
    @Test
    public void videoMenuPlaysTheCourse() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) home.findViewById(R.id.list)).getChildAt(0).performClick();
        shadowOf(menu()).clickOnItem(0);
        Intent play = shadowOf(home).getNextStartedActivity();
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, play).setup().get();
        assertEquals("秋天 朗读", ((TextView) player.findViewById(R.id.title)).getText());
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals("https://example.com/video/00/1.mp4", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
    }

    /**
     * Parses a course from lenient JSON (single quotes, unquoted names) with properties appended
     * to its fields. It opens the home screen's action dialog for that course, picks item 2, the
     * download, waits for the success toast and returns the saved row.
     */
    private String downloadVideo(String properties) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        PptCourseEntity course = new Gson().fromJson("{global_title: {title: 'v'}, sourceUrl: '" + base + "v.mp4'"
                + properties + "}", PptCourseEntity.class);
        MainActivity.openActionDialog(home, course);
        shadowOf(menu()).clickOnItem(2);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return savedRow().replace("\\/", "/");
    }

    /**
     * A video course with a preview stores type video, frame1 as imgPath and an empty image list.
     */
    @Test
    public void videoDownloadSavesAVideoRow() throws Exception {
        assertEquals("video v " + base + "v.mp4 " + base + "f.png []",
                downloadVideo(", custom_properties: {preview: {frame1: '" + base + "f.png'}}"));
    }

    /**
     * Without a preview, the video row gets a null imgPath, and a slide screen started without
     * imgList also saves a null imgPath and an empty list. The video row is deleted first so that
     * savedRow's first row is the slide one.
     */
    @Test
    public void downloadsWithoutPreviewSaveWithoutThumbnail() throws Exception {
        assertEquals("video v " + base + "v.mp4 null []", downloadVideo(""));
        PptImgActivity slides = Robolectric.buildActivity(PptImgActivity.class, new Intent(app, PptImgActivity.class)
                .putExtra("title", "秋天").putExtra("source", base + "c.pptx")).setup().get();
        slides.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        shadowOf(menu()).clickOnItem(0);
        waitFor(() -> shadowOf(slides).peekNextStartedActivity() != null);
        app.openOrCreateDatabase("pptedit.db", 0, null).delete("download", "type = ?", new String[]{"video"});
        assertEquals("null 秋天 " + base + "c.pptx null []", savedRow().replace("\\/", "/"));
    }
}
