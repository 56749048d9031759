/*
 * Abstract fragment that inflates the shared pull-to-refresh list layout and gives
 * VaryViewFragment the refresh layout's id as its vary target.
 */
package com.elnelia.domesticplatform.base;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.varyView.VaryViewFragment;

public abstract class PullDownListFragment extends VaryViewFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @Override
    public int getVaryTargetId() {
        return R.id.refresh_layout;
    }

    /**
     * This layout must contain recycler_view and refresh_layout, because the binding requires both
     * views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_pull_down_list;
    }

}
