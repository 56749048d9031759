/*
 * Fragment base that wraps one view of the subclass layout in a state-switching helper showing
 * loading, empty or error placeholders. onCreateView inflates the subclass layout without
 * attaching it to the container, inflates the three placeholders, binds views and builds the
 * helper around the target view. It then shows loading and calls initData before returning the
 * root, so subclasses supply the layout, the target id and the data loading.
 */
package com.elnelia.domesticplatform.base.varyView;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseFragment;

import app.ui.state.LoadingLayoutHelper;

public abstract class VaryViewFragment extends BaseFragment {
    public LoadingLayoutHelper varyView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The lint suppression covers the placeholder inflations below, which pass a null parent.
     */
    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int resId = getLayoutId();
        View rootView = inflater.inflate(resId, container, false);

        View mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_view_vary_empty, null ,false);
        View mFailView = LayoutInflater.from(getContext()).inflate(R.layout.item_view_vary_net_fail, null, false);
        View mLoadingView = LayoutInflater.from(getContext()).inflate(R.layout.item_view_vary_loading, null, false);

        // Binding and the data view lookup both search rootView, because the fragment has no view
        // of its own until onCreateView returns it.
        ButterKnife.bind(this, rootView);

        LoadingLayoutHelper.Builder builder = new LoadingLayoutHelper.Builder();
        int targetId = getVaryTargetId();
        builder.setDataView(rootView.findViewById(targetId));
        builder.setEmptyView(mEmptyView);
        builder.setErrorView(mFailView);
        builder.setLoadingView(mLoadingView);
        varyView = builder.build();
        varyView.showLoading();

        // initData runs before the root view is returned and attached, and before onViewCreated,
        // so subclass code here must not rely on the view having a parent.
        initData();
        return rootView;
    }

    public abstract void initData();

    public abstract int getLayoutId();

    /**
     * 获取需要切换显示状态内容的ID
     * @return 资源ID
     */
    public abstract int getVaryTargetId();
}
