/*
 * Receives a FileDownloader result on the UI thread: onSaved with the saved path, or onCancel when
 * the download failed.
 */
package com.fentalix.pptedit.g;

public interface DownloadListener {
    void onSaved(String destAddr);

    void onCancel();
}
