/*
 * Drives the single-service detail screen. loadData reads the "serviceId" and "obj" extras and
 * sets up the title bar and the three lists. It then either binds a detail passed in as JSON or
 * fetches it, and loads the first comments. The product and comment adapters wrap the view model's
 * lists directly, so responses update the screen by changing those lists and calling
 * notifyDataSetChanged. The stored detail is later handed on to the order and reply-list screens.
 */
package app.service.detail.single;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.CommentsBean;
import com.elnelia.domesticplatform.bean.LocalImageBean;
import com.elnelia.domesticplatform.bean.ServiceDetailBean;
import com.elnelia.domesticplatform.core.domensticSerivce.detail.single.AuthAdapter;
import com.elnelia.domesticplatform.core.domensticSerivce.detail.single.CommentAdapter;
import com.elnelia.domesticplatform.core.domensticSerivce.detail.single.SingleServiceDetailActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.recycler.BaseGridLayoutManager;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.mvp.base.BasePresenter;
import app.image.ImageLoader;
import com.blankj.utilcode.util.BarUtils;

public class SingleServiceDetailPresenter extends BasePresenter<SingleServiceDetailViewModel,SingleServiceDetailActivity> {

    public CommentAdapter replyAdapter;
    public ServiceProductAdapter productAdapter;
    public String serviceId;


    public SingleServiceDetailPresenter(SingleServiceDetailActivity container, SingleServiceDetailViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        serviceId = activity.getIntent().getStringExtra("serviceId");
        // ARouter's SerializationService is initialised with the activity, then turns the "obj"
        // extra, a JSON string, back into a ServiceDetailBean.
        SerializationService serializationService = ARouter.getInstance().navigation(SerializationService.class);
        serializationService.init(activity);
        ServiceDetailBean detail = serializationService.parseObject(activity.getIntent().getStringExtra("obj"),ServiceDetailBean.class);

        // The setup calls run first because bindDetail and the comment callback notify
        // productAdapter and replyAdapter, which exist only after setupProductList and
        // setupReplyList.
        setupTitleBar();

        setupAuthList();

        setupProductList();

        setupReplyList();

        // A detail passed in by the caller is shown at once, and only comments are fetched, keyed
        // by that detail's own id. Otherwise the detail and comments are both requested by the
        // "serviceId" extra, and concatenation turns a missing extra into the text "null".
        if(detail != null) {

            viewModel.setDetail(detail);

            bindDetail(detail);

            loadComments("" + detail.getId());

        } else {
            //加载服务详情数据
            loadServiceDetail();
            //获取评论数据
            loadComments("" + serviceId);
        }
    }

    @Override
    public void prepareLoadMore() {

    }


