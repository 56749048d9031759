/*
 * Drives one tab of the order list: it reads a status filter from the fragment arguments, pages
 * orders from the server into the view model's list and shows that list through a RecyclerView
 * adapter. Pull-to-refresh sets viewModel.page to 1 and load-more increments it, and loadOrders
 * checks page to decide whether to replace or append rows. Button taps on a row are routed by the
 * row's status string to confirm dialogs, payment, a phone call, task confirmation or review
 * creation. A successful cancel or confirm removes the row and shows an empty view once none are
 * left. Payment first fetches parameters, then starts WeChat or Alipay, and Alipay's result comes
 * back through payHandler.
 */
package app.order.list;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.MyApplication;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.bean.OrderBean;
import com.elnelia.domesticplatform.bean.PayResult;
import com.elnelia.domesticplatform.bean.WxPayParamsBean;
import com.elnelia.domesticplatform.core.orderCommon.OrderListActivity;
import com.elnelia.domesticplatform.core.orderCommon.fg.OrderItemFragment;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.dialog.CommonDialog;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import app.mvp.base.BasePresenter;
import app.order.detail.ServiceRequest;
import app.order.create2.PayParamsRequest;
import app.fixes.positive.CancelTaskRequest;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单部分
 */

public class OrderItemPresenter extends BasePresenter<OrderItemViewModel, OrderItemFragment> {

    /**
     * Created in initRecyclerView and used by every network callback here, so initRecyclerView has
     * to run before the first load; loadData keeps that order.
     */
    public OrderListAdapter adapter;
    /**
     * Comes from the fragment's "id" argument and is sent as the orderStatus filter of each list
     * request.
     */
    public String orderStatus;

    public OrderItemPresenter(OrderItemFragment container, OrderItemViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        // Without an "id" argument the method returns early: no adapter is created and no request
        // is sent.
        orderStatus  = container.getArguments().getString("id");
        if(orderStatus == null){
            LogUtils.e("type id is null");
            return;
        }
        initRecyclerView();
        loadOrders();
    }

    @Override
    public void prepareLoadMore() {

    }

    @Override
    public void onShow() {
        super.onShow();
        // Only a tab the user can currently see reloads from page 1 when shown; hidden tabs keep
        // their rows.
        if(container.getUserVisibleHint()){
            viewModel.page = 1;
           loadOrders();
        }
    }

