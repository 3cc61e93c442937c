/*
 * Gives each grid cell a share of every horizontal gap, so the offsets of two adjacent cells add
 * up to horizontalSpacing and the outer edges get none. It puts verticalSpacing above every row
 * except the first, and it assumes items fill the columns in adapter order, one span each.
 */
package com.fentalix.pptedit.f;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spacing between the cells of a grid of spanCount columns, none at the outer edges. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public SpaceItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and spacing 30, the columns get left/right offsets of 0/20, 10/10 and
        // 20/0. Each gap is then 20+10 or 10+20, which is 30, and every cell gives up 20 px of
        // width; integer division can move a pixel between sides.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // Positions 0 to spanCount-1 form the first row and get no top offset.
        outRect.top = position >= spanCount ? verticalSpacing : 0;
    }
}
