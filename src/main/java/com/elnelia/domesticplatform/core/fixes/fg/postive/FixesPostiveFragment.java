/*
 * Pull-down list page whose loading is handed to a PositiveFixPresenter. The fragment creates the
 * presenter in initData, forwards visibility changes to its onShow, and destroys it with the
 * fragment.
 */
package com.elnelia.domesticplatform.core.fixes.fg.postive;

import android.os.Bundle;

import com.elnelia.domesticplatform.base.PullDownListFragment;

import com.blankj.utilcode.util.LogUtils;

import app.fixes.positive.PositiveFixPresenter;
import app.fixes.positive.PositiveFixViewModel;

public class FixesPostiveFragment extends PullDownListFragment {

    public PositiveFixPresenter presenter;

    /**
     * The type is stored in the arguments under "type" so it survives re-creation of the fragment.
     */
    public static FixesPostiveFragment newInstance(int type) {
        FixesPostiveFragment fragment = new FixesPostiveFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        presenter = new PositiveFixPresenter(this,new PositiveFixViewModel());
        presenter.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("FixesPostiveFragment  onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.destroy();
    }

    /**
     * The booking tab asks both lists to reload when it is shown again.
     */
    @Override
    public void lazyLoad() {
        // presenter stays null until initData runs, so a lazy load before then is skipped.
        if (presenter != null) {
            presenter.onShow();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before initData creates the presenter, hence the null check;
        // becoming visible triggers the same reload as lazyLoad.
        if (isVisibleToUser){
            LogUtils.e("FixesPostiveFragment  isVisibleToUser");

            if (presenter!=null){
                presenter.onShow();
            }

        }
    }
}
