package com.chad.library.a.a.c;

import android.view.View;

import com.chad.library.a.a.a;

/** Shortened name of BaseRecyclerViewAdapterHelper's OnItemClickListener. */
public interface d_2 {
    void a(a<?, ?> adapter, View view, int position);
}
