/*
 * Base activity that wraps one view of the subclass layout in a state-switching helper, so a
 * screen can swap that view for loading, empty or error placeholders. onCreate sets the subclass
 * layout, inflates the three placeholders, binds views, builds the helper, shows the loading state
 * and then calls initData. Subclasses supply the layout, the id of the view to wrap and the data
 * loading.
 */
package com.elnelia.domesticplatform.base.varyView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import app.ui.state.LoadingLayoutHelper;

public abstract class VaryViewActivity extends BaseActivity {
    public LoadingLayoutHelper varyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int resId = getLayoutId();
        setContentView(resId);

        View mEmptyView = LayoutInflater.from(this).inflate(R.layout.item_view_vary_empty, null ,false);
        View mFailView = LayoutInflater.from(this).inflate(R.layout.item_view_vary_net_fail, null, false);
        View mLoadingView = LayoutInflater.from(this).inflate(R.layout.item_view_vary_loading, null, false);

        ButterKnife.bind(this);

        LoadingLayoutHelper.Builder builder = new LoadingLayoutHelper.Builder();
        int targetId = getVaryTargetId();
        // The data view is looked up in the subclass layout set above, so setContentView must run
        // before this lookup.
        builder.setDataView(findViewById(targetId));
        builder.setEmptyView(mEmptyView);
        builder.setErrorView(mFailView);
        builder.setLoadingView(mLoadingView);
        varyView = builder.build();
        // The helper exists and shows loading before initData runs, so a subclass can switch to
        // the data, empty or error state from there.
        varyView.showLoading();

        initData();
    }


    public abstract int getLayoutId();

    public abstract int getVaryTargetId();

    public abstract void initData();
}
