/*
 * Shows a list of image URLs, one per row; the list is handed in at construction through setList.
 */
package com.fentalix.pptedit.d;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentalix.pptedit.R;
import com.fentalix.pptedit.g.UiUtils;

import java.util.List;

/** The slide list: one image per row, loaded from its URL. */
public final class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter(List<String> list) {
        super(R.layout.item_image);
        setList(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // loadImage tags the view with item, so a recycled row drops the fetch for its previous
        // URL.
        UiUtils.loadImage(holder.getView(R.id.image), item);
    }
}
