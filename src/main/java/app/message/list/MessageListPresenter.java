/*
 * Runs the paged message list screen. loadData sets the title, sends the first page request and
 * then wires the views. Pull-to-refresh sets viewModel.page to 1 and load-more raises it; both
 * then call loadMessages, whose callback replaces the list on page 1 and appends on later pages.
 * The adapter and the view model share one list object, so a change to viewModel.getMessages()
 * shows after notifyDataSetChanged. The callbacks use adapter, which setupViews assigns right
 * after the first request is sent. A tapped row is routed to the detail screen as the "obj" extra.
 */
package app.message.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.MessageBean;
import com.elnelia.domesticplatform.core.message.MessageAdapter;
import com.elnelia.domesticplatform.core.message.MessageListActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import app.mvp.base.BasePresenter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListPresenter extends BasePresenter<MessageListViewModel, MessageListActivity> {
    /**
     * Assigned in setupViews and used by every request callback to redraw and to drive the
     * load-more footer.
     */
    public MessageAdapter adapter;

    public MessageListPresenter(MessageListActivity container, MessageListViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        container.titleText.setText("消息中心");
        loadMessages();
        setupViews();
    }

    @Override
    public void prepareLoadMore() {
    }

    public final void loadMessages() {
        Map<String, String> params = new HashMap<>();
        // The page comes from the shared view-model counter and each page holds 20 rows; on page 3
        // the map holds pageIndex "3" and pageSize "20".
        params.put("pageIndex", (viewModel.page) + "");
        params.put("pageSize", 20 + "");

        MessageListApi api = new MessageListApi(new HttpOnNextListener<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> data) {
                // Page 1, or any lower value, replaces the list; a later page appends to it.
                if (viewModel.page <= 1) {
                    viewModel.getMessages().clear();
                }
                if (data != null) {
                    viewModel.getMessages().addAll(data);
                }
                // Both the refresh spinner and the load-more footer are closed on every success,
                // whichever of them started the request.
                adapter.notifyDataSetChanged();
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreComplete();

                // A null or empty result on the first page means there are no messages, so an
                // empty view with "没有消息" is shown; on a later page it marks the end, so the footer
                // stops asking for more.
                if ((data == null || data.size() <= 0)) {
                    if (viewModel.page <= 1) {
                        View empView = LayoutInflater.from(container).inflate(R.layout.empty_view, null, false);
                        ((TextView) empView.findViewById(R.id.tv_error)).setText("没有消息");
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
                // A failed later page is asked for again by the next load-more.
                if (viewModel.page > 1) {
                    viewModel.page--;
                }
            }
        }, container, params);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public final void setupViews() {
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the success callback clear the list before it adds
                // the new rows.
                viewModel.page = 1;
                loadMessages();
            }
        });
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // The adapter gets the view model's list itself, so the callbacks only change that list
        // and then notify.
        adapter = new MessageAdapter(viewModel.getMessages());
        container.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the request goes out, so loadMessages sends the new
                // page number.
                viewModel.page++;
                loadMessages();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the same list the adapter shows. withObject serializes the bean
                // into the "obj" extra, which MessageDetailPresenter parses back into a
                // MessageBean.
                ARouter.getInstance().build("/run/message/detail/act")
                        .withObject("obj", viewModel.getMessages().get(position))
                        .navigation();
            }
        });
    }
}
