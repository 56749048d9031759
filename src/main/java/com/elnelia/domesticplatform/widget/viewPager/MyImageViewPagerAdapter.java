/*
 * Serves a fixed list of prepared views as pager pages, and each page's key object is its view. A
 * tap on a page reports the position it was created for to the listener set on the adapter.
 */
package com.elnelia.domesticplatform.widget.viewPager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages given as views (the image cards); a tap on a page reports its position.
 */
public class MyImageViewPagerAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<View> views;
    private OnItemClickListener onItemClickListener;

    public MyImageViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = views.get(position);
        // The listener field is read at tap time, so a listener set after the pages exist still
        // gets the taps.
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(position);
        });
        // A view can have only one parent, so destroyItem must have removed a page before it is
        // added again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
