/*
 * Shows a store's services in a pull-to-refresh list and opens the order screen when an item's
 * submit button is tapped. loadData reads the store id from the fragment's "id" argument, sets up
 * the refresh listener, layout and adapter, then requests the services. Each success callback
 * edits the view model's list in place and notifies the adapter that wraps it. viewModel.page
 * picks between replacing the list (page 1 or below) and appending to it, and a pull-to-refresh
 * resets it to 1 before requesting again.
 */
package app.service;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.StoreServiceBean;
import com.elnelia.domesticplatform.core.domensticSerivce.master.MasterActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.master.fg.service.MasterServiceFragment;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import app.mvp.base.BasePresenter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ServicePresenter extends BasePresenter<ServiceViewModel, MasterServiceFragment> {

    /**
     * Built in initViews around viewModel.getServices(); the loadServices callback uses it, so
     * initViews must run before any reply arrives.
     */
    public ServiceAdapter2 adapter;
    /**
     * Read every time loadServices builds a request, including on each pull-to-refresh.
     */
    public String storeId;

    public ServicePresenter(MasterServiceFragment container, ServiceViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        // Read before loadServices, because the request captures storeId when built. The
        // fragment must have an "id" argument.
        storeId = container.getArguments().getString("id");
        // The views and adapter must exist before the request's callback touches adapter.
        initViews();
        loadServices();
    }

    @Override
    public void prepareLoadMore() {

    }

    public final void loadServices() {
        ServiceListRequest api = new ServiceListRequest(new HttpOnNextListener<List<StoreServiceBean>>() {
            @Override
            public void onSuccess(List<StoreServiceBean> data) {
                if (viewModel.page <= 1) {
                    viewModel.getServices().clear();
                    // Only a first-page reply switches varyView to the data view; later pages
                    // leave it as it is.
                    container.varyView.showData();
                }
                viewModel.getServices().addAll(data);
                adapter.notifyDataSetChanged();
                container.refreshLayout.finishRefresh();
                // Both the refresh and load-more indicators are reset on every success.
                adapter.getLoadMoreModule().loadMoreComplete();
                // empty first page shows the empty view, empty later pages end loading more
                if (data == null || data.size() <= 0) {
                    if (viewModel.page <= 1) {
                        View empView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_vvp_empty, null, false);
                        adapter.setEmptyView(empView);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the refresh spinner stops; the list and the load-more footer are
                // left unchanged.
                container.refreshLayout.finishRefresh();
            }
        }, (MasterActivity) container.getActivity(), storeId);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public final void initViews() {

        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the reply replace the list instead of appending to
                // it.
                viewModel.page = 1;
                loadServices();
            }
        });

        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container.getContext()));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        adapter = new ServiceAdapter2(viewModel.getServices());
        container.recyclerView.setAdapter(adapter);
        // the submit button of each item reports clicks to the listener below
        adapter.addChildClickViewIds(R.id.textSubmit);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes viewModel.getServices(), the same list the adapter shows, so it
                // selects the tapped service.
                if (view.getId() == R.id.textSubmit) {
                    // ARouter hands the bean over as an object extra under the key "obj", so the
                    // receiving screen must read it under that key.
                    ARouter.getInstance()
                            .build("/run/service/order/create/act")
                            .withObject("obj", viewModel.getServices().get(position))
                            .navigation();
                }
            }
        });
    }

}
