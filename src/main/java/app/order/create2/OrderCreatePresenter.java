/*
 * Drives the order form. loadData reads the service id, the order type and a serialized service or
 * membership from the launching intent, fills the model and the screen, then sets up the size
 * grid, the time picker and the default address. submitOrder checks the address and size and sends
 * a single-service or membership order. The returned order number goes into the model, payment
 * parameters are fetched, and Alipay or WeChat Pay is launched. Alipay's result comes back through
 * payHandler, which navigates on and closes the activity.
 */
package app.order.create2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.MyApplication;
import com.elnelia.domesticplatform.bean.AddressBean;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.bean.PayResult;
import com.elnelia.domesticplatform.bean.ServiceDetailBean;
import com.elnelia.domesticplatform.bean.ServicePeriodBean2;
import com.elnelia.domesticplatform.bean.WxPayParamsBean;
import com.elnelia.domesticplatform.core.orderCommon.create.HouseSizeAdapter;
import com.elnelia.domesticplatform.core.orderCommon.create.OrderCreateActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.recycler.GridSpacingItemDecoration;

import app.mvp.base.BasePresenter;
import app.image.ImageLoader;
import app.util.AppUtils;
import app.util.PriceUtils;
import app.data.UserSession;
import app.widget.SimpleTextWatcher;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 生成订单
 */
public class OrderCreatePresenter extends BasePresenter<OrderCreateModel, OrderCreateActivity> {

