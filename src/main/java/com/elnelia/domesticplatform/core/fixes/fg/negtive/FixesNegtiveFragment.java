/*
 * Hosts the negative-fix order list, with initData creating the presenter. Each time the fragment
 * becomes visible, through lazyLoad or setUserVisibleHint, the presenter's onShow is asked to
 * reload. Lifecycle callbacks log under the tag devuser, and onDestroy releases the presenter
 * after the base class.
 */
package com.elnelia.domesticplatform.core.fixes.fg.negtive;

import android.os.Bundle;

import com.elnelia.domesticplatform.base.PullDownListFragment;

import com.blankj.utilcode.util.LogUtils;
import app.fixes.FixDateContract;
import app.fixes.negative.NegativeFixPresenter;
import app.fixes.negative.NegativeFixViewModel;

public class FixesNegtiveFragment extends PullDownListFragment {

    public NegativeFixPresenter presenter;
    public FixDateContract listener;

    /**
     * Stores the given type in the arguments under the key type; fragment arguments are kept when
     * the system re-creates the fragment.
     */
    public static FixesNegtiveFragment newInstance(int type){
        FixesNegtiveFragment fragment = new FixesNegtiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

        presenter = new NegativeFixPresenter(this, new NegativeFixViewModel());
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtils.d("devuser", "onDestroy");

        presenter.destroy();
    }

    /**
     * The booking tab asks both lists to reload when it is shown again.
     */
    @Override
    public void lazyLoad() {
        // Visibility can change before initData runs, so the presenter may still be null here.
        if (presenter != null) {
            presenter.onShow();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        LogUtils.d("devuser", "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();

        LogUtils.d("devuser", "onStart");

    }

    @Override
    public void onStop() {
        super.onStop();

        LogUtils.d("devuser", "onStop");
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtils.d("devuser", "onPause");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only becoming visible triggers a reload; hiding does nothing.
        if (isVisibleToUser) {

            if (presenter != null) {
                presenter.onShow();
            }
        }
    }

    /**
     * Keeps the FixDateContract callback in the public listener field.
     */
    public void setListener(FixDateContract listener) {
        this.listener = listener;
    }
}
