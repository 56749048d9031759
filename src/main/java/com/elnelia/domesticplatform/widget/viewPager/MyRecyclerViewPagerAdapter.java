/*
 * Serves a fixed list of RecyclerViews as pager pages, and each view is also the key object that
 * isViewFromObject compares by identity.
 */
package com.elnelia.domesticplatform.widget.viewPager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages given as lists, one RecyclerView a page.
 */
public class MyRecyclerViewPagerAdapter extends PagerAdapter {

    private final List<RecyclerView> views;

    public MyRecyclerViewPagerAdapter(List<RecyclerView> views) {
        this.views = views;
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
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // The same instance is added each time its page is shown, so destroyItem must have removed
        // it first, as a view can have only one parent.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
