/*
 * Runs one tab of store service orders: a paged list filtered by the fragment's "type" argument,
 * plus row buttons that act on a single order. loadData reads the type, wires the list and fetches
 * page 1. onShow fetches page 1 again when the fragment's user-visible hint is true. loadOrders
 * fills the list that the adapter and ServiceOrderViewModel share, replacing it on page 1 and
 * appending on later pages. takeOrder, startServe and completeServe each send one order action and
 * drop the clicked row on success. Every request is bound to the fragment's activity cast to
 * MainActivity.
 */
package app.order.action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.StoreOrderBean;
import com.elnelia.domesticplatform.core.MainActivity;
import com.elnelia.domesticplatform.core.my.orderStore.OrderAdapter;
import com.elnelia.domesticplatform.core.my.orderStore.ServiceOrderFragment;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import app.data.UserSession;
import app.mvp.base.BasePresenter;
import app.order.detail.ServiceRequest;
import app.util.AppUtils;
import app.widget.dialog.OptionPickerDialog;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceOrderPresenter extends BasePresenter<ServiceOrderViewModel, ServiceOrderFragment> {
    /**
     * Built in setupList, which loadData runs before the first request; the request callbacks use
     * it to redraw and to drive the load-more footer.
     */
    public OrderAdapter adapter;
    /**
     * Sent as dateType in every list request. Bundle.getInt gives 0 when there is no "type" key,
     * and the field also stays 0 when the fragment has no arguments.
     */
    public int orderType;

    public ServiceOrderPresenter(ServiceOrderFragment container, ServiceOrderViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        // The data view is shown at once, before any response arrives; each successful load shows
        // it again.
        container.varyView.showData();
        Bundle b = container.getArguments();
        if (b != null) {
            orderType = b.getInt("type");
        }
        setupList();
        loadOrders();
    }

    @Override
    public void prepareLoadMore() {
    }

    @Override
    public void onShow() {
        super.onShow();
        // Only a fragment whose user-visible hint is true reloads; otherwise its current rows stay
        // as they are.
        if (container.getUserVisibleHint()) {
            viewModel.page = 1;
            loadOrders();
        }
    }

    public final void setupList() {
        // Resetting to page 1 makes the success callback clear the list before it adds the new
        // rows.
        container.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            loadOrders();
        });
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container.getContext()));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // The adapter holds the view model's list itself, so removals and appends on getOrders()
        // appear after notifyDataSetChanged.
        adapter = new OrderAdapter(viewModel.getOrders());
        container.recyclerView.setAdapter(adapter);
        // The counter rises before the request, so loadOrders sends the next page number.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            viewModel.page++;
            loadOrders();
        });

        // Only clicks on these two child ids reach the listener below, and its switch on the view
        // id handles exactly these two.
        adapter.addChildClickViewIds(R.id.left_btn, R.id.right_btn);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Status codes are strings. On the left button, "5" opens a nine-reason picker
                // and "6" dials the order's contact phone. On the right button, "5" calls takeOrder
                // with the logged-in user's id, "6" calls startServe and "7" calls completeServe.
                // Any other status does nothing.
                switch (view.getId()) {
                    case R.id.left_btn:
                        switch (viewModel.getOrders().get(position).getStatus()) {
                            case "5":
                                // 选择原因
                                List<String> options = new ArrayList<>();
                                options.add("原因1");
                                options.add("原因2");
                                options.add("原因3");
                                options.add("原因4");
                                options.add("原因5");
                                options.add("原因6");
                                options.add("原因7");
                                options.add("原因8");
                                options.add("原因9");
                                // The picker is attached to the fragment's activity and lists the
                                // nine labels in the order they were added.
                                OptionPickerDialog msgDialog = new OptionPickerDialog();
                                msgDialog.setActivity(container.getActivity());
                                msgDialog.setOptions(options);
                                msgDialog.setOnOptionSelectedListener(new OptionPickerDialog.OnOptionSelectedListener() {
                                    @Override
                                    public void onSelected(String selectedOption) {
                                    }
                                });

                                msgDialog.show();
                                break;
                            case "6":
                                //联系客户
                                AppUtils.callPhoneWithPermission(container.getActivity(), viewModel.getOrders().get(position).getContactsPhone());
                                break;
                        }

                        break;
                    case R.id.right_btn:
                        switch (viewModel.getOrders().get(position).getStatus()) {
                            case "5":
                                // Concatenating with an empty string turns whatever getId returns
                                // into the string the request takes, so id 42 becomes "42".
                                // position goes along so the row can be removed on success.
                                takeOrder("" + viewModel.getOrders().get(position).getId(), UserSession.getUserId(), position);
                                break;
                            case "6":
                                startServe(""+viewModel.getOrders().get(position).getId(), position);
                                break;
                            case "7":
                                completeServe(""+viewModel.getOrders().get(position).getId(), position);
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Sends the complete-service request for one order through ServiceRequest. On success the row
     * at the clicked position leaves the shared list and the whole list is redrawn; the list
     * changes only on success.
     */
    public final void completeServe(String orderId,int position) {
        ServiceRequest api = new ServiceRequest(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o) {
                removeItem();
            }

            public void removeItem() {
                viewModel.getOrders().remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
            }
        },  (MainActivity)container.getActivity(), orderId);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public final void startServe(String orderId, int position) {
        // Same success handling as completeServe: the row at the clicked position is removed and
        // the whole list is redrawn.
        SingleOrderApi api = new SingleOrderApi(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o) {
                removeItem();
            }

            public void removeItem() {
                viewModel.getOrders().remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, (MainActivity)container.getActivity(), orderId);
        // SingleOrderApi switches on its own progress indicator in its constructor, so no
        // setShowProgress call is made here.
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Sends the take-order action with the order id and the user id. Success removes the row in
     * the same way as the other two actions.
     */
    public final void takeOrder(String orderId, String userId, int position) {
        UserOrderActionApi api = new UserOrderActionApi(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o) {
                removeItem();
            }

            public void removeItem() {
                viewModel.getOrders().remove(position);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {

            }
        }, (MainActivity) container.getActivity(), orderId, userId);
        // UserOrderActionApi's constructor does not call setShowProgress, so it is switched on
        // here before the request is handed to HttpManager.
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public final void loadOrders() {
        // Built from orderType and the shared page counter; with orderType 2 on page 3 the map
        // holds dateType "2", pageIndex "3" and pageSize "20".
        Map<String, String> params = new HashMap<>();
        params.put("dateType", "" + orderType);
        params.put("pageIndex", "" + viewModel.page);
        params.put("pageSize", "" + 20);

        OrderListApi api = new OrderListApi(new HttpOnNextListener<List<StoreOrderBean>>() {
            @Override
            public void onSuccess(List<StoreOrderBean> data) {
                container.varyView.showData();
                // Page 1, or any lower value, replaces the list; a later page appends to it.
                if (viewModel.page <= 1) {
                    viewModel.getOrders().clear();
                }
                if (data != null) {
                    viewModel.getOrders().addAll(data);
                }
                // Both the refresh spinner and the load-more footer are closed, whichever of them
                // started the request.
                adapter.notifyDataSetChanged();
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreComplete();

                // A null or empty first page shows an empty view with "没有订单"; an empty later page
                // marks the end, so the footer stops asking for more.
                if ((data == null || data.size() <= 0)) {
                    if (viewModel.page <= 1) {
                        View empView = LayoutInflater.from(container.getContext()).inflate(R.layout.empty_view, null, false);
                        ((TextView) empView.findViewById(R.id.tv_error)).setText("没有订单");
                        adapter.setEmptyView(empView);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both indicators stop and the footer switches to its failed state.
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
                // A failed later page steps back, so the next load-more asks for it again.
                if (viewModel.page > 1) {
                    viewModel.page--;
                }
            }

        }, (MainActivity)container.getActivity(), params);
        // Tags this request with the "storeOrder" flag before it is passed to HttpManager.
        api.setMethodFlag("storeOrder");
        HttpManager.getInstance().doHttpDeal(api);
    }

}
