/*
 * Drives the order detail screen. loadData either decodes an OrderBean passed as JSON or fetches
 * one by order number, and bindOrder then fills the activity's views and picks buttons and their
 * actions from the order's status string. Button actions call completeTask directly, or reach
 * cancelTask or cancelOrder through confirmation listeners, and each of these finishes the
 * activity on success. Payment first requests parameters from the server, then starts WeChat Pay
 * or runs Alipay on a worker thread, whose result comes back through handler. The paying order's
 * number is kept in viewModel so that these later callbacks can read it.
 */
package app.order.detail;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.elnelia.domesticplatform.base.MyApplication;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.bean.OrderBean;
import com.elnelia.domesticplatform.bean.PayResult;
import com.elnelia.domesticplatform.bean.WxPayParamsBean;
import com.elnelia.domesticplatform.core.orderCommon.detail.OrderDetailActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import app.mvp.base.BasePresenter;
import app.order.create2.PayParamsRequest;
import app.order.list.OrderIdRequest;
import app.fixes.positive.CancelTaskRequest;
import app.image.ImageLoader;
import app.util.AppUtils;

import java.util.Map;

/**
 * The view model holds the order number used during payment, and the activity supplies every view
 * that bindOrder writes to.
 */
public class OrderDetailPresenter extends BasePresenter<OrderNoHolder, OrderDetailActivity> {

    /**
     * The launch mode comes from the "type" extra and is -1 when the extra is absent, which sends
     * loading down the order-number path.
     */
    public int orderType;

    public OrderDetailPresenter(OrderDetailActivity container, OrderNoHolder viewModel) {
        super(container, viewModel);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void loadData() {
        // The title bar is set up before any branch, so it appears even when no order ends up
        // bound.
        initTitleBar();
        //1直接取实体 小于等于0取orderNo
        orderType = container.getIntent().getIntExtra("type", -1);

        // Among positive types only 1 is handled. A type such as 2 matches neither branch, so
        // nothing is bound and nothing is fetched.
        if (orderType > 0) {
            if (orderType == 1) {
                // The ARouter serialization service is initialised with the activity and then
                // parses the "obj" extra; a failed parse returns null, which is only logged.
                SerializationService jsonService = ARouter.getInstance().navigation(SerializationService.class);
                jsonService.init(container);
                OrderBean orderBean = jsonService.parseObject(container.getIntent().getStringExtra("obj"), OrderBean.class);

                if (orderBean != null) {
                    bindOrder(orderBean);
                } else {
                    LogUtils.e("获取orderBean error");
                }
            }
        } else {
            // This path covers type 0, negative types and a missing extra; a null or empty order
            // number is logged and no request is sent.
            orderNo = container.getIntent().getStringExtra("orderNo");

            if (TextUtils.isEmpty(orderNo)) {
                LogUtils.e("缺少orderNo参数");
            } else {
                fetchOrder();
            }
        }
    }

    /**
     * Set only on the order-number path and read by fetchOrder, so fetchOrder must not run before
     * loadData assigns it.
     */
    public String orderNo;

    @Override
    public void prepareLoadMore() {
        // Removes from handler only those callbacks and messages whose token is this presenter
        // instance.
        handler.removeCallbacksAndMessages(this);
    }

    public final void initTitleBar() {
        // The cast requires backImg to sit directly inside a ConstraintLayout; any other parent
        // throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        // The top margin comes from BarUtils.getStatusBarHeight(). Left, right and bottom are set to 0.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        container.backImg.setLayoutParams(layoutParams);
        container.titleText.setText("订单详情页");
    }

    /**
     * 获取订单详情
     */
    public final void fetchOrder() {
        // A progress indicator shows while loading. On error, only the exception text is logged
        // and nothing is bound.
        OrderDetailRequest orderRequest = new OrderDetailRequest(new HttpOnNextListener<OrderBean>() {
            @Override
            public void onSuccess(OrderBean orderBean) {
                // Success delivers the parsed order straight into the same binding path used for
                // an order passed in the intent.
                bindOrder(orderBean);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e.toString());
            }
        }, container, orderNo);
        orderRequest.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(orderRequest);
    }

