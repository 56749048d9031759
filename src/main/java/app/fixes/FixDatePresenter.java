/*
 * Fills the fix-date fragment's list with fixed sample data instead of a server response. loadData
 * calls initList, which wires pull-to-refresh, sets up the RecyclerView and hands three
 * FixDateGroup entries to FixDateAdapter. The presenter reads and writes the fragment's
 * refreshLayout and recyclerView directly, so those views must exist before loadData runs. Tapping
 * the registered child view opens the fix-date detail route.
 */
package app.fixes;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.fixes.fg.FixDateAdapter;
import com.elnelia.domesticplatform.core.fixes.fg.FixDateItemFragment;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import app.mvp.base.BasePresenter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class  FixDatePresenter extends BasePresenter<FixDateViewModel,FixDateItemFragment>
{

    public FixDatePresenter(FixDateItemFragment container, FixDateViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        initList();
    }

    @Override
    public void prepareLoadMore() {

    }

    public final void initList() {
        // Refresh loads nothing; it only ends the refresh indicator after a 3000 ms delay posted
        // on the RecyclerView.
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //模拟网络请求
                container.recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        container.refreshLayout.finishRefresh();
                    }
                }, 3000);

            }
        });

        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container.getContext()));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);

        // Builds three groups: the first has a null products list from the no-argument
        // constructor, and the other two each hold two empty ProductBean entries.
        List<FixDateGroup> groups = new ArrayList<>();
        List<FixDateGroup.ProductBean> group0 = new ArrayList<>();
        group0.add(new FixDateGroup.ProductBean());
        group0.add(new FixDateGroup.ProductBean());

        List<FixDateGroup.ProductBean> group1 = new ArrayList<>();
        group1.add(new FixDateGroup.ProductBean());
        group1.add(new FixDateGroup.ProductBean());

        groups.add(new FixDateGroup());
        groups.add(new FixDateGroup(group0));
        groups.add(new FixDateGroup(group1));
        FixDateAdapter adapter = new FixDateAdapter(groups);
        container.recyclerView.setAdapter(adapter);
        // Only clicks on the tv_order_deal view reach the child-click listener below, which
        // navigates without passing any row data.
        adapter.addChildClickViewIds(R.id.tv_order_deal);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ARouter.getInstance().build("/run/fix/date/detail/act").navigation();
            }
        });

    }
}
