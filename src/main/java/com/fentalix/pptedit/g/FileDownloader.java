/*
 * Downloads a URL on a new background thread into the public Download folder and reports to a
 * DownloadListener on the activity's UI thread. It calls onSaved with the file's absolute path, or
 * onCancel when any IOException occurs. Callers reach it through the static Companion instance.
 */
package com.fentalix.pptedit.g;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileDownloader {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Fetches url off the UI thread into the Download folder; calls back on the UI thread. */
        public void download(final Activity activity, final String url, final DownloadListener listener) {
            Thread thread = new Thread(() -> {
                try {
                    URL source = new URL(url);
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    // mkdirs does nothing when the folder already exists. Its result is not
                    // checked, so a folder that can't be made surfaces as an IOException from the
                    // copy.
                    dir.mkdirs();
                    // The file is named after the last segment of the URL path, so
                    // /a/b/course.pptx is saved as course.pptx; the query string is not part of
                    // the name.
                    File dest = new File(dir, new File(source.getPath()).getName());
                    try (InputStream in = source.openStream()) {
                        // REPLACE_EXISTING overwrites an earlier download of the same name instead
                        // of failing.
                        Files.copy(in, dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    // Listeners run on the UI thread, so they may touch views directly.
                    activity.runOnUiThread(() -> listener.onSaved(dest.getAbsolutePath()));
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(listener::onCancel);
                }
            });
            // As a daemon thread, it does not keep the JVM from exiting while a download is still
            // pending.
            thread.setDaemon(true);
            thread.start();
        }
    }
}
