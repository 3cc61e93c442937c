/*
 * Small view helpers: converting dp to pixels, listing a preview's frames in order, and loading an
 * image into an ImageView in the background. loadImage uses a worker thread for each call together
 * with the view's tag, so when adapters reuse views, only the bitmap for the latest URL is shown.
 */
package com.fentalix.pptedit.g;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.fentalix.pptedit.entity.PreviewEntity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public final class UiUtils {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 is 4.5, plus 0.5 gives 5.0, so 5 px; at density 1.3 it is 3.9, which gives 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /** The preview's non-empty frames in order; empty for no preview. */
    public static ArrayList<String> getImageList(PreviewEntity preview) {
        ArrayList<String> list = new ArrayList<>();
        if (preview != null) {
            // Frames are checked in the order 1, 2, 3, so with frame2 missing the list is frame1
            // followed by frame3.
            for (String frame : new String[]{preview.getFrame1(), preview.getFrame2(), preview.getFrame3()}) {
                if (frame != null && !frame.isEmpty()) {
                    list.add(frame);
                }
            }
        }
        return list;
    }

    /** Fetches the image off the UI thread, then shows it unless the view was given another URL. */
    public static void loadImage(final ImageView view, final String url) {
        // Clearing first keeps a reused view from showing its previous image while this one loads.
        view.setImageDrawable(null);
        // The tag is set even for a null URL, so a pending load for an earlier URL no longer
        // matches and is dropped.
        view.setTag(url);
        if (url == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                // decodeStream returns null for data it cannot decode; as with a failed fetch, the
                // view then ends up cleared.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.w("UiUtils", "image not loaded: " + url, e);
            }
            final Bitmap image = bitmap;
            view.post(() -> {
                // The comparison with the tag runs on the UI thread, so a view that was rebound to
                // another URL during the fetch keeps its new image.
                if (url.equals(view.getTag())) {
                    view.setImageBitmap(image);
                }
            });
        });
        // As a daemon thread, it does not keep the JVM alive while a fetch is pending.
        thread.setDaemon(true);
        thread.start();
    }
}
