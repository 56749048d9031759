/*
 * Backs a booking form for one service of an order. loadData decodes the order passed as a JSON
 * intent extra, fills the header and detail views, and keeps the chosen service's order and serve
 * ids. A date-time picker writes the displayed time into text4Value and the submitted time into
 * serviceTime, and submit refuses to send until a time is picked. submitOrder posts the ids,
 * remark and time through SubmitOrderApi; on success it broadcasts a MessageWrap that switches the
 * booking list to its second tab, then closes with result 200.
 */
package app.norritro.detail;

import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.MessageWrap;
import com.elnelia.domesticplatform.bean.OrderBean;
import com.elnelia.domesticplatform.core.fixes.detail.FixDatingDetailActivity;
import com.elnelia.domesticplatform.https.HttpBaseApi;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import app.image.ImageLoader;
import app.mvp.base.BasePresenter;
import app.util.AppUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FixDatingDetailPresenter extends BasePresenter<FixDatingDetailViewModel, FixDatingDetailActivity> {

    public TimePickerView timePicker;

    public int orderId, serveId;

    public String serviceTime;

    public FixDatingDetailPresenter(FixDatingDetailActivity container, FixDatingDetailViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        //前页面传递进来的索引
        int position = container.getIntent().getIntExtra("position", 0);

        // ARouter's SerializationService parses the obj extra. If the result is null, the views
        // and ids are left untouched and the case is only logged.
        SerializationService json = ARouter.getInstance().navigation(SerializationService.class);
        json.init(container);
        OrderBean dataObj = json.parseObject(container.getIntent().getStringExtra("obj"), OrderBean.class);
        if (dataObj != null) {
            // position selects one service in the order. If the list is missing or too short,
            // orderId and serveId stay 0 and the header name is not set, but the rest of the order
            // is still shown.
            if (dataObj.getServes() != null && dataObj.getServes().size() > position) {
                container.headNameText.setText(dataObj.getServes().get(position).getServeName());
                orderId = dataObj.getServes().get(position).getOrderId();
                serveId = dataObj.getServes().get(position).getId();
            }
            container.text3Value.setText(dataObj.getAdressName());
            container.headDescText.setText(dataObj.getIntroduce());
            container.productValueText.setText(dataObj.getParameterName());
            ImageLoader.loadCircleUrl(container, dataObj.getServeIcon(), container.headNameImage);
        } else {
            LogUtils.e("传递的对象为null");
        }

        setupTitleBar();
        setupTimePicker();

        // This is placeholder text until a time is picked. The picker callback then replaces it
        // and darkens its colour.
        container.text4Value.setText("请选择预约时间");
    }

    @Override
    public void prepareLoadMore() {

    }

    /**
     * Does nothing if setupTimePicker has not yet built the picker.
     */
    public void showTimePicker() {
        if (timePicker != null) {
            timePicker.show();
        }
    }

    public void submit() {
        // serviceTime is null until the picker's callback runs, and TextUtils.isEmpty treats null
        // as empty. So with no time picked, submit only shows a toast.
        if (TextUtils.isEmpty(serviceTime)) {
            ToastUtils.showShort("请选择预约时间");
        } else {
            submitOrder();
        }
    }

    public final void setupTimePicker() {
        // The picker opens on the current moment. Calendar months are zero-based, so 0 and 11
        // below mean January and December at the two ends of the range.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2016, 0, 1);
        endDate.set(2100, 11, 31);

        // On confirm, the screen shows the date in the formatDate style, while the request uses
        // the formatDateTime string.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(container, (date, v) -> {
            container.text4Value.setTextColor(ContextCompat.getColor(container, R.color.color_333333));
            container.text4Value.setText(AppUtils.formatDate(date));
            serviceTime = AppUtils.formatDateTime(date);
        });

        // The custom layout supplies its own cancel and finish buttons. Finish calls returnData,
        // which runs the callback above, and only then dismisses the picker.
        timePickerBuilder.setLayoutRes(R.layout.wheelview_title, v -> {
            // These listeners only run on click, which happens after build() below has assigned
            // timePicker.
            v.findViewById(R.id.tvCancel).setOnClickListener(view -> timePicker.dismiss());
            v.findViewById(R.id.tvFinish).setOnClickListener(view -> {
                timePicker.returnData();
                timePicker.dismiss();
            });
        });

        // The flags follow year, month, day, hour, minute, second order, so seconds are hidden,
        // matching the six labels below.
        boolean[] type = new boolean[]{true, true, true, true, true, false};
        timePickerBuilder.setType(type)
                .setOutSideCancelable(true)
                .setContentTextSize(19)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setTextColorOut(ContextCompat.getColor(container, R.color.app_text_color_red_02))
                .setTextColorCenter(ContextCompat.getColor(container, R.color.color_333333))
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(7);
        timePicker = timePickerBuilder.build();
    }

    public final void setupTitleBar() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(),0,0);
        container.backImg.setLayoutParams(layoutParams);
        container.titleText.setText("预约");
    }


    public final void submitOrder() {
        Map<String, String> map = new HashMap<>();
        // Every value is sent as a string, so an orderId or serveId that was never set goes out as
        // "0".
        map.put("orderId", orderId + "");
        map.put("orderServeId", serveId + "");
        // remark is whatever text5Value currently holds, which may be empty.
        map.put("remark", container.text5Value.getText().toString() + "");
        map.put("serviceTime", serviceTime + "");

        SubmitOrderApi api = new SubmitOrderApi(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o) {
                // Only a successful response closes the screen; errors leave the form open.
                finishWithResult();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);

        // The message carried with the response is shown as a short toast.
        api.setOnResponseCallbackListener(new HttpBaseApi.OnResponseCallbackListener() {
            @Override
            public void callback(long sysTime, String msg) {
                ToastUtils.showShort(msg);
            }
        });
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void finishWithResult(){
        // The fixedJump flag makes FixDatingPresenter.onGetMessage move its pager to the second
        // tab while it is registered. The event is posted before finish, so the list is already
        // switched when the user returns to it.
        MessageWrap messageWrap = MessageWrap.getInstance("");
        messageWrap.setFixedJump(true);
        EventBus.getDefault().post(messageWrap);
        // Result code 200 goes to the starting activity, if that activity started this one for a
        // result.
        container.setResult(200);
        container.finish();
    }
}