    /**
     * Requests page viewModel.page of this service's comments, three at a time; the parameter
     * shadows the serviceId field. Page 1 or lower replaces the list, and higher pages append, so
     * page 2 grows the list from 3 to 6. Errors and a null result leave the list and header views
     * unchanged.
     */
    public final void loadComments(String serviceId) {

        Map<String,String> params = new HashMap<>();
        params.put("pageIndex","" + viewModel.page);
        params.put("pageSize","3");

        CommentListRequest commentListRequest = new CommentListRequest(new HttpOnNextListener<List<CommentsBean>>() {
            @Override
            public void onSuccess(List<CommentsBean> result) {
                if(result != null) {

                    // The reply header, reply number text, check-all button and arrow show only
                    // when this page has comments. An empty page hides them even if comments from
                    // earlier pages are kept.
                    if(result.size() > 0) {
                        activity.productReplyNumText.setVisibility(View.VISIBLE);
                        activity.productReplyText.setVisibility(View.VISIBLE);
                        activity.checkAllBtn.setVisibility(View.VISIBLE);
                        activity.productArrowImage.setVisibility(View.VISIBLE);
                    } else {
                        activity.productReplyNumText.setVisibility(View.GONE);
                        activity.productReplyText.setVisibility(View.GONE);
                        activity.checkAllBtn.setVisibility(View.GONE);
                        activity.productArrowImage.setVisibility(View.GONE);
                    }
                    if(viewModel.page <= 1) {
                        viewModel.getComments().clear();
                    }
                    viewModel.getComments().addAll(result);
                    replyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        },activity,params,serviceId);

        HttpManager.getInstance().doHttpDeal(commentListRequest);
    }


    public final void loadServiceDetail() {
        ServiceDetailRequest detailRequest = new ServiceDetailRequest(new HttpOnNextListener<ServiceDetailBean>() {
            @Override
            public void onSuccess(ServiceDetailBean result) {
                viewModel.setDetail(result);
                bindDetail(result);
            }

            @Override
            public void onError(Throwable e) {

            }
        }, activity, serviceId);

        // Only the detail request shows a progress indicator; comment loading runs without one.
        detailRequest.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(detailRequest);

    }

    public final void bindDetail(ServiceDetailBean detail) {
        // A null detail changes no views, although loadServiceDetail has already stored it in the
        // view model.
        if(detail == null) return;

        // After binding, the product list holds just this one detail, shown as the single product
        // row with its items nested inside.
        viewModel.getProducts().clear();
        viewModel.getProducts().add(detail);
        productAdapter.notifyDataSetChanged();

        activity.headNameText.setText(detail.getName());
        activity.headDescText.setText(detail.getIntroduce());
        ImageLoader.loadCircleUrl(activity,detail.getIcon(),activity.headNameImage);
    }

    public final void setupTitleBar() {
        // The cast needs backImg to sit in a ConstraintLayout. A top margin of one status-bar
        // height moves the back button below the status bar.
        ConstraintLayout.LayoutParams titleParam = (ConstraintLayout.LayoutParams) activity.backImg.getLayoutParams();
        titleParam.setMargins(0,BarUtils.getStatusBarHeight(),0,0);
        activity.backImg.setLayoutParams(titleParam);

        activity.titleText.setText("单项服务");
    }

    public final void setupAuthList() {
        // Three fixed badges from local resources fill exactly one row of the three-column grid.
        activity.authRecycler.setLayoutManager(new BaseGridLayoutManager(activity,3));
        activity.authRecycler.setNestedScrollingEnabled(false);
        activity.authRecycler.setHasFixedSize(true);

        List<LocalImageBean> localBeans = new ArrayList<>();

        localBeans.add(new LocalImageBean(R.mipmap.api_auth_person,"身份认证"));
        localBeans.add(new LocalImageBean(R.mipmap.api_auth_health,"健康认证"));
        localBeans.add(new LocalImageBean(R.mipmap.api_auth_skill,"技能认证"));

        AuthAdapter adapter = new AuthAdapter(localBeans);
        activity.authRecycler.setAdapter(adapter);
    }

    public final void setupProductList() {
        activity.productRecycler.setLayoutManager(new BaseLinearLayoutManager(activity));
        activity.productRecycler.setNestedScrollingEnabled(false);
        activity.productRecycler.setHasFixedSize(true);

        // The adapter keeps a reference to the view model's product list, so bindDetail edits that
        // list in place rather than replacing it.
        productAdapter = new ServiceProductAdapter(viewModel.getProducts());
        activity.productRecycler.setAdapter(productAdapter);
    }

    public final void setupReplyList() {
        activity.productReplyRecycler.setLayoutManager(new BaseLinearLayoutManager(activity));
        activity.productReplyRecycler.setNestedScrollingEnabled(false);
        activity.productReplyRecycler.setHasFixedSize(true);

        // Comments are shared the same way: loadComments clears and adds to this list in place,
        // then notifies replyAdapter.
        replyAdapter = new CommentAdapter(viewModel.getComments());
        activity.productReplyRecycler.setAdapter(replyAdapter);
    }


    /**
     * Opens order creation with type 1 and the stored detail as an object extra; if the detail
     * request has not finished, that detail is null.
     */
    public void openOrderCreate() {

        //进入预约创建，不需要加载数据
        ARouter.getInstance()
                .build("/run/order/create/act")
                .withInt("type",1)
                .withObject("obj",viewModel.getDetail())
                .navigation();
    }


    /**
     * Reads the id from the stored detail; without one (not loaded yet, or its request failed) the
     * "serviceId" extra the comments were loaded by.
     */
    public void openReplyList() {
        ARouter.getInstance()
                .build("/run/reply/list/act")
                .withInt("type",0)
                .withString("id",viewModel.getDetail() != null ? viewModel.getDetail().getId() + "" : serviceId)
                .navigation();

    }




}
