/*
 * Fixes the order in which every screen is built: onCreate stores this as mContext and mActivity,
 * sets the layout from getLayoutId, then calls initViews. It also gives subclasses a loading
 * dialog, an item-action hook and banner handling.
 */
package com.fentalix.pptedit.c;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

/** Base of the app's screens: sets getLayoutId() as the content, then calls initViews(). */
public abstract class BaseActivity extends Activity {
    protected Context mContext;
    protected Activity mActivity;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // The layout is set first so that findViewById in initViews finds the views. A subclass
        // that overrides setContentView runs its hook here, before initViews.
        setContentView(getLayoutId());
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void showLoadingDialog(String text) {
        // ProgressDialog.show creates and shows the dialog in one call; hideLoadingDialog
        // dismisses the one stored here.
        loadingDialog = ProgressDialog.show(this, null, text);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** Runs the screen's action for the item that was just picked. */
    protected void performItemAction() {
        onItemAction();
    }

    /**
     * Empty by default, so a screen with no item action ignores the pick.
     */
    protected void onItemAction() {
    }

    /** No ad SDK here (see AdManager): the banner area stays empty and is collapsed. */
    protected void showBanner(FrameLayout container) {
        container.setVisibility(View.GONE);
    }
}
