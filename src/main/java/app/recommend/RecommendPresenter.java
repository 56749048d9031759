/*
 * Fills a recycler view with a paged list of comments for the id passed in the fragment's "sid"
 * argument. loadData first binds the adapter to the view model's comment list and reads the id,
 * then sends one request. The success callback edits that shared list in place and notifies the
 * adapter, so the adapter and view model must hold the same list object. viewModel.page decides
 * whether a reply replaces the list or is appended to it.
 */
package app.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.CommentsBean;
import com.elnelia.domesticplatform.core.domensticSerivce.master.MasterActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.master.fg.recommend.RecommendAdapter;
import com.elnelia.domesticplatform.core.domensticSerivce.master.fg.recommend.RecommendListFragment;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import app.mvp.base.BasePresenter;
import app.order.create2.CommentsRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendPresenter extends BasePresenter<RecommendViewModel,RecommendListFragment> {

    /**
     * Created in initRecyclerView; the success callback calls into it, so it must exist before any
     * reply arrives.
     */
    public RecommendAdapter adapter;
    /**
     * Set from the "sid" argument in initRecyclerView and handed to CommentsRequest, so
     * loadComments must run after that.
     */
    public String sid;

    public RecommendPresenter(RecommendListFragment container, RecommendViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        // Must come first: it sets both adapter and sid, which loadComments needs.
        initRecyclerView();
        loadComments();
    }

    @Override
    public void prepareLoadMore() {

    }

    public final void initRecyclerView(){
        container.varyView.showData();
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container.getContext()));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // The adapter wraps the view model's list object itself, so the later clear and addAll on
        // that list appear after notifyDataSetChanged.
        adapter = new RecommendAdapter(viewModel.getComments());
        container.recyclerView.setAdapter(adapter);
        sid = container.getArguments().getString("sid");
    }

    public final void loadComments(){
        Map<String,String> params = new HashMap<>();
        // Paging values travel as strings, e.g. page 2 with a page size of 10 gives pageIndex "2"
        // and pageSize "10".
        params.put("pageIndex", viewModel.page+"");
        params.put("pageSize", "" + viewModel.pageSize);
        CommentsRequest api = new CommentsRequest(new HttpOnNextListener<List<CommentsBean>>() {
            @Override
            public void onSuccess(List<CommentsBean> data) {
                // A page of 1 or below replaces what is shown; any later page appends to it.
                if (viewModel.page <= 1){
                    viewModel.getComments().clear();
                }
                viewModel.getComments().addAll(data);
                adapter.notifyDataSetChanged();
                container.refreshLayout.finishRefresh();
                // Both the refresh spinner and the load-more footer are reset on every success,
                // whichever of them started the request.
                adapter.getLoadMoreModule().loadMoreComplete();
                // empty first page shows the empty view, empty later pages end loading more
                if (data == null || data.size() <= 0){
                    if (viewModel.page <= 1){
                        View empView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_vvp_empty, null, false);
                        TextView textView = empView.findViewById(R.id.textView);
                        // The empty view's text reads "no comments".
                        textView.setText("没有评论");
                        adapter.setEmptyView(empView);
                    }else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, (MasterActivity) container.getActivity(), params, sid);
        HttpManager.getInstance().doHttpDeal(api);
    }

}
