/*
 * Creates the date presenter with a fresh view model when the list fragment initializes its data,
 * and destroys it in onDestroy after the base class has torn down.
 */
package com.elnelia.domesticplatform.core.fixes.fg;

import com.elnelia.domesticplatform.base.PullDownListFragment;

import app.fixes.FixDatePresenter;
import app.fixes.FixDateViewModel;

@Deprecated
public class FixDateItemFragment extends PullDownListFragment {
    public FixDatePresenter presenter;

    @Override
    public void initData() {
        presenter = new FixDatePresenter(this, new FixDateViewModel());
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.destroy();
    }
}
