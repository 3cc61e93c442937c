/*
 * Shows a course's slide images in a single-column list under a top bar titled from the intent,
 * and lets the user share or save the course file. initViews copies the "title", "source" and
 * "imgList" extras into fields that the rest of the class reads. The top bar's right button opens
 * a two-entry menu that first requests storage permission. Once the permission is fully granted,
 * downloadCourse fetches source, saves a DownloadEntity with the title, images and local path, and
 * then either shares the file or shows a toast.
 */
package com.fentalix.pptedit.activty;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.pptedit.R;
import com.fentalix.pptedit.ViewIds;
import com.fentalix.pptedit.c.BaseActivity;
import com.fentalix.pptedit.d.ImageAdapter;
import com.fentalix.pptedit.entity.DownloadEntity;
import com.fentalix.pptedit.f.SpaceItemDecoration;
import com.fentalix.pptedit.g.DownloadListener;
import com.fentalix.pptedit.g.FileDownloader;
import com.fentalix.pptedit.g.FileOpener;
import com.fentalix.pptedit.g.UiUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PptImgActivity extends BaseActivity {

    private ImageAdapter adapter;
    /**
     * Image paths taken from the intent; the same list is passed to ImageAdapter and copied into
     * saved entities.
     */
    private final ArrayList<String> imgList = new ArrayList<>();
    private String source = "";
    private String title = "";

    /**
     * Static helpers that give the anonymous listeners below access to this activity's private
     * members.
     */
    public static final void saveCourse(PptImgActivity activity, boolean openAfterSave) {
        activity.downloadCourse(openAfterSave);
    }

    public static final ArrayList<String> getImgList(PptImgActivity activity) {
        return activity.imgList;
    }

    public static final Context getHostContext(PptImgActivity activity) {
        return activity.mContext;
    }

    public static final String getSource(PptImgActivity activity) {
        return activity.source;
    }

    public static final String getTitle(PptImgActivity activity) {
        return activity.title;
    }

    public static final void openShareMenu(PptImgActivity activity) {
        activity.showShareMenu();
    }

    /**
     * The first image of imgList becomes the saved entity's thumbnail; an empty list saves none.
     */
    private final void downloadCourse(final boolean openAfterSave) {
        // The loading dialog opened here is closed by both onSaved and onCancel.
        this.showLoadingDialog("");
        FileDownloader.Companion.download(this, this.source, new DownloadListener() {
            @Override
            public void onSaved(String destAddr) {
                Intrinsics.checkNotNullParameter(destAddr, "destAddr");
                DownloadEntity entity = new DownloadEntity();
                // Every image path is added to the entity's own list, alongside the source, title
                // and local path.
                entity.getImgList().addAll(PptImgActivity.getImgList(PptImgActivity.this));
                entity.setSourceUrl(PptImgActivity.getSource(PptImgActivity.this));
                entity.setTitle(PptImgActivity.getTitle(PptImgActivity.this));
                entity.setImgPath(PptImgActivity.getImgList(PptImgActivity.this).isEmpty() ? null : PptImgActivity.getImgList(PptImgActivity.this).get(0));
                entity.setLocalPath(destAddr);
                entity.save();
                // True when the menu's first entry was chosen; the second entry only ends with a
                // toast.
                if (openAfterSave) {
                    FileOpener.shareFile(PptImgActivity.getHostContext(PptImgActivity.this), destAddr);
                } else {
                    Toast.makeText(PptImgActivity.getHostContext(PptImgActivity.this), "保存成功", Toast.LENGTH_LONG).show();
                }

                PptImgActivity.this.hideLoadingDialog();
            }

            @Override
            public void onCancel() {
                PptImgActivity.this.hideLoadingDialog();
            }
        });
    }

    /**
     * Each choice first requests MANAGE_EXTERNAL_STORAGE through XXPermissions, and nothing is
     * downloaded until that request reports a grant.
     */
    private final void showShareMenu() {
        String[] items = new String[]{"分享", "下载"};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(this.mContext);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(final DialogInterface dialog, final int which) {
                final XXPermissions permissions = XXPermissions.with(PptImgActivity.getHostContext(PptImgActivity.this));
                permissions.permission(new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"});
                permissions.request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        // Denial falls back to the library's default handling and leaves the menu
                        // open.
                        OnPermissionCallback.super.onDenied(denied, never);
                    }

                    @Override
                    public final void onGranted(List<String> granted, boolean isAllGranted) {
                        // Only a full grant proceeds: index 0 saves and shares, any other index
                        // saves with a toast, and the menu is then dismissed. A partial grant
                        // shows a short toast and leaves the menu open.
                        if (isAllGranted) {
                            if (which == 0) {
                                PptImgActivity.saveCourse(PptImgActivity.this, true);
                            } else {
                                PptImgActivity.saveCourse(PptImgActivity.this, false);
                            }

                            dialog.dismiss();
                        } else {
                            Toast toast = Toast.makeText(PptImgActivity.this, "无法访问本地存储", Toast.LENGTH_SHORT);
                            toast.show();
                            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
                        }

                    }
                });
            }
        });
        builder.show();
    }

    /**
     * title and source are required extras, and checkNotNull throws if either is missing; a
     * missing imgList just leaves the list empty. The back button finishes the activity, and the
     * right button opens the share menu.
     */
    @Override
    protected void initViews() {
        String extra = this.getIntent().getStringExtra("title");
        Intrinsics.checkNotNull(extra);
        this.title = extra;
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topBar)).setTitle(this.title);
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                PptImgActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topBar)).addRightImageButton(R.mipmap.more_icon, R.id.qmui_dialog_edit_right_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                PptImgActivity.this.showShareMenu();
            }
        });
        extra = this.getIntent().getStringExtra("source");
        Intrinsics.checkNotNull(extra);
        this.source = extra;
        ArrayList<String> srcList = this.getIntent().getStringArrayListExtra("imgList");
        if (srcList != null) {
            this.imgList.addAll(srcList);
        }

        this.adapter = new ImageAdapter(this.imgList);
        RecyclerView listView = (RecyclerView) this.findViewCached(ViewIds.list);
        Intrinsics.checkNotNullExpressionValue(listView, "list");
        // Single column with 10 dp and 12 dp spacing passed to SpaceItemDecoration.
        listView.setLayoutManager(new GridLayoutManager(this, 1));
        ((RecyclerView) this.findViewCached(ViewIds.list)).addItemDecoration(new SpaceItemDecoration(1, UiUtils.dp2px(this.mContext, 10.0F), UiUtils.dp2px(this.mContext, 12.0F)));
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
        ImageAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        recyclerView.setAdapter(adapter);
        // The banner is shown in bannerContainer without checking AppConfig.hideAds.
        showBanner((FrameLayout) this.findViewCached(ViewIds.bannerContainer));
    }

    /**
     * Cache for findViewCached, created on first use.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * The first call for an id uses findViewById and later calls hit the cache, except for null
     * results, which are looked up again.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ppt_mg;
    }
}
