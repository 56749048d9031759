/*
 * Drives the store-service order screen: loadData reads the chosen service from the intent and
 * wires the address, date and remark inputs, and the select methods record the pay type.
 * checkAndSubmit requires an address, createOrder posts the order, and on success fetchPayParams
 * asks for the payment body for that order number, which goes to the Alipay SDK when payType is 1
 * and to WeChat otherwise. The order number is kept in the view model so the WeChat request and
 * the Alipay result handler can read it later. Alipay runs on a worker thread and reports back
 * through payHandler, which opens the order detail and closes the screen.
 */
package app.order.create;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.MyApplication;
import com.elnelia.domesticplatform.bean.AddressBean;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.bean.PayResult;
import com.elnelia.domesticplatform.bean.StoreServiceBean;
import com.elnelia.domesticplatform.bean.WxPayParamsBean;
import com.elnelia.domesticplatform.core.domensticSerivce.createOrder.StoreCreateOrderActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.UserSession;
import app.mvp.base.BasePresenter;
import app.order.create2.CreateDetailOrderRequest;
import app.order.create2.PayParamsRequest;
import app.util.AppUtils;
import app.widget.SimpleTextWatcher;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class OrderCreatePresenter extends
    BasePresenter<OrderCreateViewModel, StoreCreateOrderActivity> {

  /**
   * Id of the service parsed from the intent, passed to CreateDetailOrderRequest; stays empty when
   * the intent object could not be parsed.
   */
  public String serviceId;
  /**
   * 1 means Alipay and any other value means WeChat in fetchPayParams; loadData and selectWeChat
   * set 2.
   */
  public int payType;
  /**
   * Empty until a date is confirmed in the picker, then the formatDateTime text; createOrder
   * leaves the key out while it is empty.
   */
  public String subscribeDate;
  /**
   * Empty until onAddressSelected runs, and checkAndSubmit refuses to create an order while it is
   * empty.
   */
  public String addressId;
  /**
   * Built once by initDatePicker and null before that, which is why showDatePicker checks it.
   */
  public TimePickerView datePicker;

  /**
   * Resets the order fields before wiring the screen, so values from an earlier run do not leak
   * into a new order.
   */
  @Override public void loadData() {
    subscribeDate = "";
    serviceId = "";
    addressId = "";
    payType = 2;
    SerializationService jsonService = ARouter.getInstance().navigation(SerializationService.class);
    jsonService.init(container);
    // The "obj" extra is JSON text turned back into a StoreServiceBean by ARouter's
    // SerializationService.
    StoreServiceBean serviceBean = jsonService.parseObject(
        container.getIntent().getStringExtra("obj"), StoreServiceBean.class);
    if (serviceBean != null) {
      container.text1Value.setText(serviceBean.getName());
      serviceId = serviceBean.getId() + "";
      // The price is concatenated into a string and prefixed, so a sale price of 128 shows as
      // "¥128".
      container.bottomPayValue.setText(String.format("¥%s", serviceBean.getSalePrice() + ""));
    } else {
      LogUtils.e("传递的对象为null");
    }

    container.text3Value.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Opens the address list for a result with request code 200 on the activity; needUse marks
        // that an address is being picked.
        ARouter.getInstance()
            .build("/run/address/list/act")
            .withBoolean("needUse", true)
            .navigation(container, 200);
      }
    });
    initTitleBar();
    initDatePicker();
    container.text5Value.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // The clear button shows only while the remark has text, hiding again once the last
        // character is deleted.
        if (s.length() <= 0) {
          container.editCloseBtn.setVisibility(View.GONE);
        } else {
          container.editCloseBtn.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Sends the order with the address, the city and location from UserSession, the pay type, the
   * user and the remark; parameterId is always "1".
   */
  public final void createOrder() {
    Map<String, String> params = new HashMap<>();
    params.put("addressId", addressId);
    params.put("citId", UserSession.getCityCode());
    params.put("lat", UserSession.getLatitude());
    params.put("lon", UserSession.getLongitude());
    params.put("payType", payType + "");
    params.put("userId", UserSession.getUserId());
    params.put("remark", container.text5Value.getText().toString());
    if (!TextUtils.isEmpty(subscribeDate)) params.put("subscribeDate", subscribeDate);
    params.put("parameterId", "1");
    CreateDetailOrderRequest orderRequest =
        new CreateDetailOrderRequest(new HttpOnNextListener<CommonBean>() {
          @Override public void onSuccess(CommonBean commonBean) {
            viewModel.setOrderNo(commonBean.getOrderNo());
            // The order number is stored before the payment request so the later WeChat request
            // and Alipay result can find it.
            fetchPayParams(commonBean.getOrderNo());
          }

          @Override public void onError(Throwable e) {
          }
        }, container, params, serviceId + "");
    HttpManager.getInstance().doHttpDeal(orderRequest);
  }

  public final void fetchPayParams(String orderNo) {
    PayParamsRequest payParamsRequest =
        new PayParamsRequest(new HttpOnNextListener<CommonBean>() {
          @Override public void onSuccess(CommonBean commonBean) {
            // The body is handed to one SDK or the other by the pay type at the moment the reply
            // arrives, not when the order was created.
            if (payType == 1) {
              startAlipay(commonBean.getBody());
            } else {
              startWeChatPay(commonBean.getBody());
            }
          }

          @Override public void onError(Throwable e) {
          }
        }, container, orderNo);
    HttpManager.getInstance().doHttpDeal(payParamsRequest);
  }

  public final void startAlipay(String orderInfoStr) {
    // payV2 blocks until the Alipay flow ends, so it runs on its own thread and hands the result
    // map to payHandler with what set to 1.
    final Runnable payRunnable = () -> {
      PayTask alipay = new PayTask(container);
      Map<String, String> result = alipay.payV2(orderInfoStr, true);
      LogUtils.i("alipay result:" + result.toString());
      Message msg = new Message();
      msg.what = 1;
      msg.obj = result;
      payHandler.sendMessage(msg);
    };
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  public final void startWeChatPay(String params) {
    LogUtils.e("微信调用参数字符串：" + params);
    WxPayParamsBean payParamsBean = GsonUtils.fromJson(params, WxPayParamsBean.class);
    if (payParamsBean != null) {
      PayReq request = new PayReq();
      // extData is carried back in the WeChat payment response, tying it to this order number.
      request.extData = "settled#" + viewModel.getOrderNo();
      request.appId = payParamsBean.getAppid();
      request.partnerId = payParamsBean.getPartnerid();
      request.prepayId = payParamsBean.getPrepayid();
      request.nonceStr = payParamsBean.getNoncestr();
      request.timeStamp = payParamsBean.getTimestamp();
      // Fixed package value that WeChat app payments expect; the other fields come from the server
      // body.
      request.packageValue = "Sign=WXPay";
      request.sign = payParamsBean.getSign();

      MyApplication.getInstance().wxApi.sendReq(request);
    } else {
      LogUtils.e(" 微信调用参数错误");
    }
  }

  public final void initTitleBar() {
    ConstraintLayout.LayoutParams lp =
        (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
    // Pushes the back button down by the status bar height so it sits below the bar.
    lp.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
    container.backImg.setLayoutParams(lp);
    container.titleText.setText("下单");
  }

  public final void initDatePicker() {
    final Calendar selectedDate = Calendar.getInstance();
    final Calendar startDate = Calendar.getInstance();
    final Calendar endDate = Calendar.getInstance();
    // Calendar months are zero-based, so the range runs from 1 January 2016 to 31 December 2100,
    // with today as the default.
    startDate.set(2016, 0, 1);
    endDate.set(2100, 11, 31);
    TimePickerBuilder builder = new TimePickerBuilder(container, (date, v) -> {
      // The field shows the short date text, while subscribeDate keeps the full date and time sent
      // with the order.
      container.text4Value.setText(AppUtils.formatDate(date));
      subscribeDate = AppUtils.formatDateTime(date);
    });
    builder.setLayoutRes(R.layout.date_picker, v -> {
      final View tvSubmit = v.findViewById(R.id.tv_finish);
      // datePicker is still null while this lambda is set up; the click handlers read it only
      // later, after builder.build() has assigned it.
      tvSubmit.setOnClickListener(v1 -> {
        // returnData fires the selection callback above before the picker is closed.
        datePicker.returnData();
        datePicker.dismiss();
      });
      final View ivCancel = v.findViewById(R.id.iv_cancel);
      ivCancel.setOnClickListener(view -> datePicker.dismiss());
    });
    // Shows year, month, day, hour and minute wheels and hides seconds.
    builder.setType(new boolean[] { true, true, true, true, true, false });
    builder.setOutSideCancelable(true);
    builder.setContentTextSize(19);
    builder.setDate(selectedDate);
    builder.setRangDate(startDate, endDate);
    builder.setLabel("年", "月", "日", "时", "分", "秒");
    builder.isCenterLabel(false);
    builder.isDialog(true);
    builder.setTextColorOut(ContextCompat.getColor(container, R.color.themeColor));
    builder.setTextColorCenter(ContextCompat.getColor(container, R.color.text03));
    builder.setLineSpacingMultiplier(2.8F);
    builder.setItemVisibleCount(7);
    datePicker = builder.build();
  }

  public void showDatePicker() {
    if (datePicker != null) {
      datePicker.show();
    }
  }

  /**
   * The address text is the address followed by the house number, and its colour is set to text03
   * once one is chosen.
   */
  @SuppressLint("SetTextI18n") public void onAddressSelected(AddressBean addressBean) {
    addressId = addressBean.getId() + "";
    container.text3Value.setText(addressBean.getAddress() + addressBean.getHouseNumber());
    container.text3Value.setTextColor(ContextCompat.getColor(container, R.color.text03));
  }

  /**
   * Only records the choice and swaps the checkbox icons; the matching SDK is picked after the pay
   * parameters arrive.
   */
  public void selectWeChat() {
    payType = 2;
    container.weChatCheckBox.setImageResource(R.mipmap.q_checkbkox_select);
    container.aliCheckBox.setImageResource(R.mipmap.q_checkbkox_nor);
  }

  public void selectAliPay() {
    payType = 1;
    container.weChatCheckBox.setImageResource(R.mipmap.q_checkbkox_nor);
    container.aliCheckBox.setImageResource(R.mipmap.q_checkbkox_select);
  }

  /**
   * Only the address is required; the date and remark may be empty.
   */
  public void checkAndSubmit() {
    if (TextUtils.isEmpty(addressId)) {
      ToastUtils.showShort("请选择地址");
      return;
    }
    createOrder();
  }

  /**
   * Built with no Looper argument, so it handles messages on the thread that constructs the
   * presenter, receiving the Alipay result from the worker thread.
   */
  @SuppressLint("HandlerLeak") public Handler payHandler = new Handler() {
    @Override public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {
        // what 1 is the Alipay result map sent by startAlipay, wrapped to read its status.
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        // Either status opens the order detail by its number (type 0), as the platform order does.
        if (payResult.getResultStatus().equals("9000")) {
          // 支付成功后，去查询订单详情
          ARouter.getInstance()
              .build("/run/order/detail/act")
              .withInt("type", 0)
              .withString("orderNo", viewModel.getOrderNo())
              .navigation();
        } else {
          ARouter.getInstance()
              .build("/run/order/detail/act")
              .withInt("type", 0)
              .withString("orderNo", viewModel.getOrderNo())
              .navigation();
        }
        // The screen closes whatever the status, after the detail screen has been started.
        container.finish();
      }
    }
  };

  @Override public void prepareLoadMore() {
    payHandler.removeCallbacksAndMessages(this);
  }

  public OrderCreatePresenter(StoreCreateOrderActivity container, OrderCreateViewModel viewModel) {
    super(container, viewModel);
  }
}
