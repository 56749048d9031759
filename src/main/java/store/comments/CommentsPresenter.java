/*
 * Shows a store's customer comments in a paged list with pull-to-refresh and load-more. loadData
 * sets up the list, which reads the store id from the session, and then requests the first page. A
 * refresh resets viewModel.page to 1 and load-more increments it, and both then call the same
 * loadComments. The adapter and the view model share one comments list, which the success callback
 * clears for a first page and appends to otherwise.
 */
package store.comments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.CommentsBean;
import com.elnelia.domesticplatform.bean.UserInfoBean;
import com.elnelia.domesticplatform.core.domensticSerivce.master.fg.recommend.RecommendAdapter;
import com.elnelia.domesticplatform.core.store.StoreActivity;
import com.elnelia.domesticplatform.core.store.fg.comments.StoreCommentsFragment;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import app.mvp.base.BasePresenter;
import app.data.UserSession;
import app.order.create2.CommentsRequest;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentsPresenter extends BasePresenter<CommentsViewModel, StoreCommentsFragment> {


    private RecommendAdapter adapter;
    /**
     * Stays 0 when the session has no user info; sent as a string with every comments request.
     */
    private int storeId;


    public CommentsPresenter(StoreCommentsFragment fragment, CommentsViewModel viewModel) {
        super(fragment, viewModel);

    }


    @Override
    public void loadData() {
        setupRecyclerView();
        loadComments();
    }


    @Override
    public void prepareLoadMore() {

    }

    private void setupRecyclerView() {
        // Read here, before loadData makes its first loadComments call.
        UserInfoBean userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            storeId = userInfo.getStoreId();
        }

        //刷新
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.page = 1;
                loadComments();
            }
        });

        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container.getContext()));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // The adapter wraps the view model's list itself, so getComments must return a list before
        // this line runs.
        adapter = new RecommendAdapter(viewModel.getComments());
        container.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //上拉加载
                viewModel.page = viewModel.page + 1;
                loadComments();
            }
        });
    }

    private void loadComments() {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", viewModel.page + "");
        // The page size is fixed at 20, and pageIndex is 1 again after a refresh.
        params.put("pageSize", "20");
        CommentsRequest commentsRequest = new CommentsRequest(new HttpOnNextListener<List<CommentsBean>>() {
            @Override
            public void onSuccess(List<CommentsBean> commentsBeans) {
                // A first page replaces the list instead of appending, so a refresh does not
                // duplicate rows; any page value at or below 1 counts as first.
                if (viewModel.page <= 1) {
                    viewModel.getComments().clear();
                    container.varyView.showData();
                }

                //数据加载
                if (commentsBeans != null) {
                    viewModel.getComments().addAll(commentsBeans);
                }
                // Both the refresh indicator and the load-more indicator are ended after each
                // success, whichever one started the request.
                adapter.notifyDataSetChanged();
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreComplete();

                // An empty first page installs the no-comments empty view; an empty later page
                // marks the list as fully loaded so load-more stops firing. Example: page 3
                // returning no rows calls loadMoreEnd.
                if (commentsBeans == null || commentsBeans.size() <= 0) {
                    if (viewModel.page <= 1) {
                        View mEmptyView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_default_data, null, false);
                        TextView tvContent = mEmptyView.findViewById(R.id.tv_content);
                        tvContent.setText("没有评价");
                        adapter.setEmptyView(mEmptyView);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
                // A failed later page is asked for again by the next load-more.
                if (viewModel.page > 1) {
                    viewModel.page = viewModel.page - 1;
                }
            }
        }, (StoreActivity) (container.getActivity()), params, (storeId + ""));
        HttpManager.getInstance().doHttpDeal(commentsRequest);

    }


}
