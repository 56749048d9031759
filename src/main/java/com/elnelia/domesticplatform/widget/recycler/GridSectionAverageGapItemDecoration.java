/*
 * Computes offsets for a grid whose data mixes SectionEntity header rows with cells. Each cell's
 * section is found by scanning to the nearest headers, its column and row are taken inside that
 * section, and the dp sizes are converted with the system display density.
 */
package com.elnelia.domesticplatform.widget.recycler;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Gaps for a sectioned grid (a BaseQuickAdapter whose headers are SectionEntity rows spanning the
 * whole width): within each section the cells get equal widths, gapHorizontal between columns,
 * gapVertical between rows and the section edge paddings around the section. Sizes are in dp.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private final float gapHorizontalDp;
    private final float gapVerticalDp;
    private final float sectionEdgeHPaddingDp;
    private final float sectionEdgeVPaddingDp;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp,
                                               float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    private static boolean isHeader(Object item) {
        return item instanceof SectionEntity && ((SectionEntity) item).isHeader();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager) || !(parent.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) parent.getAdapter();
        List<?> data = adapter.getData();
        // Data positions exclude BaseQuickAdapter header layouts. Footers and views without a
        // position fall outside the data and, like section headers, get no offsets.
        int position = parent.getChildAdapterPosition(view) - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= data.size() || isHeader(data.get(position))) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int first = position;
        // first ends on the cell after the previous header (or 0), and end on the next header or
        // the data size, so end - first is the section's cell count.
        while (first > 0 && !isHeader(data.get(first - 1))) {
            first--;
        }
        int end = position;
        while (end < data.size() && !isHeader(data.get(end))) {
            end++;
        }
        int index = position - first;
        int column = index % spanCount;
        int row = index / spanCount;
        // For example 7 cells and 3 spans give lastRow 6 / 3 = 2, so only index 6 gets the bottom
        // edge.
        int lastRow = (end - first - 1) / spanCount;

        float density = Resources.getSystem().getDisplayMetrics().density;
        int gapH = (int) (gapHorizontalDp * density);
        int gapV = (int) (gapVerticalDp * density);
        int edgeH = (int) (sectionEdgeHPaddingDp * density);
        int edgeV = (int) (sectionEdgeVPaddingDp * density);
        // Every cell gives up the same width: left(0) = edgeH, right(i) + left(i + 1) = gapH.
        int each = (2 * edgeH + (spanCount - 1) * gapH) / spanCount;
        // With spanCount 3, edgeH 12 and gapH 6 px, each = (24 + 12) / 3 = 12, so the columns get
        // left/right 12/0, 6/6 and 0/12: edges of 12 and inner gaps of 6. Integer division drops
        // the remainder when the sum does not divide evenly.
        outRect.left = edgeH + column * (gapH - each);
        outRect.right = each - outRect.left;
        outRect.top = row == 0 ? edgeV : gapV;
        outRect.bottom = row == lastRow ? edgeV : 0;
    }
}
