/*
 * Has no setup of its own. onViewClick opens PrivacyActivity with type 0 for the privacy view and
 * type 1 for any other clicked view.
 */
package com.fentalix.pptedit.activty;

import android.view.View;

import com.fentalix.pptedit.R;
import com.fentalix.pptedit.c.BaseActivity;

/** Settings: the privacy policy and user agreement entries. */
public final class SettingActivity extends BaseActivity {

    @Override
    protected void initViews() {
    }

    public final void onViewClick(View view) {
        PrivacyActivity.start(mContext, view.getId() == R.id.privacy ? 0 : 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
