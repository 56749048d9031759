/*
 * Loads a paged order list from the server for the negative-fix fragment and routes taps on its
 * rows to detail screens. loadData reads the order status from the fragment's "type" argument,
 * wires the list through initList, then fetches page 1 through loadOrders. Refresh, load-more and
 * later visible shows change viewModel.page and call loadOrders again. The adapter is built on the
 * list returned by viewModel.getOrders(), so each success callback edits that list in place and
 * then calls notifyDataSetChanged. A signed-out session is passed on to the fragment's listener.
 */
package app.fixes.negative;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.OrderBean;
import com.elnelia.domesticplatform.core.MainActivity;
import com.elnelia.domesticplatform.core.fixes.fg.negtive.FixesNegtiveAdapter;
import com.elnelia.domesticplatform.core.fixes.fg.negtive.FixesNegtiveFragment;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import app.mvp.base.BasePresenter;
import app.order.list.OrderListRequest;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NegativeFixPresenter extends BasePresenter<NegativeFixViewModel,FixesNegtiveFragment> {

    /**
     * Sent as orderStatus in every request; set once from the fragment arguments in loadData.
     */
    public int orderType;
    public FixesNegtiveAdapter adapter;
    /**
     * True from loadData until the first visible onShow, so that show does not repeat the fetch
     * loadData has already started.
     */
    public boolean firstLoad;

    public NegativeFixPresenter(FixesNegtiveFragment container, NegativeFixViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        // getArguments() must hold an int under "type"; a missing key gives 0.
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
        // Each show while visible reloads from page 1, except the first such show after loadData.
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

        // initList must run before loadOrders, because the success and error callbacks both use
        // this adapter.
        adapter = new FixesNegtiveAdapter(viewModel.getOrders());
        container.recyclerView.setAdapter(adapter);

        adapter.setChildListener(new FixesNegtiveAdapter.ChildListener() {
            @Override
            public void onChildItemClick(int groupPosition, int position) {
                // The group's whole OrderBean goes under "obj", with type 1 for the detail screen.
                ARouter.getInstance().build("/run/order/detail/act").withObject("obj", viewModel.getOrders().get(groupPosition)).withInt("type", 1).navigation();
            }

            @Override
            public void onChildDealClick(int groupPosition,int position) {
                try {
                    // Opens the fix-date detail only for a serve whose status is the string "3",
                    // passing the serve index as position. Any other status is only logged, and
                    // any exception, such as a bad index or a null status, is caught and printed.
                    if(viewModel.getOrders().get(groupPosition).getServes().get(position).getStatus().equals("3")){
                        ARouter.getInstance().build("/run/fix/date/detail/act").withInt("position",position).withObject("obj", viewModel.getOrders().get(groupPosition)).navigation();
                    }else {
                        LogUtils.e("status 状态 不对");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // The same numeric view id is registered here and compared in the child-click listener
        // below; only clicks on that view reach the listener.
        adapter.addChildClickViewIds(2131296508);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                try {
                    // Rows with item type 2 ignore child clicks; other rows open the fix-date
                    // detail with position 0.
                    if(viewModel.getOrders().get(position).getItemType()==2){
                        return;
                    }
                    if (view.getId() == 2131296508) {
                        ARouter.getInstance().build("/run/fix/date/detail/act").withInt("position",0).withObject("obj", viewModel.getOrders().get(position)).navigation();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ARouter.getInstance().build("/run/order/detail/act").withObject("obj", viewModel.getOrders().get(position)).withInt("type", 1).navigation();
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page; onError steps the page back if that request
                // fails.
                viewModel.page = viewModel.page + 1;
                loadOrders();
            }
        });
    }

    public final void loadOrders(){
        Map<String,String> map = new HashMap<>();
        map.put("orderStatus",orderType+"");
        map.put("pageIndex",viewModel.page+"");
        map.put("pageSize",viewModel.pageSize+"");
        OrderListRequest api = new OrderListRequest(new HttpOnNextListener<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> result) {
                container.varyView.showData();
                // Page 1 replaces the list and later pages append, so a refresh replaces rows
                // instead of mixing them with old ones.
                if(viewModel.page<=1) {
                    viewModel.getOrders().clear();
                }

                if(result!=null) {
                    viewModel.getOrders().addAll(result);
                }
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreComplete();

                // A null or empty result on page 1 shows the empty layout; on a later page it
                // marks load-more as ended, so no more pages are requested.
                if(result==null||result.size()<=0){
                    if(viewModel.page <= 1){
                        View empView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_list_empty_view, null, false);
                        adapter.setEmptyView(empView);

                    }else{
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }

                adapter.notifyDataSetChanged();

            }

            @Override
            public void dealNext() {
                // After the base handling, the fragment's listener, when one is set, is told
                // through onLoginRequired.
                super.dealNext();
                if(container.listener!=null){
                    container.listener.onLoginRequired();
                }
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
        api.setMethodFlag("fixesNegtive");
        HttpManager.getInstance().doHttpDeal(api);
    }
}
