/*
 * Turns a file path into a share intent that carries a read grant, in one static call with no
 * state.
 */
package com.fentalix.pptedit.g;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileOpener {
    /** Offers the file to other apps through a chooser, as a content Uri of the app's FileProvider. */
    public static void shareFile(Context context, String path) {
        // The authority must match the FileProvider declared in the manifest, and the file must
        // lie under that provider's configured paths, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag, the receiving app could not read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
