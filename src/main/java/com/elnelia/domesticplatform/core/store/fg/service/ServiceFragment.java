/*
 * Shows the store's service list: onCreateView inflates the layout, binds the list, the refresh
 * container and the create button, then hands the fragment to a ServiceListPresenter. Later
 * resumes reset the presenter's page to 1 and reload, and onDestroy releases the presenter.
 */
package com.elnelia.domesticplatform.core.store.fg.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseFragment;

import app.store.service.list.ServiceListModel;
import app.store.service.list.ServiceListPresenter;

public class ServiceFragment  extends BaseFragment {


    public ServiceListPresenter presenter;

    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fg_service, container, false);
        // Bind before creating the presenter, so the fields are already set when the presenter and
        // init run.
        ButterKnife.bind(this, view);
        presenter = new ServiceListPresenter(this, new ServiceListModel());
        presenter.init();
        return view;
    }


    /**
     * 从新增/修改服务页返回时重新加载第一页
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets the flag and leaves the initial display to init; every later
        // resume resets paging and reloads.
        if (resumed) {
            presenter.viewModel.page = 1;
            presenter.loadServices();
        }
        resumed = true;
    }

    /**
     * Stays false until the first onResume finishes.
     */
    public boolean resumed;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is set in onCreateView, so this assumes the view was created.
        presenter.destroy();
    }


   @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.serviceCreateBtn)
    public TextView serviceCreateBtn;


}
