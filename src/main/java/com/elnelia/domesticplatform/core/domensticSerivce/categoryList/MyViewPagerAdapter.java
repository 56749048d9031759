/*
 * Feeds a ViewPager from a fragment list supplied by the caller. A page's position is its list
 * index, and the page count is the list size. The list is kept by reference, so changing it needs
 * notifyDataSetChanged on this adapter.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.categoryList;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyViewPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    /**
     * behavior is passed straight to FragmentPagerAdapter, for example to resume only the current
     * page.
     */
    public MyViewPagerAdapter(@NonNull FragmentManager fm, int behavior,List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position must lie between zero and size minus one; any other value makes List.get throw.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Warning 不销毁Fragment，不走fragment生命周期
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
