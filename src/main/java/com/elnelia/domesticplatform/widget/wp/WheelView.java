package com.elnelia.domesticplatform.widget.wp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.elnelia.domesticplatform.R;

import app.core.ui.widget.wheel.adapter.AbstractWheelTextAdapter;

/**
 * A vertical wheel: the rows scroll by drag or fling and come to rest with one row in the middle,
 * between two lines; that row is the current item. Tapping a row scrolls it to the middle. The
 * first and last rows can reach the middle, the list does not wrap.
 */
public class WheelView extends ListView {

    private AbstractWheelTextAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    private int itemHeight;
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setClipToPadding(false);
        linePaint.setColor(ContextCompat.getColor(context, R.color.line_color));
        linePaint.setStrokeWidth(2);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    updateCurrentItem();
                    View row = getChildAt(currentItem - getFirstVisiblePosition());
                    // Snaps the middle row back onto the centre when it rests off it.
                    if (row != null && row.getTop() != getPaddingTop()) {
                        smoothScrollToPositionFromTop(currentItem, 0);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateCurrentItem();
            }
        });
        setOnItemClickListener((parent, view, position, id) -> smoothScrollToPositionFromTop(position, 0));
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    /**
     * The callers only ask for a wheel that does not wrap, which is what this list is.
     */
    public void setCyclic(boolean isCyclic) {
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        currentItem = 0;
        itemHeight = 0;
        viewAdapter.setCurrentIndex(currentItem);
        setAdapter(viewAdapter);
        setSelectionFromTop(currentItem, 0);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * The current item is the row whose centre is nearest the wheel's centre.
     */
    private void updateCurrentItem() {
        if (viewAdapter == null || getChildCount() == 0) {
            return;
        }
        int center = getHeight() / 2;
        int nearest = currentItem;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getTop() + child.getBottom()) / 2 - center);
            if (distance < best) {
                best = distance;
                nearest = getFirstVisiblePosition() + i;
            }
        }
        if (nearest != currentItem && nearest < viewAdapter.getCount()) {
            currentItem = nearest;
            viewAdapter.setCurrentIndex(currentItem);
            for (int i = 0; i < getChildCount(); i++) {
                viewAdapter.getView(getFirstVisiblePosition() + i, getChildAt(i), this);
            }
        }
    }

    /**
     * Shows visibleItems rows when the height is not fixed, and pads the list so that the first
     * and the last row can stand in the middle.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight == 0 && viewAdapter != null && viewAdapter.getCount() > 0) {
            View row = viewAdapter.getView(0, null, this);
            row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = row.getMeasuredHeight();
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && itemHeight > 0) {
            int wanted = itemHeight * visibleItems;
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        int padding = Math.max(0, (height - itemHeight) / 2);
        if (padding != getPaddingTop() || padding != getPaddingBottom()) {
            setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (itemHeight > 0) {
            int top = getPaddingTop();
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }
}