    /**
     * 获取当前选择类型的订单集合
     */
    public final void loadOrders() {
        Map<String,String> map = new HashMap<>();
        map.put("orderStatus", orderStatus + "");
        // Page and page size come from the Paginator state and are sent as strings.
        map.put("pageIndex", viewModel.page + "");
        map.put("pageSize", viewModel.pageSize + "");
        OrderListRequest api = new OrderListRequest(new HttpOnNextListener<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> data) {
                container.varyView.showData();

                // A page of 1 or lower means a refresh, so the old rows are dropped and the
                // response replaces them; later pages are appended.
                if (viewModel.page <= 1) {
                    viewModel.getOrders().clear();
                }

              if (data != null){
                  for (OrderBean bean : data) {
                      // Rows without a subscribeCreateDate get no count time.
                      if (!TextUtils.isEmpty(bean.getSubscribeCreateDate())) {
                          long curMills = TimeUtils.getNowMills();
                          long createMills  = TimeUtils.string2Millis(bean.getSubscribeCreateDate());//订单最多存在30分钟
                          // The order may stay open for 30 minutes after creation: 30 * 60 * 1000
                          // = 1,800,000 ms.
                          long endMills = createMills + 30 * 60 * 1000;

                             // curMills and System.currentTimeMillis() are read moments apart and
                             // nearly cancel out, so countTime ends up close to endMills, an
                             // absolute epoch time; an order created at time C gets about C +
                             // 1,800,000.
                             long countDownTime = endMills - curMills + System.currentTimeMillis();
                             bean.setCountTime(countDownTime);
                      }
                      viewModel.getOrders().add(bean);
                  }
              }
                // The whole list is re-bound after both a replace and an append.
                adapter.notifyDataSetChanged();
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreComplete();
                // An empty or null response shows the "no orders" view on the first page; on a
                // later page it tells the load-more module that nothing more exists.
                if(data == null || data.size()<=0){
                    if(viewModel.page <= 1) {
                        View empView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_is_empty, null, false);
                        ((TextView) empView.findViewById(R.id.item_is_empty_tv)).setText("没有订单");
                     adapter.setEmptyView(empView);
                    }else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // On failure the refresh spinner stops and load-more is marked failed, so the user
                // can retry.
                container.varyView.showData();
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
                // A failed later page steps back, so the next load-more asks for it again.
                if (viewModel.page > 1) {
                    // A failed later page steps back so the next load-more asks for it again; for
                    // example, page 3 fails and becomes 2 again, and the next load-more requests
                    // 3.
                    viewModel.page--;
                }
            }
        },(OrderListActivity) container.getActivity(), map);

        HttpManager.getInstance().doHttpDeal(api);
    }


    /**
     * now orders viewModel decorate recyclerview
     */
    public final void initRecyclerView() {
        // Pull-to-refresh starts again from page 1, which also clears the old rows when the
        // response arrives.
        container.refreshLayout.setOnRefreshListener(refreshLayout -> {
            /*刷新*/
            viewModel.page = 1;
            loadOrders();
        });
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container.getContext()));
        //like Scrollview
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // The adapter is given the view model's list; rows are then changed through getOrders()
        // and followed by notifyDataSetChanged.
        adapter = new OrderListAdapter(viewModel.getOrders());
        container.recyclerView.setAdapter(adapter);
        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is advanced before the request; onError undoes this if the request fails.
            viewModel.page = viewModel.page + 1;
            loadOrders();
        });
        //订单item 点击事件
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
                // Rows of itemType 2 ignore taps; all other rows open the order detail screen with
                // the row object and type 1.
                if(viewModel.getOrders().get(position).getItemType() != 2){
                     ARouter.getInstance().build("/run/order/detail/act").withObject("obj",viewModel.getOrders().get(position)).withInt("type",1).navigation();
                } });
        // Only the fix and cancel views trigger the child-click listener below.
        adapter.addChildClickViewIds(R.id.fix ,R.id.cancel);

          //订单item 子控件点击事件
        adapter.setOnItemChildClickListener((clickedAdapter, view, position) -> {
            // Each branch first checks the row's status string, then which of the two buttons was
            // tapped; statuses not listed here do nothing.
            switch (viewModel.getOrders().get(position).getStatus()) {
                //   待付款
                case "1":
                    if (view.getId() == R.id.cancel) {
                        CommonDialog dialog = new CommonDialog().create(container.getContext());
                        dialog.setContent("是否取消此次订单？");
                        dialog.setConfirmText("确定");
                        dialog.setListener(new DeleteOrderListener(this,  position));
                        dialog.show();
                    }else if (view.getId() == R.id.fix){
                        // Records the tapped row so payOrder's success callback can read that
                        // row's payType.
                        clickedPosition = position;
                        payOrder(viewModel.getOrders().get(position).getOrderNo());
                    }
                    break;
                //  待接单  修改--带预约
                case "5":
                    if (view.getId() == R.id.cancel) {
                        CommonDialog dialog2 = new CommonDialog().create(container.getContext());
                        dialog2.setContent("是否取消预约？");
                        dialog2.setConfirmText("确定");
                        dialog2.setListener(new CancelTaskListener(this, position));
                        dialog2.show();
                    }
                    break;
                //   已预约
                case "6":
                    if( view.getId() == R.id.cancel){
                        CommonDialog dialog2 = new CommonDialog().create(container.getContext());
                        dialog2.setContent("是否取消预约？");
                        dialog2.setConfirmText("确定");
                        dialog2.setListener(new CancelReservationListener(this, position));
                        dialog2.show();
                    }else if (view.getId() == R.id.fix){
                        AppUtils.callPhoneWithPermission(container.getActivity(), viewModel.getOrders().get(position).getTaskAcceptorPhone());
                    }
                    break;
                // Fix confirms the task, and the row is removed once the server accepts.
                case "7":
                    if (view.getId() == R.id.fix) {
                        confirmTask(viewModel.getOrders().get(position).getTaskId(), position);
                    }
                    break;
                // Statuses 13, 0, 10 and 16 are matched but take no action.
                case "13":
                    break;
                case "0":
                    break;
                case "10":
                    break;
                case "14":
                    // Fix opens the review creation screen for this row's task id.
                    if (view.getId() == R.id.fix) {//创建评价
                        ARouter.getInstance().build("/run/reply/create/act").withString("taskId", viewModel.getOrders().get(position).getTaskId()).navigation();
                    }
                    break;
                case "16":
                    break;
            }
        });
    }

    /**
     * Sends the task id to the service endpoint; on success the row at the position captured when
     * the button was tapped is removed, and on error nothing changes.
     */
    public final void confirmTask(String taskId, int position) {
        ServiceRequest api = new ServiceRequest(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                removeItem();
            }

            @Override
            public void onError(Throwable e) {

            }

            private void removeItem() {

                viewModel.getOrders().remove(position);
                // When the last row goes, the empty view is set before the adapter is notified.
                if (viewModel.getOrders().size() <= 0) {
                    View empView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_is_empty, null, false);
                    ((TextView) empView.findViewById(R.id.item_is_empty_tv)).setText("没有订单");
                    adapter.setEmptyView(empView);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        },(OrderListActivity) container.getActivity(),taskId);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Set by DeleteOrderListener just before cancelOrder, and read by cancelOrder's success path
     * to choose the row to remove.
     */
    public  int selectedPosition;
    /**
     * Created with the no-argument Handler constructor, so messages run on the Looper of the
     * thread that created the presenter; this moves the Alipay result off the worker thread.
     */
    @SuppressLint("HandlerLeak") public  Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 is sent by payAlipay and carries the result map from PayTask.payV2.
                case 1: {// 支付宝支付结果
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" opens the order detail, using the order number saved by
                    // payOrder; any other status is dropped without a message.
                    if (resultStatus.equals("9000")) {
                        //跳转到订单
                        ARouter.getInstance().build("/run/order/detail/act").withInt("type",0).withString("orderNo", viewModel.getOrderNo()).navigation();
                    }
                    break;
                }
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result is posted
     * to payHandler.
     */
    public final void payAlipay(final String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(container.getActivity());
            Map<String, String> result = alipay.payV2(orderInfo, true);
            LogUtils.i("alipay result:"+result.toString());

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
/**
 * Index of the row whose pay button was tapped, set by the child-click listener before payOrder.
 */
public  int clickedPosition;//点击的支付
    public final void payOrder(String orderNo) {
        // The order number is kept in the view model so the Alipay success navigation and WeChat's
        // extData can use it after the request completes.
        viewModel.setOrderNo(orderNo);
        // On success the response body holds the payment parameters for the chosen channel; on
        // error nothing happens.
        PayParamsRequest api = new PayParamsRequest(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                //获取到阿里和微信支付、根据选择进行调起对应支付
                if (viewModel.getOrders().get(clickedPosition).getPayType().equals("2")) {
                   //调用微信
                    startWxPay(data.getBody(), viewModel.getOrderNo());
                } else {
                    //启动阿里
                    payAlipay(data.getBody());
                }
            }

            // A failed parameter request is ignored, so no payment screen appears.
            @Override
            public void onError(Throwable e) {

            }
        },(OrderListActivity) container.getActivity(),orderNo);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     *   删除订单
     *
     * @param orderNo 订单号
     */
    public final void cancelOrder(String orderNo) {
        // Cancels the order by number; on success the row at selectedPosition is removed, so
        // callers must set selectedPosition first.
        OrderIdRequest api = new OrderIdRequest(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                removeItem();
            }

            @Override
            public void onError(Throwable e) {

            }

            private void removeItem() {

                viewModel.getOrders().remove(selectedPosition);
                if (viewModel.getOrders().size() <= 0) {
                    View empView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_is_empty, null, false);
                    ((TextView) empView.findViewById(R.id.item_is_empty_tv)).setText("没有订单");
                    adapter.setEmptyView(empView);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }, (OrderListActivity) container.getActivity(), orderNo);
        // The server's response message is shown with ToastUtils.showShort.
        api.setOnResponseCallbackListener((sysTime, msg) -> ToastUtils.showShort(msg));
        // The toast shows the server's message whether or not the cancel succeeds.
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 预约中取消任务
     *
     * @param taskId 任务id
     * @param position 列表位置
     */
    public final void cancelTask(String taskId, int position) {
        // Cancels the task on the server; on success the row at the given position is removed and
        // an empty view appears once the list is empty; errors leave the list unchanged.
        CancelTaskRequest api = new CancelTaskRequest(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                removeItem();
            }

            @Override
            public void onError(Throwable e) {

            }

            private void removeItem() {

                viewModel.getOrders().remove(position);
                if (viewModel.getOrders().size() <= 0) {
                    View empView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_is_empty, null, false);
                    ((TextView) empView.findViewById(R.id.item_is_empty_tv)).setText("没有订单");
                    adapter.setEmptyView(empView);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        },(OrderListActivity) container.getActivity(),taskId);
        HttpManager.getInstance().doHttpDeal(api);
    }


    /**
     * 启动微信支付的方法
     *
     * @param body    返回的支付参数
     * @param orderNo 对应订单号
     */
    public final void startWxPay(String body, String orderNo) {

        LogUtils.e("微信调用参数字符串：" + body);
        // The body is parsed as JSON into WxPayParamsBean; if parsing gives null, only an error is
        // logged and no payment starts.
        WxPayParamsBean paramsBean = GsonUtils.fromJson(body, WxPayParamsBean.class);
        if (paramsBean != null) {
            PayReq request = new PayReq();
            //传递附加信息详情
            request.extData = "detailSales#"+orderNo;
            request.appId = paramsBean.getAppid();
            request.partnerId = paramsBean.getPartnerid();
            request.prepayId = paramsBean.getPrepayid();
            request.nonceStr = paramsBean.getNoncestr();
            request.timeStamp = paramsBean.getTimestamp();
            // packageValue is the fixed value "Sign=WXPay", which the WeChat SDK requires for app
            // payments.
            request.packageValue = "Sign=WXPay";
            request.sign = paramsBean.getSign();
            // The request is sent through the wxApi instance held by MyApplication.
            MyApplication.getInstance().wxApi.sendReq(request);
        } else {
            LogUtils.e( " 微信调用参数错误");
        }

    }
}
