/*
 * Carries the course and the openAfterSave flag from MainActivity through the storage permission
 * request. Once permission is granted, it shows the loading dialog and downloads the course's
 * source URL. Saving, sharing and closing the dialog are left to DownloadCallback.
 */
package com.fentalix.pptedit.activty;

import com.fentalix.pptedit.entity.PptCourseEntity;
import com.fentalix.pptedit.g.FileDownloader;
import com.fentalix.pptedit.g.PermissionHelper.PermissionCallback;

final class StoragePermissionCallback implements PermissionCallback {
    final MainActivity mainActivity;
    final PptCourseEntity entity;
    final boolean openAfterSave;

    StoragePermissionCallback(MainActivity activity, PptCourseEntity entity, boolean openAfterSave) {
        this.mainActivity = activity;
        this.entity = entity;
        this.openAfterSave = openAfterSave;
    }

    @Override
    public final void onPermissionGranted() {
        MainActivity.showLoading(mainActivity, "");
        FileDownloader.Companion.download(mainActivity, this.entity.getSourceUrl(), new DownloadCallback(this));
    }
}
