/*
 * Loads a paged list of stores for one service subclass into a fragment's RecyclerView. loadData
 * reads type and serviceId from the fragment arguments and, only when type is present, sets up the
 * list and requests the first page. Pull-to-refresh resets the page to 1 and load-more increments
 * it, and both call loadStores, which sends the city, location, page and filter to the server and
 * merges the reply into the view model's store list. Tapping a row opens its detail screen, and
 * tapping the view with id text4 dials the store's mobile number.
 */
package app.partner.list;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.StoreListResult;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.PartnerListActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.fg.PartnerListAdapter;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.fg.PartnerListFragment;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import app.data.UserSession;
import app.mvp.base.BasePresenter;
import app.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerListPresenter extends BasePresenter<PartnerListViewModel,
    PartnerListFragment> {

  public String serviceId;
  public String type;
  /**
   * Built in setupRecyclerView over the list from viewModel.getStores(); loadStores changes that
   * list and then calls notifyDataSetChanged.
   */
  public PartnerListAdapter adapter;

  @Override public void loadData() {
    container.varyView.showData();
    Bundle arguments = container.getArguments();
    type = arguments.getString("type");
    serviceId = arguments.getString("serviceId");

    // Without a type no listeners are set and no request is made, so the screen shows no rows and
    // only a log line is written.
    if (!TextUtils.isEmpty(type)) {
      setupRecyclerView();
      loadStores();
    } else {
      LogUtils.e("缺少 short 请求参数");
    }
  }

  /**
   * Pages hold 20 rows; pageIndex is read from the view model at call time, so refresh and
   * load-more set it before calling here.
   */
  public final void loadStores() {
    Map<String, String> params = new HashMap<>();
    params.put("cityId", UserSession.getCityCode());
    params.put("latitude", UserSession.getLatitude());
    params.put("longitude", UserSession.getLongitude());
    params.put("pageSize", "20");
    params.put("pageIndex", viewModel.page + "");
    params.put("subclassId", serviceId + "");
    params.put("type", type);
    StoreListRequest request = new StoreListRequest(new HttpOnNextListener<List<StoreListResult>>() {

      @Override public void onSuccess(List<StoreListResult> list) {
        container.varyView.showData();
        // Page 1 replaces the rows and later pages append, so a refresh shows only fresh data
        // while page 3 adds to pages 1 and 2.
        if (viewModel.page <= 1) viewModel.getStores().clear();
        viewModel.getStores().addAll(list);
        adapter.notifyDataSetChanged();
        container.refreshLayout.finishRefresh();
        adapter.getLoadMoreModule().loadMoreComplete();
        // An empty reply on the first page shows the "没有服务" empty view; on a later page it tells
        // the load-more footer there is nothing further.
        if (list == null || list.size() <= 0) {
          if (viewModel.page <= 1) {
            @SuppressLint("InflateParams") View view =
                LayoutInflater.from(container.getContext()).inflate(R.layout.empty_layout, null, false);
            TextView msgText = view.findViewById(R.id.text1);
            msgText.setText("没有服务");
            adapter.setEmptyView(view);
          } else {
            adapter.getLoadMoreModule().loadMoreEnd();
          }
        }
      }

      // A failure keeps the rows shown; a failed later page is asked for again by the next
      // load-more.
      @Override public void onError(Throwable e) {
        container.refreshLayout.finishRefresh();
        adapter.getLoadMoreModule().loadMoreFail();
        // Example: page 3 fails, the page drops back to 2, and the next load-more raises it to 3
        // again.
        if (viewModel.page > 1) viewModel.page--;
      }
    }, (PartnerListActivity) container.getActivity(), params);
    HttpManager.getInstance().doHttpDeal(request);
  }

  public final void setupRecyclerView() {
    container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Waits 300 ms before resetting to page 1 and reloading.
        container.recyclerView.postDelayed(new Runnable() {
          @Override public void run() {
            viewModel.page = 1;
            loadStores();
          }
        }, 300);
      }
    });
    container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container.getContext()));
    container.recyclerView.setNestedScrollingEnabled(true);
    container.recyclerView.setHasFixedSize(true);
    adapter = new PartnerListAdapter(viewModel.getStores());
    container.recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
          int position) {
        // Sends the row's id as text and the whole row object, which ARouter serializes for the
        // detail screen.
        ARouter.getInstance()
            .build("/run/master/detail/act")
            .withString("id", viewModel.getStores().get(position).getId() + "")
            .withObject("obj", viewModel.getStores().get(position))
            .navigation();
      }
    });
    adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore() {
        // Raised before the request so loadStores asks for the next page; onError lowers it again
        // on failure.
        viewModel.page++;
        loadStores();
      }
    });

    // Registers text4 as a clickable child so onItemChildClick below fires for it.
    adapter.addChildClickViewIds(R.id.text4);
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        AppUtils.callPhoneWithPermission(container.getActivity(),
            viewModel.getStores().get(position).getMobile());
      }
    });
  }

  @Override public void prepareLoadMore() {
  }

  public PartnerListPresenter(PartnerListFragment container, PartnerListViewModel viewModel) {
    super(container, viewModel);
  }
}
