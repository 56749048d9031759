/*
 * Builds the screen from the fragment_my layout. onCreateView inflates it, binds its views with
 * ButterKnife and then creates a MyPresenter around a fresh MyViewModel. Lifecycle callbacks
 * forward to that presenter: onShow on resume or when the fragment is unhidden, onRefresh from
 * lazyLoad, and destroy on teardown. A tap on the settings image opens a route through ARouter.
 */
package com.elnelia.domesticplatform.core.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseFragment;

import app.domestic.service.core.my.MyViewModel;

public class MyFragment extends BaseFragment {

    @BindView(2131296450)
    public FrameLayout contentView;
    @BindView(2131296868)
    public ImageView settingBtnImg;
    @BindView(2131296986)
    public RelativeLayout titleLayout;


    /**
     * Null until onCreateView runs, which is why the resume and lazyLoad hooks check for it.
     */
    public MyPresenter presenter;

    /**
     * The arguments are an empty Bundle, so the fragment carries no parameters.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        // A new presenter is made each time the view is inflated. Binding comes first so the
        // fields are set before init runs.
        presenter = new MyPresenter(this, new MyViewModel());
        presenter.init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.onShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume does not fire when a fragment is only shown again after being hidden, so this
        // path lets the presenter react in that case.
        if (!hidden) presenter.onShow();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (presenter != null) presenter.onRefresh();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy, while the fragment is still fully set
        // up.
        presenter.destroy();
        super.onDestroy();
    }

    @OnClick({2131296868})
    public void onViewClicked() {
        ARouter.getInstance()
                .build("/run/setting/act")
                .navigation();
    }
}
