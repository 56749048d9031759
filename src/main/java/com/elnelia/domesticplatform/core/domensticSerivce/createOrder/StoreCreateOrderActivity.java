/*
 * The order creation screen. It binds its views, styles the status bar, then hands the form to an
 * OrderCreatePresenter. Taps on the payment rows, pay button and date field go to the presenter,
 * the clear button empties the note field, and back closes the screen. An address picked on
 * another screen returns through onActivityResult and is passed on to the presenter.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.createOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;
import com.elnelia.domesticplatform.bean.AddressBean;

import com.blankj.utilcode.util.LogUtils;
import app.order.create.OrderCreatePresenter;
import app.order.create.OrderCreateViewModel;

/**
 * This route path lets the screen be opened through ARouter by the string instead of by class.
 */
@Route(path = "/run/service/order/create/act")
public class StoreCreateOrderActivity extends BaseActivity {
    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.titleText)
    public TextView titleText;
    @BindView(R.id.text1Value)
    public TextView text1Value;
    @BindView(R.id.text3Value)
    public TextView text3Value;
    @BindView(R.id.text4Value)
    public TextView text4Value;
    @BindView(R.id.text5Value)
    public EditText text5Value;
    @BindView(R.id.editCloseBtn)
    public ImageView editCloseBtn;
    @BindView(R.id.aliCheckBox)
    public ImageView aliCheckBox;
    @BindView(R.id.weChatCheckBox)
    public ImageView weChatCheckBox;
    @BindView(R.id.bottomPayValue)
    public TextView bottomPayValue;
    /**
     * Created in onCreate. The click handler, the activity result and onDestroy all call it, so it
     * must exist before any of them run.
     */
    public OrderCreatePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492897);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar() //透明状态栏
                .statusBarDarkFont(true)
                .init();
        // The presenter is created after binding, so the bound views already exist when init()
        // runs.
        presenter = new OrderCreatePresenter(this, new OrderCreateViewModel());
        presenter.init();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with both the request code and the result code equal to 200 counts as an
        // address pick. Any other result is ignored here.
        if (requestCode == 200 && resultCode == 200) {
            // A missing intent, missing extras, a missing bean or a wrongly typed extra throws
            // inside this try. The error is only printed, and the presenter is not called.
            try {
                AddressBean bean = (AddressBean) data.getExtras().getSerializable("bean");
                LogUtils.d("选中的地址id："+bean.getId());
                presenter.onAddressSelected(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * All the listed views share this handler. The switch on the clicked view's id picks what to
     * do.
     */
    @OnClick({R.id.backImg, R.id.editCloseBtn, R.id.aliPay, R.id.weChatPay, R.id.payBtn,R.id.text3Value,R.id.text4Value})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editCloseBtn:
                text5Value.setText("");
                break;
            case R.id.backImg:
                finish();
                break;
            case R.id.aliPay:
                presenter.selectAliPay();
                break;
            case R.id.weChatPay:
                presenter.selectWeChat();
                break;
            case R.id.payBtn:
                presenter.checkAndSubmit();
                break;
            case R.id.text4Value:
                presenter.showDatePicker();
                break;
        }
    }

}
