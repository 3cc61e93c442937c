/*
 * Finishes a course download started from MainActivity. Once the file is stored, it records a
 * DownloadEntity of type "video" holding the course's source URL, title, first preview frame and
 * local path, and saves it. It then either shares the file or shows a toast, and finally hides the
 * loading dialog that StoragePermissionCallback opened.
 */
package com.fentalix.pptedit.activty;

import android.widget.Toast;

import com.fentalix.pptedit.entity.CustomProperties;
import com.fentalix.pptedit.entity.DownloadEntity;
import com.fentalix.pptedit.entity.GlobalTitle;
import com.fentalix.pptedit.entity.PreviewEntity;
import com.fentalix.pptedit.g.DownloadListener;
import com.fentalix.pptedit.g.FileOpener;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadCallback implements DownloadListener {
   final StoragePermissionCallback callback;

   @Override
   public void onSaved(String destAddr) {
      Intrinsics.checkNotNullParameter(destAddr, "destAddr");
      DownloadEntity entity = new DownloadEntity();
      entity.setType("video");
      entity.setSourceUrl(this.callback.entity.getSourceUrl());
      GlobalTitle globalTitle = this.callback.entity.getGlobal_title();
      // A course without a global title throws here, before anything is saved.
      Intrinsics.checkNotNull(globalTitle);
      entity.setTitle(globalTitle.getTitle());
      CustomProperties properties = this.callback.entity.getCustom_properties();
      PreviewEntity preview;
      String frame;
      // The thumbnail is the preview's first frame. It is null when either custom properties or
      // the preview is absent, and then the entity is saved without one.
      if (properties != null && (preview = properties.getPreview()) != null) {
         frame = preview.getFrame1();
      } else {
         frame = null;
      }

      entity.setImgPath(frame);
      entity.setLocalPath(destAddr);
      entity.save();
      // openAfterSave is true when the second entry of MainActivity's action menu was chosen, so
      // the saved file is passed to FileOpener.shareFile instead of being followed by a toast.
      if (this.callback.openAfterSave) {
         FileOpener.shareFile(MainActivity.getHostContext(this.callback.mainActivity), destAddr);
      } else {
         Toast.makeText(MainActivity.getHostContext(this.callback.mainActivity), "保存成功", Toast.LENGTH_LONG).show();
      }

      this.callback.mainActivity.hideLoadingDialog();
   }

   @Override
   public void onCancel() {
      // A cancelled download saves nothing and only closes the loading dialog.
      this.callback.mainActivity.hideLoadingDialog();
   }

   DownloadCallback(StoragePermissionCallback callback) {
      this.callback = callback;
   }
}
