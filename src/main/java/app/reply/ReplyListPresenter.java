/*
 * Shows a paged list of comments for the id passed in the intent. loadData sets the title and
 * binds a CommentAdapter to the view model's comments list. It loads page one only when the intent
 * type is 0, the default. Pull-to-refresh resets the page to 1 and load-more increments it. Both
 * go through loadComments, whose callback replaces the list on page one, appends on later pages,
 * and reports empty or failed pages to the adapter's load-more module.
 */
package app.reply;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.CommentsBean;
import com.elnelia.domesticplatform.core.domensticSerivce.detail.single.CommentAdapter;
import com.elnelia.domesticplatform.core.reply.ReplyListActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import app.mvp.base.BasePresenter;
import app.vip.multiservice.CommentListRequest;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplyListPresenter extends BasePresenter<ReplyListViewModel, ReplyListActivity> {
    public CommentAdapter adapter;

    public int commentType;

    public String vipId;

    public ReplyListPresenter(ReplyListActivity component, ReplyListViewModel replyListViewModel) {
        super(component, replyListViewModel);
    }

    @Override
    public void loadData() {

        container.titleText.setText("全部评价");
        initRecyclerView();
        // A missing "type" extra yields 0, which is the only value that triggers the initial load.
        commentType = container.getIntent().getIntExtra("type", 0);
        vipId = container.getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(vipId)) {
            LogUtils.e("id is null");
            return;
        }
        if (commentType == 0) {
            loadComments(vipId);
        }
    }

    @Override
    public void prepareLoadMore() {

    }

    public final void initRecyclerView() {
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setHasFixedSize(true);
        container.recyclerView.setNestedScrollingEnabled(true);
        // The adapter keeps the very list returned by getComments. The clear and addAll calls in
        // onSuccess therefore change what it shows, followed by notifyDataSetChanged. The list
        // must already exist here, and ReplyListViewModel creates it only in onLoadMore.
        adapter = new CommentAdapter(viewModel.getComments());
        container.recyclerView.setAdapter(adapter);

        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // For example, after pages 1 to 3 are loaded, a refresh sets page to 1. The next
                // success then clears the list and refills it with the first 20 comments.
                viewModel.page = 1;
                loadComments(vipId);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.page++;
                loadComments(vipId);
            }
        });
    }

    public final void loadComments(String vipId) {
        Map<String, String> param = new HashMap<>();
        param.put("pageIndex", viewModel.page + "");
        // The end of the list is detected only by an empty page, not a short one. With 45
        // comments, pages 1 and 2 hold 20 each, page 3 holds 5, and only the empty page 4 calls
        // loadMoreEnd.
        param.put("pageSize", "20");
        CommentListRequest commentListRequest = new CommentListRequest(new HttpOnNextListener<List<CommentsBean>>() {
            @Override
            public void onSuccess(List<CommentsBean> commentsBeans) {

                if (null != commentsBeans) {
                    // A response for the first page replaces old contents instead of appending to
                    // them.
                    if (viewModel.page <= 1) {
                        viewModel.getComments().clear();
                    }
                    viewModel.getComments().addAll(commentsBeans);
                    adapter.getLoadMoreModule().loadMoreComplete();
                    container.refreshLayout.finishRefresh();
                    adapter.notifyDataSetChanged();
                }
                // first page empty shows a placeholder, later pages end the load-more
                if (null == commentsBeans || commentsBeans.size() <= 0) {
                    if (viewModel.page <= 1) {
                        View empView = LayoutInflater.from(container).inflate(R.layout.items_g_empty, null, false);
                        TextView tv = empView.findViewById(R.id.noDataText);
                        tv.setText("没有评价");
                        adapter.setEmptyView(empView);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }

            }


            @Override
            public void onError(Throwable e) {
                // Both indicators are stopped because the failed call may have come from a refresh
                // or from a load-more.
                adapter.getLoadMoreModule().loadMoreFail();
                container.refreshLayout.finishRefresh();
                // A failed later page is asked for again by the next load-more.
                if (viewModel.page > 1) {
                    viewModel.page--;
                }
            }
        }, container, param, vipId);
        HttpManager.getInstance().doHttpDeal(commentListRequest);
    }
}