    /**
     * Common fields are filled first, then the status switch sets visibility, texts and click
     * actions. Each case touches only the views it names, so a view left out of a case keeps its
     * earlier state.
     */
    public final void bindOrder(OrderBean orderBean) {
        ImageLoader.loadCircleUrl(container, orderBean.getServeIcon(), container.headImage);
        container.orderNumberText.setText(String.format("订单编号：%s", orderBean.getOrderNo()));
        container.orderCreateTimeText.setText(String.format("订单时间：%s", orderBean.getCreateDate()));
        container.userValueText.setText(String.format("%s（%s）", orderBean.getContactName(), orderBean.getContactPhone()));
        container.addressValueText.setText(orderBean.getAdressName());
        // A missing appointment date shows placeholder text in the default colour; a present date
        // replaces it and switches the colour.
        if (TextUtils.isEmpty(orderBean.getSubscribeDate())) {
            container.fixesValueText.setText("暂无预约（可在预约列表中预约）");
        } else {
            container.fixesValueText.setText(orderBean.getSubscribeDate());
            container.fixesValueText.setTextColor(ContextCompat.getColor(container, 2131099699));
        }
        if (TextUtils.isEmpty(orderBean.getRemarks())) {
            container.remarkValueText.setText("暂无备注信息");
        } else {
            container.remarkValueText.setText(orderBean.getRemarks());
            container.remarkValueText.setTextColor(ContextCompat.getColor(container, 2131099699));
        }
        container.serviceNText.setText(orderBean.getServeName());
        container.descNText.setText(orderBean.getIntroduce());
        container.bottomPayValue.setText(String.format("¥%s", orderBean.getTotalPrice()));
        container.bottomPay2Value.setText(String.format("¥%s", orderBean.getPaymentPrice()));
        // The list price is drawn struck through next to the amount actually paid.
        container.bottomPayValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Switching on a String needs a non-null status, or a NullPointerException is thrown. A
        // status that matches no case leaves every status-dependent view as the layout defines it.
        switch (orderBean.getStatus()) {
            case "14": {//已完成 待评价
                container.orderStatusText.setVisibility(View.VISIBLE);
                container.payStatus.setVisibility(View.GONE);
                container.countDownLayout.setVisibility(View.INVISIBLE);
                container.nvOrderBtn.setVisibility(View.GONE);
                container.catchOrderBtn.setVisibility(View.VISIBLE);
                container.callBackLayout.setVisibility(View.GONE);
                container.payLayout.setVisibility(View.VISIBLE);
                container.orderStatusText.setText("已完成");
                container.orderStatusText.setTextColor(ContextCompat.getColor(container, 2131099706));
                container.catchOrderBtn.setText("去评价");
                container.catchOrderBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the review screen keyed by the task id rather than the order
                        // number.
                        ARouter.getInstance().build("/run/reply/create/act").withString("taskId", orderBean.getTaskId()).navigation();
                    }
                });
                break;
            }
            case "16": {//已完成
                container.orderStatusText.setVisibility(View.VISIBLE);
                container.payStatus.setVisibility(View.GONE);
                container.countDownLayout.setVisibility(View.INVISIBLE);
                container.nvOrderBtn.setVisibility(View.GONE);
                container.catchOrderBtn.setVisibility(View.GONE);
                container.callBackLayout.setVisibility(View.GONE);
                container.payLayout.setVisibility(View.VISIBLE);
                container.orderStatusText.setText("已完成");
                container.orderStatusText.setTextColor(ContextCompat.getColor(container, 2131099706));
                break;
            }
            case "3": {//待服务
                container.orderStatusText.setVisibility(View.VISIBLE);
                container.payStatus.setVisibility(View.GONE);
                container.countDownLayout.setVisibility(View.INVISIBLE);
                container.nvOrderBtn.setVisibility(View.VISIBLE);
                container.catchOrderBtn.setVisibility(View.VISIBLE);
                container.callBackLayout.setVisibility(View.GONE);
                container.payLayout.setVisibility(View.VISIBLE);
                container.orderStatusText.setText("待服务");
                container.orderStatusText.setTextColor(ContextCompat.getColor(container, 2131099710));
                container.nvOrderBtn.setText("申请退款");
                container.catchOrderBtn.setText("去预约");

                // The refund button goes through a confirmation dialog before anything is sent.
                container.nvOrderBtn.setOnClickListener(new RefundClickListener(this, orderBean));

                container.catchOrderBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigating with request code 200 starts the date screen for a result,
                        // which comes back to the activity, and the whole order is passed as
                        // "obj".
                        ARouter.getInstance()
                                .build("/run/fix/date/detail/act")
                                .withInt("position", 0)
                                .withObject("obj", orderBean)
                                .navigation(container, 200);
                    }
                });
                break;
            }
            // The refund states ("0", "10" and "13") show the refund block and hide the payment
            // block, and leave payStatus, the countdown and the buttons untouched.
            case "0": { //退款成功
                container.orderStatusText.setVisibility(View.VISIBLE);
                container.callBackLayout.setVisibility(View.VISIBLE);
                container.payLayout.setVisibility(View.GONE);
                container.orderStatusText.setText("已取消");
                container.orderStatusText.setTextColor(ContextCompat.getColor(container, 2131099709));
                container.sValueText.setText("已通过");
                container.sValueText.setTextColor(ContextCompat.getColor(container, 2131099706));
                container.sValueText.setBackgroundResource(2131230980);

                container.sText2.setVisibility(View.GONE);
                container.sTextValue2.setVisibility(View.VISIBLE);
                container.sTextValue2.setText("预计2~3个工作日到账");
                container.sTextValue2.setTextColor(ContextCompat.getColor(container, 2131099706));
                break;
            }
            case "1": { //待付款
                container.orderStatusText.setVisibility(View.VISIBLE);
                container.payStatus.setVisibility(View.GONE);
                container.countDownLayout.setVisibility(View.VISIBLE);
                container.nvOrderBtn.setVisibility(View.VISIBLE);
                container.catchOrderBtn.setVisibility(View.VISIBLE);
                container.callBackLayout.setVisibility(View.GONE);
                container.orderStatusText.setText("待付款");
                container.orderStatusText.setTextColor(ContextCompat.getColor(container, 2131099715));
                container.nvOrderBtn.setText("取消订单");
                container.catchOrderBtn.setText("去支付");
                container.nvOrderBtn.setOnClickListener(new CancelOrderClickListener(this, orderBean));

                container.catchOrderBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order's payType decides whether Alipay or WeChat Pay is used once
                        // the parameters arrive.
                        pay(orderBean.getOrderNo(), orderBean.getPayType());
                    }
                });

                // The payment deadline is 30 minutes after creation, which is 1,800,000 ms. For
                // example, an order created at 10:00 and viewed at 10:12 starts the countdown at
                // 1,080,000 ms (18 minutes).
                long curMills = TimeUtils.getNowMills();
                long createMills = TimeUtils.string2Millis(orderBean.getCreateDate());
                long endMills = createMills + 30 * 60 * 1000;
                long countDownTime = endMills - curMills;

                container.countDownView.start(countDownTime);

                // When the countdown ends, only a log entry is written; the view and the buttons
                // stay as they are.
                container.countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        LogUtils.d("倒计时结束");
                    }
                });
                break;
            }
            case "7": {//服务中
                container.orderStatusText.setVisibility(View.VISIBLE);
                container.payStatus.setVisibility(View.GONE);
                container.countDownLayout.setVisibility(View.INVISIBLE);
                container.nvOrderBtn.setVisibility(View.GONE);
                container.catchOrderBtn.setVisibility(View.VISIBLE);
                container.callBackLayout.setVisibility(View.GONE);
                container.payLayout.setVisibility(View.VISIBLE);
                container.orderStatusText.setText("服务中");
                container.orderStatusText.setTextColor(ContextCompat.getColor(container, 2131099700));
                container.catchOrderBtn.setText("确认完成");
                container.catchOrderBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Completion is sent without a confirmation dialog, and success finishes
                        // the activity.
                        completeTask(orderBean.getTaskId());
                    }
                });
                break;
            }

            case "10": {//退款审核中
                container.orderStatusText.setVisibility(View.VISIBLE);
                container.callBackLayout.setVisibility(View.VISIBLE);
                container.payLayout.setVisibility(View.GONE);
                container.orderStatusText.setText("已取消");
                container.orderStatusText.setTextColor(ContextCompat.getColor(container, 2131099709));
                container.sValueText.setText("审核中");
                container.sValueText.setBackgroundResource(2131230985);
                container.sValueText.setTextColor(ContextCompat.getColor(container, 2131099715));

                container.sText2.setVisibility(View.GONE);
                container.sTextValue2.setVisibility(View.GONE);
                break;
            }
            case "13": {//退款驳回
                container.orderStatusText.setVisibility(View.VISIBLE);
                container.callBackLayout.setVisibility(View.VISIBLE);
                container.payLayout.setVisibility(View.GONE);
                container.orderStatusText.setText("已取消");
                container.orderStatusText.setTextColor(ContextCompat.getColor(container, 2131099709));
                container.sValueText.setText("已驳回");
                container.sValueText.setTextColor(ContextCompat.getColor(container, 2131099709));

                container.sText2.setVisibility(View.VISIBLE);
                container.sTextValue2.setVisibility(View.VISIBLE);
                // The reason text supplied with the order is shown in the second refund line.
                container.sTextValue2.setText(orderBean.getReason());
                container.sTextValue2.setTextColor(ContextCompat.getColor(container, 2131099709));
                break;
            }
            case "6": {//待服务 已接单
                container.orderStatusText.setVisibility(View.VISIBLE);
                container.payStatus.setVisibility(View.VISIBLE);
                container.countDownLayout.setVisibility(View.INVISIBLE);
                container.nvOrderBtn.setVisibility(View.VISIBLE);
                container.catchOrderBtn.setVisibility(View.VISIBLE);
                container.callBackLayout.setVisibility(View.GONE);
                container.payLayout.setVisibility(View.VISIBLE);
                container.orderStatusText.setText("待服务");
                container.orderStatusText.setTextColor(ContextCompat.getColor(container, 2131099710));
                container.nvOrderBtn.setText("取消");
                container.catchOrderBtn.setText("联系Ta");
                // The name shown before the "accepted" label comes from getTaskPublisherName.
                container.payStatus.setText(String.format("%s已接单", orderBean.getTaskPublisherName()));
                container.nvOrderBtn.setOnClickListener(new CancelTaskClickListener(this, orderBean));

                container.catchOrderBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calling goes through a helper that receives the activity and the
                        // acceptor's phone number.
                        AppUtils.callPhoneWithPermission(container, orderBean.getTaskAcceptorPhone());
                    }
                });
                break;
            }
            case "5": {//待服务 接单中
                container.orderStatusText.setVisibility(View.VISIBLE);
                container.payStatus.setVisibility(View.GONE);
                container.countDownLayout.setVisibility(View.VISIBLE);
                container.nvOrderBtn.setVisibility(View.VISIBLE);
                container.catchOrderBtn.setVisibility(View.GONE);
                container.callBackLayout.setVisibility(View.GONE);
                container.payLayout.setVisibility(View.VISIBLE);
                container.orderStatusText.setText("待服务");
                container.orderStatusText.setTextColor(ContextCompat.getColor(container, 2131099710));
                container.nvOrderBtn.setText("取消");
                container.countTimeText.setText("接单中");

                long curMills = TimeUtils.getNowMills();
                // The countdown uses the same 30-minute window, but counts from when the
                // appointment was created instead of when the order was placed.
                long createMills = TimeUtils.string2Millis(orderBean.getSubscribeCreateDate());
                long endMills = createMills + 30 * 60 * 1000;
                long countDownTime = endMills - curMills;

                container.countDownView.start(countDownTime);
                container.nvOrderBtn.setOnClickListener(new CancelSubscribeClickListener(this, orderBean));
                break;
            }
        }

        // This check runs after the switch, so for item type 2 it hides the main button even when
        // the status case made it visible.
        if (orderBean.getItemType() == 2) {
            container.catchOrderBtn.setVisibility(View.GONE);
        }
    }

    public final void completeTask(String taskId) {
        // A successful completion closes the screen, while an error is ignored and leaves it open.
        ServiceRequest completeService = new ServiceRequest(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o) {
                close();
            }

            public void close() {
                container.finish();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, container, taskId);
        HttpManager.getInstance().doHttpDeal(completeService);
    }

    public final void cancelTask(String taskId) {
        // Success finishes the activity; an error is ignored.
        CancelTaskRequest cancelTaskRequest = new CancelTaskRequest(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o) {
                close();
            }

            public void close() {
                container.finish();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, container, taskId);
        HttpManager.getInstance().doHttpDeal(cancelTaskRequest);
    }

    public final void cancelOrder(String orderNo) {
        // Success finishes the activity, while an error leaves it open without any message from
        // this listener.
        OrderIdRequest orderIdRequest = new OrderIdRequest(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object data) {
                close();
            }

            @Override
            public void onError(Throwable e) {

            }

            public void close() {
                container.finish();
            }
        }, container, orderNo);
        // The response callback receives the server time and a message, and only the message is
        // shown as a short toast.
        orderIdRequest.setOnResponseCallbackListener((sysTime, msg) -> ToastUtils.showShort(msg));
        HttpManager.getInstance().doHttpDeal(orderIdRequest);
    }

    /**
     * 去支付
     *
     * @param orderNo 订单号
     */
    public final void pay(String orderNo, String payType) {
        // The number is saved before the request because wxPay and the Alipay handler read it
        // after this method has returned.
        viewModel.setOrderNo(orderNo);
        PayParamsRequest payParamsRequest = new PayParamsRequest(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean payParams) {
                // Only payType "1" selects Alipay; any other value, including null (which
                // TextUtils.equals accepts), falls through to WeChat Pay.
                if (TextUtils.equals(payType, "1")) {
                    aliPay(payParams.getBody());
                } else {
                    wxPay(payParams.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, orderNo);

        HttpManager.getInstance().doHttpDeal(payParamsRequest);
    }

    /**
     * 微信支付
     */
    public final void wxPay(String json) {
        LogUtils.e("微信调用参数字符串：" + json);
        // If the body cannot be parsed into parameters, an error is logged and no payment request
        // is sent.
        WxPayParamsBean payParamsBean = GsonUtils.fromJson(json, WxPayParamsBean.class);
        if (payParamsBean != null) {
            PayReq payRequest = new PayReq();
            // The request is tagged with a fixed prefix plus the order number saved by pay.
            payRequest.extData = "detailSales#" + viewModel.getOrderNo();
            payRequest.appId = payParamsBean.getAppid();
            payRequest.partnerId = payParamsBean.getPartnerid();
            payRequest.prepayId = payParamsBean.getPrepayid();
            payRequest.nonceStr = payParamsBean.getNoncestr();
            payRequest.timeStamp = payParamsBean.getTimestamp();
            // The package field is the fixed value that WeChat's app payment expects, and it is
            // not taken from the server.
            payRequest.packageValue = "Sign=WXPay";
            payRequest.sign = payParamsBean.getSign();
            // The request goes through the WeChat API instance held by the application object.
            MyApplication.getInstance().wxApi.sendReq(payRequest);
        } else {
            LogUtils.e(" 微信调用参数错误");
        }
    }

    /**
     * 调用支付宝支付
     *
     * @param orderInfo 服务端返回的订单信息
     */
    public final void aliPay(String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(container);
            // payV2 blocks until the payment flow ends, which is why it runs on its own thread;
            // true asks the SDK to show its loading indicator.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            LogUtils.i("alipay result:" + result.toString());

            // The result map is posted as a message with what = 1, the only code that handler acts
            // on.
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付结果回调
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The message object is cast unchecked to the Map that the Alipay runnable posted.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 判断resultStatus 为9000则代表支付成功
                if (payResult.getResultStatus().equals("9000")) {
                    // On success the detail screen is reopened with type 0 and the saved order
                    // number, so the new screen fetches the updated order from the server.
                    ARouter.getInstance()
                            .build("/run/order/detail/act")
                            .withInt("type", 0)
                            .withString("orderNo", viewModel.getOrderNo())
                            .navigation();
                    container.finish();
                }
                // The activity finishes after an Alipay result of any status.
                container.finish();
            }
        }
    };

}
