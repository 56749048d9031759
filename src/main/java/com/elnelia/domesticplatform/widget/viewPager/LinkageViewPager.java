package com.elnelia.domesticplatform.widget.viewPager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves its linked pager to the same page whenever its own page changes. Two
 * pagers linked to each other therefore always show the same position.
 */
public class LinkageViewPager extends ViewPager {

    private ViewPager linkedViewPager;

    public LinkageViewPager(Context context) {
        this(context, null);
    }

    public LinkageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The check stops two pagers linked to each other from calling back and forth.
                if (linkedViewPager != null && linkedViewPager.getCurrentItem() != position) {
                    linkedViewPager.setCurrentItem(position, false);
                }
            }
        });
    }

    public void setLinkedViewPager(ViewPager linkedViewPager) {
        this.linkedViewPager = linkedViewPager;
    }
}
