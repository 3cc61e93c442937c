/*
 * Ties ButterKnife binding to the activity lifecycle: fields are bound when the layout is set and
 * unbound on destroy.
 */
package com.fentalix.pptedit.e;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentalix.pptedit.c.BaseActivity;

/** Base of screens with @BindView fields: they are bound as soon as the layout is set. */
public abstract class BaseToolbarActivity extends BaseActivity {
    private Unbinder unbinder;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // BaseActivity.onCreate calls this before initViews, so the bound fields are ready there.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinds before super.onDestroy, so the bound view references are released while the
        // activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
