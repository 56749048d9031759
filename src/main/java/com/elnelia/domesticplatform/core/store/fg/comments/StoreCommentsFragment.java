/*
 * Shows a store's comment list in the fg_store_comments layout. newInstance stores the store id
 * under the "id" argument; initData builds a CommentsPresenter over this fragment and a new
 * CommentsViewModel and starts it, and onDestroy destroys it.
 */
package com.elnelia.domesticplatform.core.store.fg.comments;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.varyView.VaryViewFragment;

import store.comments.CommentsPresenter;
import store.comments.CommentsViewModel;

/**
 * 店铺评价页面
 */
public class StoreCommentsFragment extends VaryViewFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public CommentsPresenter presenter;

    public static StoreCommentsFragment newInstance(String sid) {
        StoreCommentsFragment fragment = new StoreCommentsFragment();
        Bundle args = new Bundle();
        args.putString("id", sid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_store_comments;
    }

    @Override
    public int getVaryTargetId() {
        // The refresh layout is the view that VaryViewFragment is told to target.
        return R.id.refreshLayout;
    }

    @Override
    public void initData() {
        presenter = new CommentsPresenter(this, new CommentsViewModel());
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is set only in initData, so initData must have run before the fragment is
        // destroyed.
        presenter.destroy();
    }
}