    public String serviceId;
    /**
     * Read from the intent extra "type": 1 is a single service and 2 is a membership. -1 means the
     * extra is missing, and loadData then stops early.
     */
    public int orderType;
    /**
     * Empty until the default address loads or the user picks one. submitOrder will not go on
     * while it is empty.
     */
    public String addressId;
    /**
     * 1 selects Alipay and any other value selects WeChat Pay. It starts at 2, which matches
     * selectWeChat.
     */
    public int payType = 2;
    /**
     * Id of the chosen size. 0 means no size is chosen, and submitOrder rejects that.
     */
    public int parameterId = 0;
    /**
     * Set with AppUtils.formatDateTime when the picker is confirmed and null until then. Both
     * order requests leave the field out while it is empty.
     */
    public String subscribeDate;
    public TimePickerView timePicker;


    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // Handles only what == 1, the code invokeAliPay uses for its result map.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                // For a membership order, result status "9000" only logs and any other status
                // opens the order list. Every type other than 2 opens the order detail page with
                // the order number that requestPayParams saved, whatever the status.
                if (orderType == 2) {
                    if (payResult.getResultStatus().equals("9000")) {
                        LogUtils.d("需要跳转到预约列表页面");
                    } else {
                        ARouter.getInstance().build("/run/order/list/act")
                                .navigation();
                    }
                } else {
                    ARouter.getInstance().build("/run/order/detail/act")
                            .withInt("type", 0)
                            .withString("orderNo", model.getOrderNo())
                            .navigation();
                }
                activity.finish();

            }

        }
    };


    public OrderCreatePresenter(OrderCreateActivity orderCreateActivity, OrderCreateModel model) {

        super(orderCreateActivity, model);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadData() {

        // A missing id is only logged. A missing type returns before any view setup, so the form
        // stays unconfigured.
        serviceId = activity.getIntent().getStringExtra("id");
        orderType = activity.getIntent().getIntExtra("type", -1);
        if (TextUtils.isEmpty(serviceId)) {
            LogUtils.e("id=null");
        }
        if (orderType == -1) {
            LogUtils.e("订单类型type=-1");
            return;
        }


        // Both branches use ARouter's SerializationService to parse the "obj" extra into the bean
        // for their type. The size list is refilled with clear and addAll, so the list object that
        // setupSizeList gives the adapter stays the same.
        if (orderType == 2) {
            SerializationService serializationService = ARouter.getInstance().navigation(SerializationService.class);
            serializationService.init(activity);
            ServicePeriodBean2 data = serializationService.parseObject(activity.getIntent().getStringExtra("obj"), ServicePeriodBean2.class);
            if (data != null) {
                model.setServicePeriod(data);
            } else {
                LogUtils.e("会员周期服务传递的对象为null");
            }
            // 设置规格
            if (data != null && data.getParameters()  != null) {
                // 设置尺寸列表数据
                model.getHouseSizes().clear();
                model.getHouseSizes().addAll(data.getParameters());
            }

            // fillVipInfo fills the header and prices for this type later.
            container.serviceTypeLayout.setVisibility(View.GONE);
        } else if (orderType == 1) {// 单服务
            SerializationService serializationService = ARouter.getInstance().navigation(SerializationService.class);
            serializationService.init(activity);
            ServiceDetailBean data = serializationService.parseObject(activity.getIntent().getStringExtra("obj"), ServiceDetailBean.class);
            // The header and both bottom prices show the base service values until a size is
            // picked and setupSizeList recomputes them.
            if (data != null) {
                model.setServiceDetail(data);

                // 顶部信息栏
                container.headNameText.setText(data.getName());
                ImageLoader.loadCircleUrl(container, data.getIcon(), container.headNameImage);
                container.headDescText.setText(data.getIntroduce());

                // 底部价格
                container.bottomPayValue.setText("¥" + data.getSalePrice());
                container.bottomPay2Value.setText("¥" + data.getGuidePrice());
                // 设置规格
                if (data.getParameters() != null) {
                    // 设置尺寸列表数据
                    model.getHouseSizes().clear();
                    model.getHouseSizes().addAll(data.getParameters());

                }
            } else {
                LogUtils.e("单服务传递的对象为null");
            }
            // 隐藏会员选项
            container.serviceTypeLayout.setVisibility(View.GONE);
            // 显示预约时间
            container.timeLayout.setVisibility(View.VISIBLE);
            // 显示备注
            container.marksLayout.setVisibility(View.VISIBLE);
        }

        // Types other than 1 and 2 skip both branches above but still run this setup.
        // showTimePicker does nothing until initTimePicker has built the picker.
        setupTitleBar();

        // 尺寸列表
        setupSizeList();


        initTimePicker();
        loadAddress();
        fillVipInfo();
    }

    @Override
    public void prepareLoadMore() {
        // Removes pending callbacks and messages that were posted with this presenter as their
        // token.
        payHandler.removeCallbacksAndMessages(this);
    }

    /**
     * 获取默认地址
     */
    public final void loadAddress() {

        // On success with a non-null address, records its id for submitOrder and shows the address
        // plus house number in the filled-in color. A null result or an error leaves the row and
        // addressId as they were.
        AddressListRequest addressListRequest = new AddressListRequest(new HttpOnNextListener<AddressBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(AddressBean data) {
                if (data != null && data.getAddress() != null) {
                    model.setDefaultAddress(data);
                    addressId = "" + data.getId();
                    container.text3Value.setText(data.getAddress() + data.getHouseNumber());
                    container.text3Value.setTextColor(ContextCompat.getColor(container, R.color.textColor2));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, activity);

        HttpManager.getInstance().doHttpDeal(addressListRequest);


    }


    @SuppressLint("SetTextI18n")
    public final void setupSizeList() {
        // The clear button beside the remark field is visible only while the field has text.
        container.text5Value.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.length() <= 0) {
                    container.editCloseBtn.setVisibility(View.GONE);
                } else {
                    container.editCloseBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        container.text4Value.setOnClickListener(v -> showTimePicker());

        // The adapter gets the model's own list, so it shows what loadData added before this call.
        HouseSizeAdapter sizeAdapter = new HouseSizeAdapter(model.getHouseSizes());
        container.sizeRecycler.setLayoutManager(new GridLayoutManager(container, 2));
        container.sizeRecycler.addItemDecoration(new GridSpacingItemDecoration(2, AutoSizeUtils.dp2px(container, 20), false));
        container.sizeRecycler.setNestedScrollingEnabled(false);
        container.sizeRecycler.setHasFixedSize(true);
        container.sizeRecycler.setAdapter(sizeAdapter);

        // Marks only the tapped position as selected, deselects every other row and records the
        // tapped row's id. PriceUtils.calculateTotal then combines the size price with the
        // membership period's price for type 2, or with the service detail's price otherwise. The
        // sale total goes to the main price text and the guide total to the second.
        sizeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < model.getHouseSizes().size(); i++) {
                if (position == i) {
                    parameterId = model.getHouseSizes().get(i).getId()  ;
                    model.getHouseSizes().get(i).setSelected(true);

                    if (orderType == 2) {
                        double totalPrice = PriceUtils.calculateTotal(model.getHouseSizes().get(i).getSalePrice(), model.getServicePeriod().getSalePrice());
                        container.bottomPayValue.setText("¥" + totalPrice);
                        double totalGuidePrice = PriceUtils.calculateTotal(model.getHouseSizes().get(i).getGuidePrice(), model.getServicePeriod().getGuidePeice());
                        container.bottomPay2Value.setText("¥" + totalGuidePrice);
                    } else {
                        double totalPrice = PriceUtils.calculateTotal(model.getHouseSizes().get(i).getSalePrice(), model.getServiceDetail().getSalePrice());
                        container.bottomPayValue.setText("¥" + totalPrice);
                        double totalGuidePrice = PriceUtils.calculateTotal(model.getHouseSizes().get(i).getGuidePrice(), model.getServiceDetail().getGuidePrice());
                        container.bottomPay2Value.setText("¥" + totalGuidePrice);
                    }
                } else {
                    model.getHouseSizes().get(i).setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        });
    }

    public final void setupTitleBar() {
        // 处理状态栏
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        // Moves the back button down by the status bar height so it sits below the status bar.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        container.backImg.setLayoutParams(layoutParams);
        container.titleText.setText("提交订单");
    }

    public final void showTimePicker() {
        if (timePicker != null) {
            timePicker.show();
        }
    }

    public final void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so the range runs from 1 January 2016 to 31 December
        // 2100. The picker opens at the current time.
        startDate.set(2016, 0, 1);
        endDate.set(2100, 11, 31);

        // Runs when a date is confirmed. It shows AppUtils.formatDate's text in the time row and
        // keeps AppUtils.formatDateTime's text in subscribeDate for the order request.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(activity, (date, v) -> {
            container.text4Value.setTextColor(ContextCompat.getColor(container, R.color.textColor2));
            container.text4Value.setText(AppUtils.formatDate(date));
            subscribeDate = AppUtils.formatDateTime(date);
        });

        // These listeners read the timePicker field, which is assigned only after build below.
        // They run on taps, by which time the field is set. Submit calls returnData to fire the
        // selection callback and then dismisses.
        timePickerBuilder.setLayoutRes(R.layout.layout_pick_view, v -> {
            v.findViewById(R.id.test_cancel).setOnClickListener(view -> timePicker.dismiss());
            v.findViewById(R.id.test_submit).setOnClickListener(view -> {
                timePicker.returnData();
                timePicker.dismiss();
            });
        });

        // Shows wheels for year, month, day, hour and minute, with seconds off.
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        timePickerBuilder.setOutSideCancelable(true);
        timePickerBuilder.setContentTextSize(19);
        timePickerBuilder.setDate(selectedDate);
        timePickerBuilder.setRangDate(startDate, endDate);
        timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        timePickerBuilder.isCenterLabel(false);

        timePickerBuilder.isDialog(true);
        timePickerBuilder.setTextColorOut(ContextCompat.getColor(activity, R.color.altColor2));
        timePickerBuilder.setTextColorCenter(ContextCompat.getColor(activity, R.color.textColor2));
        timePickerBuilder.setLineSpacingMultiplier(2.5f);
        timePickerBuilder.setItemVisibleCount(7);
        timePicker = timePickerBuilder.build();

    }

    @SuppressLint("SetTextI18n")
    public final void fillVipInfo() {
        // Runs after loadData's type branches. For memberships it overwrites the header and both
        // bottom prices with the parsed period's values, and it does nothing if that object was
        // not parsed.
        if (orderType == 2 && model.getServicePeriod() != null) {
            container.headNameText.setText(model.getServicePeriod().getVipName());
            ImageLoader.loadCircleUrl(container, model.getServicePeriod().getIcon(), container.headNameImage);
            container.bottomPayValue.setText("¥" + model.getServicePeriod().getSalePrice());
            container.bottomPay2Value.setText("¥" + model.getServicePeriod().getGuidePeice());
        }

    }

    /**
     * 创建单次服务订单
     */
    public final void createDetailOrder() {
        // Takes the city code, location and user id from UserSession, plus the chosen address,
        // payment type, size and remark text. subscribeDate is added only once the picker has set
        // it.
        Map<String, String> maps = new HashMap<>();
        maps.put("citId", UserSession.getCityCode());
        maps.put("lat", UserSession.getLatitude());
        maps.put("lon", UserSession.getLongitude());
        maps.put("addressId", addressId);
        maps.put("payType", payType + "");
        maps.put("remark", container.text5Value.getText().toString());
        if (!TextUtils.isEmpty(subscribeDate)) {
            maps.put("subscribeDate", subscribeDate);
        }
        maps.put("userId", UserSession.getUserId());
        maps.put("parameterId", parameterId + "");

        // The service id comes from the parsed ServiceDetailBean. On success, the returned order
        // number starts the payment step.
        CreateDetailOrderRequest detailOrderRequest = new CreateDetailOrderRequest(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                requestPayParams(data.getOrderNo());
            }

            @Override
            public void onError(Throwable e) {

            }
        }, activity, maps, "" + model.getServiceDetail().getId());

        HttpManager.getInstance().doHttpDeal(detailOrderRequest);
    }

    /**
     * 创建会员服务订单
     */
    public final void createVipOrder() {

        // Sends the same fields as the single-service order, except that remark is always an empty
        // string.
        Map<String, String> maps = new HashMap<>();
        maps.put("parameterId", parameterId + "");
        maps.put("remark", "");
        if (!TextUtils.isEmpty(subscribeDate)) {
            maps.put("subscribeDate", subscribeDate);
        }
        maps.put("citId", UserSession.getCityCode());
        maps.put("lat", UserSession.getLatitude());
        maps.put("lon", UserSession.getLongitude());
        maps.put("addressId", addressId);
        // 支付方式
        maps.put("payType", payType + "");
        maps.put("userId", UserSession.getUserId());


        // Uses the parsed period's membership id. A successful reply passes its order number to
        // requestPayParams.
        CreateVipOrderRequest vipOrderRequest = new CreateVipOrderRequest(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                requestPayParams(data.getOrderNo());
            }

            @Override
            public void onError(Throwable e) {

            }
        }, activity, maps, "" + model.getServicePeriod().getVipId());

        HttpManager.getInstance().doHttpDeal(vipOrderRequest);


    }


    public final void requestPayParams(String orderNo) {


        // Saved first because invokeWxPay's extData and payHandler's navigation read the order
        // number from the model.
        model.setOrderNo(orderNo);
        // When the reply arrives, payType 1 goes to Alipay and every other value to WeChat Pay,
        // and each receives the reply's body string.
        PayParamsRequest request = new PayParamsRequest(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {

                // 统一调用支付
                if (payType == 1) {
                    invokeAliPay(data.getBody());
                } else {
                    invokeWxPay(data.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, activity, orderNo);

        HttpManager.getInstance().doHttpDeal(request);


    }

    /**
     * 微信支付调起
     */
    public final void invokeWxPay(String params) {
        LogUtils.e("微信调用参数字符串：" + params);
        // Parses the body string as JSON. If that gives null, an error is logged and no payment
        // starts.
        WxPayParamsBean wxPayParamsBean = GsonUtils.fromJson(params, WxPayParamsBean.class);
        if (wxPayParamsBean != null) {
            PayReq request = new PayReq();

            // extData holds "vipSales#" plus the order number for memberships and "direct#" plus
            // the order number otherwise.
            if (orderType == 2) {
                // 会员服务
                request.extData = "vipSales#" + model.getOrderNo();
            } else {
                //  单次服务
                request.extData = "direct#" + model.getOrderNo();
            }

            // The other fields are copied from the parsed parameters, and packageValue is the
            // fixed string "Sign=WXPay". The request goes out through the application's shared
            // wxApi.
            request.appId = wxPayParamsBean.getAppid();
            request.partnerId = wxPayParamsBean.getPartnerid();
            request.prepayId = wxPayParamsBean.getPrepayid();
            request.nonceStr = wxPayParamsBean.getNoncestr();
            request.timeStamp = wxPayParamsBean.getTimestamp();
            request.packageValue = "Sign=WXPay";
            request.sign = wxPayParamsBean.getSign();
            //调用微信支付
            MyApplication.getInstance().wxApi.sendReq(request);
        } else {
            LogUtils.e(" 微信调用参数错误");
        }
    }

    /**
     * 支付宝调起
     */
    public final void invokeAliPay(String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // wrapped in a message with what = 1 and sent to payHandler.
        Runnable payRunnable = () -> {

            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            LogUtils.i("alipay result:" + result.toString());

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @SuppressLint("SetTextI18n")
    public void onAddressSelected(AddressBean bean) {
        // Sets addressId, which submitOrder requires; the picked address replaces the default one.
        addressId = "" + bean.getId();
        model.setDefaultAddress(bean);
        container.text3Value.setText(bean.getAddress() + bean.getHouseNumber());
        container.text3Value.setTextColor(ContextCompat.getColor(container, R.color.textColor2));
    }

    /**
     * 选择微信支付
     */
    public void selectWeChat() {
        // Sets payType and swaps the two radio images so that only the WeChat one looks checked.
        payType = 2;
        container.aliCheckBox.setImageResource(R.drawable.ic_radio_nor);
        container.weChatCheckBox.setImageResource(R.drawable.ic_radio);
    }

    /**
     * 选择支付宝支付
     */
    public void selectAliPay() {
        payType = 1;
        container.aliCheckBox.setImageResource(R.drawable.ic_radio);
        container.weChatCheckBox.setImageResource(R.drawable.ic_radio_nor);
    }

    public void openAddressList() {
        // Opens the address list with needUse set and request code 200, so it is started for a
        // result in this activity.
        ARouter.getInstance().build("/run/address/list/act")
                .withBoolean("needUse", true)
                .navigation(activity, 200);
    }

    /**
     * Checks the address first and then the size. Each failed check shows a toast and stops.
     */
    public void submitOrder() {
        // 服务地址
        if (TextUtils.isEmpty(addressId)) {
            ToastUtils.showShort("请选择服务地址");
            return;
        }

        // 尺寸
        if (parameterId == 0) {
            ToastUtils.showShort("请选择规格");
            return;
        }


        // Any other order type passes the checks but sends nothing.
        if (orderType == 1) {
            //单服务
            createDetailOrder();
        } else if (orderType == 2) {
            // 会员服务
            createVipOrder();
        }
    }
}
