package com.elnelia.domesticplatform.widget.viewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A linkage pager whose height, unless fixed by its layout, is the full height of the page it
 * shows; it measures again when the page changes.
 */
public class AutofitViewPager extends LinkageViewPager {

    public AutofitViewPager(Context context) {
        this(context, null);
    }

    public AutofitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Posted, so that the new page is laid out where the scroll puts it first.
                post(AutofitViewPager.this::requestLayout);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    requestLayout();
                }
            }
        });
    }

    /**
     * The shown page is the child laid out at the current scroll position.
     */
    private View currentPage() {
        View page = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(child.getLeft() - getPaddingLeft() - getScrollX());
            if (distance < best) {
                best = distance;
                page = child;
            }
        }
        return page;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        View page = currentPage();
        if (page != null) {
            page.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
