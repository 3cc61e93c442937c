package com.chad.library.a.a;

import com.chad.library.a.a.c.d_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;

/** Shortened name of BaseRecyclerViewAdapterHelper's BaseQuickAdapter: hands on to it. */
public abstract class a<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected a(int layoutResId) {
        super(layoutResId);
    }

    public final void L(d_2 listener) {
        setOnItemClickListener((adapter, view, position) -> listener.a(this, view, position));
    }

    public final T u(int position) {
        return getItem(position);
    }

    public final void H(Collection<? extends T> list) {
        setList(list);
    }
}
