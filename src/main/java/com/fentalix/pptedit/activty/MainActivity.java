/*
 * Home screen that lists course items from bundled JSON assets in a two-column grid, chosen by the
 * stored nianji and kemu values and by one of three tabs whose type strings are "ppt", "doc" and
 * "video". loadKemuSettings must run before loadCourseList, because the asset path is built from
 * kemuEntity; both run again on resume. Tapping an item stores it in course, and onItemAction
 * reads it back to either open PptImgActivity with its preview images or, on the video tab, show a
 * menu. That menu starts SimplePlayer or saves the file through StoragePermissionCallback and
 * DownloadCallback.
 */
package com.fentalix.pptedit.activty;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fentalix.pptedit.App;
import com.fentalix.pptedit.R;
import com.fentalix.pptedit.ViewIds;
import com.fentalix.pptedit.c.AdManager;
import com.fentalix.pptedit.c.AppConfig;
import com.fentalix.pptedit.c.BaseActivity;
import com.fentalix.pptedit.d.CourseAdapter;
import com.fentalix.pptedit.entity.CustomProperties;
import com.fentalix.pptedit.entity.GlobalTitle;
import com.fentalix.pptedit.entity.KemuEntity;
import com.fentalix.pptedit.entity.PptCourseEntity;
import com.fentalix.pptedit.entity.PreviewEntity;
import com.fentalix.pptedit.f.SpaceItemDecoration;
import com.fentalix.pptedit.g.PermissionHelper;
import com.fentalix.pptedit.g.UiUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MainActivity extends BaseActivity {

    /**
     * Current tab. It names the asset folder for the course JSON and is also handed to the adapter
     * as its type; it starts as "ppt".
     */
    private String type = "ppt";
    private CourseAdapter adapter;
    private KemuEntity kemuEntity;
    private PptCourseEntity course;
    /**
     * Cache for findViewCached, created on first use and keyed by view id.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * The static helpers below let other classes in this package reach this activity's private
     * members; DownloadCallback uses getHostContext and StoragePermissionCallback uses
     * showLoading.
     */
    public static final void saveCourse(MainActivity activity, boolean openAfterSave, PptCourseEntity entity) {
        activity.requestSaveCourse(openAfterSave, entity);
    }

    /**
     * Throws an UninitializedPropertyAccessException when initViews has not yet created the
     * adapter.
     */
    public static final CourseAdapter getAdapter(MainActivity activity) {
        CourseAdapter courseAdapter = activity.adapter;
        if (courseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return courseAdapter;
    }

    public static final PptCourseEntity getCourse(MainActivity activity) {
        return activity.course;
    }

    public static final Context getHostContext(MainActivity activity) {
        return activity.mContext;
    }

    public static final void setCourse(MainActivity activity, PptCourseEntity course) {
        activity.course = course;
    }

    public static final void showLoading(MainActivity activity, String text) {
        activity.showLoadingDialog(text);
    }

    public static final void triggerItemAction(MainActivity activity) {
        activity.performItemAction();
    }

    public static final void openActionDialog(MainActivity activity, PptCourseEntity entity) {
        activity.showActionDialog(entity);
    }

    /**
     * The first call for an id uses findViewById and stores the result, and later calls are served
     * from viewCache. A null result is stored too, but since get then yields null, that id is
     * looked up again on the next call.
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

    /**
     * Re-reading the preferences and reloading the list here makes the header and grid match
     * whatever nianji and kemu are stored each time the activity returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.loadKemuSettings();
        this.loadCourseList();
    }

    /**
     * The arrow, kemu and nianji views all open ChooseKemuActivity with the current kemuEntity as
     * the "kemu" extra; the other three ids are the tabs.
     */
    public final void onViewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.arrow:
            case R.id.kemu:
            case R.id.nianji:
                intent = new Intent(mContext, ChooseKemuActivity.class);
                KemuEntity selected = this.kemuEntity;
                if (selected == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("kemuEntity");
                }

                intent.putExtra("kemu", selected);
                this.startActivity(intent);
                break;
            case R.id.setting:
                intent = new Intent(mContext, SettingActivity.class);
                this.startActivity(intent);
                break;
            // Each tab click gives its own label the highlight colour and the other two labels
            // grey, sets type, and reloads the list from that type's asset folder.
            case R.id.kejian:
                ((TextView) this.findViewCached(ViewIds.kejian)).setTextColor(Color.parseColor("#FF3B1B"));
                ((TextView) this.findViewCached(ViewIds.jiaoan)).setTextColor(Color.parseColor("#AFAFAF"));
                ((TextView) this.findViewCached(ViewIds.video)).setTextColor(Color.parseColor("#AFAFAF"));
                this.type = "ppt";
                this.loadCourseList();
                break;
            case R.id.jiaoan:
                KemuEntity current = this.kemuEntity;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("kemuEntity");
                }

                // The doc tab is refused with a short toast only for nianji 0 with kemu 2, leaving
                // the current tab and list unchanged; every other pair switches to "doc".
                if (current.getNianji() == 0) {
                    current = this.kemuEntity;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("kemuEntity");
                    }

                    if (current.getKemu() == 2) {
                        Toast.makeText(this.mContext, "\u6682\u65e0\u6570\u636e", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                ((TextView) this.findViewCached(ViewIds.kejian)).setTextColor(Color.parseColor("#AFAFAF"));
                ((TextView) this.findViewCached(ViewIds.jiaoan)).setTextColor(Color.parseColor("#FF3B1B"));
                ((TextView) this.findViewCached(ViewIds.video)).setTextColor(Color.parseColor("#AFAFAF"));
                this.type = "doc";
                this.loadCourseList();
                break;
            case R.id.video:
                ((TextView) this.findViewCached(ViewIds.kejian)).setTextColor(Color.parseColor("#AFAFAF"));
                ((TextView) this.findViewCached(ViewIds.jiaoan)).setTextColor(Color.parseColor("#AFAFAF"));
                ((TextView) this.findViewCached(ViewIds.video)).setTextColor(Color.parseColor("#FF3B1B"));
                this.type = "video";
                this.loadCourseList();
            default:
                break;
        }

    }

    @Override
    protected void initViews() {
        // Settings are loaded first so kemuEntity exists before loadCourseList builds its asset
        // path; the adapter then starts with the current type.
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.loadKemuSettings();
        CourseAdapter courseAdapter = new CourseAdapter(this.type);
        this.adapter = courseAdapter;
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // A tap records the tapped item as course before performItemAction, because both branches
        // of onItemAction read course back.
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View itemView, int position) {
                Intrinsics.checkNotNullParameter(quickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(itemView, "<anonymous parameter 1>");
                MainActivity.this.course = MainActivity.getAdapter(MainActivity.this).getItem(position);
                MainActivity.this.performItemAction();
            }
        });
        RecyclerView listView = (RecyclerView) this.findViewCached(ViewIds.list);
        Intrinsics.checkNotNullExpressionValue(listView, "list");
        // Two-column grid with 12 dp spacing; SpaceItemDecoration is given the same column count.
        listView.setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) this.findViewCached(ViewIds.list)).addItemDecoration(new SpaceItemDecoration(2, UiUtils.dp2px(this.mContext, 12.0F), UiUtils.dp2px(this.mContext, 12.0F)));
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
        CourseAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        recyclerView.setAdapter(listAdapter);
        // The list is filled from assets right away, and the ad banner is set up last.
        this.loadCourseList();
        this.initAdBanner();
    }

    /**
     * Reads the course stored by the last item click, and checkNotNull throws if none is stored.
     * On the video tab, the action dialog is posted to the topImage view's queue, so it is shown
     * after the current work on the UI thread finishes. Other tabs open the image viewer directly.
     */
    @Override
    protected void onItemAction() {
        super.onItemAction();
        if (Intrinsics.areEqual("video", this.type)) {
            View anchor = this.findViewCached(ViewIds.topImage);
            anchor.post(new Runnable() {
                @Override
                public final void run() {
                    PptCourseEntity selected = MainActivity.this.course;
                    Intrinsics.checkNotNull(selected);

                    MainActivity.this.showActionDialog(selected);
                }
            });
        } else {
            PptCourseEntity selected = this.course;
            Intrinsics.checkNotNull(selected);

            this.openPptImages(selected);
        }

    }

    /**
     * Menu index 0 starts SimplePlayer with the title (null when the course has none) and the
     * source URL. Index 1 saves the file and then shares it, and index 2 saves it and shows a
     * toast. The dialog is dismissed after any choice, before the permission request or download
     * completes.
     */
    private final void showActionDialog(final PptCourseEntity entity) {
        String[] items = new String[]{"观看视频", "分享", "下载"};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(this.mContext);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Context context = MainActivity.getHostContext(MainActivity.this);
                    GlobalTitle globalTitle = entity.getGlobal_title();
                    SimplePlayer.start(context, globalTitle != null ? globalTitle.getTitle() : null, entity.getSourceUrl());
                } else {
                    MainActivity.this.requestSaveCourse(which == 1, entity);
                }

                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Asks for MANAGE_EXTERNAL_STORAGE through PermissionHelper; the download itself starts only
     * from StoragePermissionCallback.onPermissionGranted.
     */
    private final void requestSaveCourse(boolean openAfterSave, PptCourseEntity entity) {
        PermissionHelper.requestPermissions(this.mActivity, new StoragePermissionCallback(this, entity, openAfterSave), new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"});
    }

    /**
     * Reads nianji and kemu from the "LuckyPrivacy" preferences, with 0 when a key is absent, and
     * copies them onto the App object. It then rebuilds kemuEntity from them and writes its two
     * display strings into the nianji and kemu header labels.
     */
    private final void loadKemuSettings() {
        SharedPreferences prefs = this.mActivity.getSharedPreferences("LuckyPrivacy", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "mActivity.getSharedPrefe\u2026kyPrivacy\", MODE_PRIVATE)");
        App.getContext().nianji = prefs.getInt("nianji", 0);
        App.getContext().kemu = prefs.getInt("kemu", 0);
        this.kemuEntity = new KemuEntity(App.getContext().nianji, App.getContext().kemu);
        TextView textView = (TextView) this.findViewCached(ViewIds.nianji);
        Intrinsics.checkNotNullExpressionValue(textView, "nianji");
        KemuEntity entity = this.kemuEntity;
        if (entity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kemuEntity");
        }

        textView.setText(entity.getNjStr());
        textView = (TextView) this.findViewCached(ViewIds.kemu);
        Intrinsics.checkNotNullExpressionValue(textView, "kemu");
        entity = this.kemuEntity;
        if (entity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kemuEntity");
        }

        textView.setText(entity.getKemuStr());
    }

    /**
     * Loads the list for the current type and selection. The path is type, a slash, then nianji
     * and kemu joined as text, so type "ppt" with nianji 1 and kemu 3 opens "ppt/13.json".
     */
    private final void loadCourseList() {
        try {
            AssetManager assets = this.getAssets();
            KemuEntity entity = this.kemuEntity;
            if (entity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("kemuEntity");
                throw null;
            }

            InputStream stream = assets.open(this.type + '/' + entity.getNianji() + entity.getKemu() + ".json");
            Intrinsics.checkNotNullExpressionValue(stream, "assets.open(\"$type/${kem\u2026${kemuEntity.kemu}.json\")");
            // The asset is read into a buffer sized by available() and decoded as UTF-8.
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            Charset charset = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(charset, "Charset.forName(\"UTF-8\")");
            String json = new String(bytes, charset);
            // PptListTypeToken supplies the generic ArrayList<PptCourseEntity> type that Gson
            // needs to build typed elements.
            Type listType = new PptListTypeToken().getType();
            List courses = new Gson().fromJson(json, listType);
            CourseAdapter courseAdapter = this.adapter;
            if (courseAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            // The adapter's type is updated before the new list is handed over, so the items are
            // bound for the current tab.
            courseAdapter.setType(this.type);
            CourseAdapter listAdapter = this.adapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            listAdapter.setList(TypeIntrinsics.asMutableList(courses));
        } catch (IOException e) {
            e.printStackTrace();
            this.adapter.setList(new ArrayList<>());
        }

    }

    /**
     * Starts PptImgActivity with three extras. "title" is null when the course has no global
     * title, "imgList" is built by UiUtils.getImageList from a preview that is null when custom
     * properties or the preview are missing, and "source" is the source URL.
     */
    private final void openPptImages(PptCourseEntity entity) {
        Intent intent = new Intent(this.mContext, PptImgActivity.class);
        GlobalTitle globalTitle = entity.getGlobal_title();
        intent.putExtra("title", globalTitle != null ? globalTitle.getTitle() : null);
        CustomProperties properties = entity.getCustom_properties();
        PreviewEntity preview;
        if (properties != null) {
            preview = properties.getPreview();
        } else {
            preview = null;
        }

        intent.putExtra("imgList", UiUtils.getImageList(preview));
        intent.putExtra("source", entity.getSourceUrl());
        this.mContext.startActivity(intent);
    }

    /**
     * Does nothing when AppConfig.hideAds is set. Otherwise it binds the AdManager instance to
     * this activity with auto-show off and passes the banner container to showBanner.
     */
    private final void initAdBanner() {
        if (!AppConfig.hideAds) {
            AdManager manager = AdManager.getInstance();
            manager.setActivity(this);
            manager.setAutoShow(false);
            FrameLayout container = (FrameLayout) this.findViewCached(ViewIds.bannerContainer);
            showBanner(container);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
