/*
 * Runs the earnings screen: loadData places the back button, builds the list and its adapter, then
 * requests the summary and the first page of records. The summary fills the monthly and account
 * texts and counts the total up from zero. Pages collect in the view model's records list, which
 * the adapter displays. viewModel.page is the shared paging cursor: the load-more listener raises
 * it before each request. setupRecyclerView must run before any list response arrives, because the
 * callbacks use adapter.
 */
package app.profit;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.ProfitBean;
import com.elnelia.domesticplatform.core.my.profit.ProfitActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;
import com.elnelia.domesticplatform.widget.recycler.LinearDividerDecoration;

import com.blankj.utilcode.util.BarUtils;

import app.mvp.base.BasePresenter;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ProfitPresenter extends BasePresenter<ProfitViewModel, ProfitActivity> {

    public ProfitAdapter adapter;

    public ProfitPresenter(ProfitActivity container, ProfitViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {

        setupBackButtonMargin();

        setupRecyclerView();

        loadProfitSummary();
        loadProfitList();

    }

    public final void loadProfitList() {

        Map<String, String> mapParams = new HashMap<>();
        // The page number is read when the request is built, so the load-more listener must
        // advance it first; the page size is fixed at 20.
        mapParams.put("pageIndex", viewModel.page + "");
        mapParams.put("pageSize", "20");

        ProfitListApi profitListApi = new ProfitListApi(new HttpOnNextListener<List<ProfitBean>>() {
            @Override
            public void onSuccess(List<ProfitBean> profitBeans) {
                // A response for page 1 or lower replaces the records, and a later page appends to
                // them, e.g. page 3 adds its rows after the 40 already shown.
                if (viewModel.page <= 1) {
                    viewModel.getRecords().clear();
                }

                viewModel.getRecords().addAll(profitBeans);

                adapter.notifyDataSetChanged();

                //结束底部刷新状态
                adapter.getLoadMoreModule().loadMoreComplete();

                // Only an empty page stops paging. An empty first page shows the empty view, an
                // empty later page calls loadMoreEnd, and a page with fewer than 20 rows leaves
                // load-more on.
                if (profitBeans == null || profitBeans.size() <= 0) {
                    if (viewModel.page <= 1) {
                        View emptyView = LayoutInflater.from(container).inflate(R.layout.empty_view, null, false);
                        TextView emptyTextView = emptyView.findViewById(R.id.text_item_empty_view);
                        emptyTextView.setText("没有数据");
                        adapter.setEmptyView(emptyView);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                // loadMoreFail puts the load-more footer into its failed state.
                adapter.getLoadMoreModule().loadMoreFail();
                // A failed later page is asked for again by the next load-more.
                if (viewModel.page > 1) {
                    viewModel.page = viewModel.page - 1;
                }
            }
        },
                container, mapParams);

        HttpManager.getInstance().doHttpDeal(profitListApi);
    }

    public final void loadProfitSummary() {

        ProfitSummaryApi profitSummaryApi = new ProfitSummaryApi(new HttpOnNextListener<ProfitBean>() {
            @Override
            public void onSuccess(ProfitBean profitBean) {

                // Empty amounts become "0" so the texts show a number and Double.parseDouble in
                // animateTotal gets a value it can parse.
                if (TextUtils.isEmpty(profitBean.getMothPrice())) {
                    profitBean.setMothPrice("0");
                }

                if (TextUtils.isEmpty(profitBean.getAllPrice())) {
                    profitBean.setAllPrice("0");
                }

                container.monthAmtText.setText(String.format("本月累计收入+%s", profitBean.getMothPrice()));
                container.parUserText.setText(String.format("收款账号：%s（%s）", profitBean.getCollectionType(), profitBean.getCollectionNumber()));


                animateTotal(profitBean.getAllPrice());
            }

            // On failure the summary texts keep whatever they showed before.
            @Override
            public void onError(Throwable e) {

            }
        },container);

        HttpManager.getInstance().doHttpDeal(profitSummaryApi);
    }

    @Override
    public void prepareLoadMore() {

    }

    /**
     * Counts tickerView up from 0.0 to the parsed amount over 3 seconds; a non-numeric amount
     * makes Double.parseDouble throw before the animator is created.
     */
    public final void animateTotal(String amt) {
        //定义ValueAnimator对象
        ValueAnimator valAnim = ValueAnimator.ofObject(new DoubleEvaluator(), 0.0, Double.parseDouble(amt));
        valAnim.setDuration(3000);
        valAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                DecimalFormat myformat = new DecimalFormat();
                // The pattern groups thousands and always shows two decimals, e.g. 1234.5 becomes
                // "1,234.50" and 0.0 becomes "0.00".
                myformat.applyPattern(",##0.00");
                container.tickerView.setText(myformat.format(animation.getAnimatedValue()));
            }
        });
        //执行动画
        valAnim.start();
    }

    /**
     * Lets ofObject animate Double values. The fraction has already passed through the animator's
     * interpolator, which is ValueAnimator's default accelerate-decelerate one because none is
     * set. For 0.0 to 1000.0, a fraction of 0.25 gives 250.0.
     */
    public static class DoubleEvaluator implements TypeEvaluator<Double> {
        @Override
        public Double evaluate(float fraction, Double startValue, Double endValue) {
            return startValue + fraction * (endValue - startValue);//实现了线性(匀速)效果
        }
    }

    public final void setupBackButtonMargin() {
        // Same status bar offset as the order list's title bar; backImg's parent must be a
        // ConstraintLayout for the cast to succeed.
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        titleParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        container.backImg.setLayoutParams(titleParams);
    }

    public final void setupRecyclerView() {
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));

        container.recyclerView.setNestedScrollingEnabled(true);

        LinearDividerDecoration decoration = new LinearDividerDecoration(RecyclerView.VERTICAL,
                AutoSizeUtils.dp2px(container, 1),
                ContextCompat.getColor(container, R.color.line_color));
        container.recyclerView.addItemDecoration(decoration);

        // Declares that item changes never change the RecyclerView's own size.
        container.recyclerView.setHasFixedSize(true);

        // The adapter is built over the list that getRecords returns now; loadProfitList later
        // edits that list through viewModel.getRecords() and then calls notifyDataSetChanged.
        adapter = new ProfitAdapter(viewModel.getRecords());
        container.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //分页信息
                viewModel.page = viewModel.page + 1;
                // Runs after page has been raised, so it fetches the next page.
                loadProfitList();
            }
        });

    }
}
