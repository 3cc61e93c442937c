/*
 * Shows two single-choice lists, one over NJ_NAMES and one over KEMU_NAMES, and pre-checks the
 * rows of the KemuEntity passed in. Every click is written straight to preferences, and no result
 * is returned to the caller.
 */
package com.fentalix.pptedit.activty;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fentalix.pptedit.R;
import com.fentalix.pptedit.c.BaseActivity;
import com.fentalix.pptedit.entity.KemuEntity;

/**
 * Lists the grades and subjects with the current ones (extra "kemu") marked. A pick is stored in
 * "LuckyPrivacy" at once, where MainActivity reads it when it resumes.
 */
public final class ChooseKemuActivity extends BaseActivity {

    @Override
    protected void initViews() {
        // The kemu extra must hold a KemuEntity. Its nianji and kemu indexes decide which row of
        // each list starts checked.
        KemuEntity current = (KemuEntity) getIntent().getSerializableExtra("kemu");
        initList(R.id.nianjiList, KemuEntity.NJ_NAMES, current.getNianji(), "nianji");
        initList(R.id.kemuList, KemuEntity.KEMU_NAMES, current.getKemu(), "kemu");
    }

    private void initList(int id, String[] names, int checked, final String key) {
        ListView listView = findViewById(id);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // checked is a row position, so a nianji of 2 checks the third row of NJ_NAMES.
        listView.setItemChecked(checked, true);
        // apply() updates the in-memory preferences at once and writes them to disk later, so a
        // reader on resume already sees the new position under key.
        listView.setOnItemClickListener((parent, view, position, rowId) ->
                getSharedPreferences("LuckyPrivacy", MODE_PRIVATE).edit().putInt(key, position).apply());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_kemu;
    }
}
