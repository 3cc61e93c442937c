/*
 * Binds PptCourseEntity items to item_course, reaching each course's title and cover through
 * nested objects that may be null. Covers load in the background through UiUtils. type is set at
 * construction and can be replaced through setType.
 */
package com.fentalix.pptedit.d;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fentalix.pptedit.R;
import com.fentalix.pptedit.entity.CustomProperties;
import com.fentalix.pptedit.entity.GlobalTitle;
import com.fentalix.pptedit.entity.PptCourseEntity;
import com.fentalix.pptedit.entity.PreviewEntity;
import com.fentalix.pptedit.g.UiUtils;

/** The home screen's grid: each course shows its cover (preview frame1) and title. */
public final class CourseAdapter extends BaseQuickAdapter<PptCourseEntity, BaseViewHolder> {
    private String type;

    public CourseAdapter(String type) {
        super(R.layout.item_course);
        this.type = type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, PptCourseEntity item) {
        GlobalTitle globalTitle = item.getGlobal_title();
        // Each level of the chain may be absent; a missing title leaves the text empty.
        holder.setText(R.id.title, globalTitle != null ? globalTitle.getTitle() : null);
        CustomProperties properties = item.getCustom_properties();
        PreviewEntity preview = properties != null ? properties.getPreview() : null;
        // A missing preview passes null, which clears the cover, so a reused cell never keeps an
        // earlier course's image.
        UiUtils.loadImage(holder.getView(R.id.cover), preview != null ? preview.getFrame1() : null);
    }
}
