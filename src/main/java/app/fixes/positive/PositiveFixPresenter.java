/*
 * Loads a paged list of orders for the positive-fix fragment, attaches a countdown time to each
 * order, and lets a row be cancelled or its acceptor phoned. loadData reads the order status from
 * the "type" argument, runs initList to wire refresh, load-more and click handling, then fetches
 * page 1. Refresh, load-more and later visible shows adjust viewModel.page and call loadOrders
 * again. The adapter wraps the list from viewModel.getOrders(), so loadOrders and requestCancel
 * change that list in place and then notify the adapter.
 */
package app.fixes.positive;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.bean.OrderBean;
import com.elnelia.domesticplatform.core.MainActivity;
import com.elnelia.domesticplatform.core.fixes.fg.postive.FixesPostiveAdapter;
import com.elnelia.domesticplatform.core.fixes.fg.postive.FixesPostiveFragment;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.dialog.CommonDialog;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import app.mvp.base.BasePresenter;
import app.order.list.OrderListRequest;
import app.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PositiveFixPresenter extends BasePresenter<PositiveFixViewModel,FixesPostiveFragment>  {

    public FixesPostiveAdapter adapter;
    public int orderType;
    /**
     * Set in loadData so that the first visible onShow skips a fetch that loadData has already
     * started.
     */
    public boolean firstLoad;

    public PositiveFixPresenter(FixesPostiveFragment container, PositiveFixViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        // A missing "type" argument gives orderStatus 0.
        orderType = container.getArguments().getInt("type");
        initList();
        firstLoad = true;
        loadOrders();
    }

    @Override
    public void prepareLoadMore() {

    }

    @Override
    public void onShow() {
        super.onShow();
        // Each later show while visible restarts at page 1 and reloads.
        if(container.getUserVisibleHint()){
            if(firstLoad){
                firstLoad = false;
                return;
            }
            viewModel.page = 1;
            loadOrders();
        }
    }

    public final void initList(){
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.page = 1;
                loadOrders();
            }
        });

        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container.getContext()));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);

        // The adapter must exist before loadOrders runs, because both callbacks use it, so
        // loadData calls initList first.
        adapter = new FixesPostiveAdapter(viewModel.getOrders());
        container.recyclerView.setAdapter(adapter);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page; if that request fails, onError moves page back down.
                viewModel.page = viewModel.page + 1;
                loadOrders();
            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ARouter.getInstance().build("/run/order/detail/act").withObject("obj", viewModel.getOrders().get(position)).withInt("type", 1).navigation();
            }
        });

        // Only these two button ids reach the child-click listener: the first asks whether to
        // cancel the booking, and the second dials the row's acceptor phone.
        adapter.addChildClickViewIds(R.id.nv_order_btn, R.id.two_nv_order_btn);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(view.getId()==R.id.nv_order_btn){
                    CommonDialog dialog = new CommonDialog();
                    dialog.create(container.getContext());
                    dialog.setContent("您确定要取消预约吗");
                    dialog.setConfirmText("确定");
                    dialog.setListener(new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCancel() {
                        }
                        @Override
                        public void onConfirm() {
                            // Keeps the clicked row index for removal later; the task id becomes a
                            // string by concatenation with an empty string.
                            requestCancel("" + viewModel.getOrders().get(position).getTaskId(), position);
                        }
                    });
                    dialog.show();
                }else if(view.getId()==R.id.two_nv_order_btn){
                    AppUtils.callPhoneWithPermission(container.getActivity(), viewModel.getOrders().get(position).getTaskAcceptorPhone());
                }
            }
        });
    }

    public final void loadOrders(){

        Map<String,String> map = new HashMap<>();
        // All three values go as strings; page 2 with a pageSize of 10 sends pageIndex "2" and
        // pageSize "10".
        map.put("pageIndex",viewModel.page+"");
        map.put("pageSize",viewModel.pageSize+"");
        map.put("orderStatus",orderType+"");
        OrderListRequest api = new OrderListRequest(new HttpOnNextListener<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> result) {
                container.varyView.showData();
                // Page 1 replaces the existing rows; later pages append to them.
                if(viewModel.page<=1) {
                    viewModel.getOrders().clear();
                }
                if(result!=null){
                    for (OrderBean order :result) {
                        // the countdown ends 30 minutes after the order was created
                        long d2 = TimeUtils.getNowMills();
                        // string2Millis parses the creation date text into epoch milliseconds.
                        long d1 = TimeUtils.string2Millis(order.getSubscribeCreateDate());
                        // The two clock readings are taken moments apart and nearly cancel,
                        // leaving the creation time plus 1,800,000 ms, so an order created at
                        // 10:00 gets a countTime of about 10:30.
                        d1+=(30 * 60 * 1000) - d2 + System.currentTimeMillis();
                        order.setCountTime(d1);
                        viewModel.getOrders().add(order);
                    }
                }
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreComplete();

                // Unlike the negative list, this check looks at the whole list: the empty layout
                // appears only when no rows remain, and an empty page after earlier rows only ends
                // load-more.
                if(viewModel.getOrders().size()>0){
                    if(result==null||result.size()<=0){
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }else {
                    View empView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_list_empty_view, null, false);
                    adapter.setEmptyView(empView);
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {
                container.varyView.showData();
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
                // A failed later page steps back, so the next load-more asks for it again.
                if(viewModel.page > 1){
                    viewModel.page--;
                }
            }
        }, (MainActivity) container.getActivity(),map);
        api.setMethodFlag("fixesPostive");
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Sends the cancel for taskId; only on success is the row at position removed and the adapter
     * refreshed, and an error leaves the list unchanged.
     */
    public final void requestCancel(String taskId,int position){
        // CancelTaskRequest shows its own progress indicator; an error does nothing here and shows
        // the user no message.
        CancelTaskRequest api = new CancelTaskRequest(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                removeItem();
            }

            @Override
            public void onError(Throwable e) {

            }

            public void removeItem(){
                // remove(int) drops the row at that index and shifts later rows up, so the index
                // must still point at the row that was clicked.
                viewModel.getOrders().remove(position);
                // Only an emptied list shows the empty layout; otherwise the notify call alone
                // redraws the rows.
                if(viewModel.getOrders().size() > 0){

                }else{
                    View empView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_list_empty_view, null, false);
                    adapter.setEmptyView(empView);
                }
                adapter.notifyDataSetChanged();
            }
        }, (MainActivity) container.getActivity(),taskId);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
