/*
 * Screen for placing an order, reached through the ARouter path on the class. onCreate inflates
 * the layout, binds the views, styles the status bar, and then hands control to an
 * OrderCreatePresenter built with the activity and an OrderCreateModel. After that the activity
 * only forwards events: taps on the bound rows and buttons, and an address picked on another
 * screen, each go to a presenter method, and onDestroy tells the presenter to release itself.
 */
package com.elnelia.domesticplatform.core.orderCommon.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;
import com.elnelia.domesticplatform.bean.AddressBean;

import com.blankj.utilcode.util.LogUtils;
import app.order.create2.OrderCreateModel;
import app.order.create2.OrderCreatePresenter;

@Route(path = "/run/order/create/act")
public class OrderCreateActivity extends BaseActivity {

    /**
     * Set in onCreate and null before it, so nothing earlier in the lifecycle may use it.
     */
    public OrderCreatePresenter presenter;

    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.title)
    public TextView titleText;
    @BindView(R.id.head_name_image)
    public ImageView headNameImage;
    @BindView(R.id.head_name_text)
    public TextView headNameText;
    @BindView(R.id.head_desc_text)
    public TextView headDescText;
    @BindView(R.id.size_recycler)
    public RecyclerView sizeRecycler;
    @BindView(R.id.text_3_value)
    public TextView text3Value;
    @BindView(R.id.text_5_value)
    public EditText text5Value;
    @BindView(R.id.weChat_check_box)
    public ImageView weChatCheckBox;
    @BindView(R.id.ali_check_box)
    public ImageView aliCheckBox;
    @BindView(R.id.text_4_value)
    public TextView text4Value;
    @BindView(R.id.bottom_pay_value)
    public TextView bottomPayValue;
    @BindView(R.id.bottom_pay2_value)
    public TextView bottomPay2Value;
    @BindView(R.id.edit_close_btn)
    public ImageView editCloseBtn;
    @BindView(R.id.time_layout)
    public ConstraintLayout timeLayout;
    @BindView(R.id.marks_layout)
    public ConstraintLayout marksLayout;
    @BindView(R.id.service_type_layout)
    public ConstraintLayout serviceTypeLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_order_create);
        // Binding must follow setContentView, because it looks views up in the inflated layout. It
        // also runs before the presenter is built, so every bound field is already set when the
        // presenter receives the activity.
        ButterKnife.bind(this);
        // keyboardEnable with SOFT_INPUT_ADJUST_RESIZE makes the window shrink when the soft
        // keyboard opens, instead of letting the keyboard cover the inputs.
        ImmersionBar.with(this).transparentStatusBar()
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .statusBarDarkFont(true)
                .init();

        presenter = new OrderCreatePresenter(this, new OrderCreateModel());
        presenter.init();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * Each id listed here has its own case below. The switch picks the branch by the id of the
     * tapped view, and any other id falls to the empty default.
     */
    @OnClick({R.id.back_img, R.id.edit_close_btn, R.id.text_3_value,
            R.id.ali_pay, R.id.weChat_pay, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back_img:
                finish();

                break;
            case R.id.text_3_value:
                presenter.openAddressList();
                break;
                // The pay choices react to taps on the whole row layouts ali_pay and weChat_pay,
                // not on the check box images.
                case R.id.ali_pay:
                presenter.selectAliPay();
                break;
                case R.id.weChat_pay:
                presenter.selectWeChat();
                break;
            case R.id.pay_btn:
                presenter.submitOrder();
                break;
            case R.id.edit_close_btn:
                // Clears only the text5Value input; no presenter method is called.
                text5Value.setText("");
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result counts as an address pick only when both the request code and the result code
        // are 200; every other result is ignored.
        if (requestCode == 200 && resultCode == 200) {
            try {
                // Any failure here is caught below and only printed, and then the presenter is not
                // told of a selection. Failures include null data or extras, a missing "bean"
                // entry, or a value that is not an AddressBean.
                AddressBean bean = ((AddressBean) data.getExtras().getSerializable("bean"));
                LogUtils.d("选中的地址id：" + bean.getId());
                presenter.onAddressSelected(bean);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
