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
import d.e.a.a.a.f.b_2;
import d.j.a.a.a.i_2;
import d.j.a.a.g.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Demo screen built from placeholder data only; nothing in it loads from the network.
 */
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
        container.refreshLayout.y(new d_2() {
            @Override
            public void b(@NonNull i_2 refreshLayout) {
                //模拟网络请求
                container.recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        container.refreshLayout.l();
                    }
                }, 3000);

            }
        });

        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container.getContext()));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);

        List<FixDateGroup> groups = new ArrayList<>();
        List<FixDateGroup.ProductBean> group0 = new ArrayList<>();
        group0.add(new FixDateGroup.ProductBean());
        group0.add(new FixDateGroup.ProductBean());

        List<FixDateGroup.ProductBean> group1 = new ArrayList<>();
        group1.add(new FixDateGroup.ProductBean());
        group1.add(new FixDateGroup.ProductBean());

        // The first group uses the no-arg constructor, so its products stay null; the other two
        // hold two empty beans each.
        groups.add(new FixDateGroup());
        groups.add(new FixDateGroup(group0));
        groups.add(new FixDateGroup(group1));
        FixDateAdapter adapter = new FixDateAdapter((List) groups);
        container.recyclerView.setAdapter(adapter);
        adapter.c(R.id.tv_order_deal);
        adapter.setOnItemChildClickListener(new b_2() {
            @Override
            public void a(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Every child click opens the same detail route, and neither the position nor the
                // group is passed along.
                ARouter.getInstance().build("/run/fix/date/detail/act").navigation();
            }
        });

    }
}
