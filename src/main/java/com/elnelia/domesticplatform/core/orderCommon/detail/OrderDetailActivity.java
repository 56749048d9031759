/*
 * Screen showing the details of one order, reached through the ARouter path on the class. onCreate
 * inflates the layout, binds the views, and passes the activity and an OrderNoHolder to an
 * OrderDetailPresenter, which init then starts. The activity itself reacts only to the back
 * button, to a returned result whose codes are both 200 (which closes it), and to onDestroy (which
 * tells the presenter to release itself).
 */
package com.elnelia.domesticplatform.core.orderCommon.detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import app.order.detail.OrderDetailPresenter;
import app.order.detail.OrderNoHolder;

@Route(path = "/run/order/detail/act")
public class OrderDetailActivity extends BaseActivity {

    /**
     * Set in onCreate after binding, so the bound fields are already filled when the presenter
     * receives the activity. It is null before onCreate.
     */
    public OrderDetailPresenter presenter;
    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.title)
    public TextView titleText;
    @BindView(R.id.order_number_text)
    public TextView orderNumberText;
    /**
     * This field and two others below are bound by a numeric id. Each number must stay equal to
     * the one used for the same field in OrderDetailActivity_ViewBinding, since both refer to one
     * view.
     */
    @BindView(2131296708)
    public TextView orderCreateTimeText;
    @BindView(2131296710)
    public TextView orderStatusText;
    @BindView(R.id.user_value)
    public TextView userValueText;
    @BindView(R.id.address_value)
    public TextView addressValueText;
    @BindView(R.id.fixes_value)
    public TextView fixesValueText;
    @BindView(R.id.remark_value)
    public TextView remarkValueText;
    @BindView(R.id.head_image)
    public ImageView headImage;
    @BindView(R.id.service_n_text)
    public TextView serviceNText;
    @BindView(R.id.desc_n_text)
    public TextView descNText;
    @BindView(R.id.bottom_pay_value)
    public TextView bottomPayValue;
    @BindView(R.id.bottom_pay2_value)
    public TextView bottomPay2Value;
    @BindView(2131296810)
    public TextView sValueText;
    @BindView(R.id.s_text_value2)
    public TextView sTextValue2;
    @BindView(R.id.s_text2)
    public TextView sText2;
    @BindView(R.id.catach_order_btn)
    public TextView catchOrderBtn;
    @BindView(R.id.nv_order_btn)
    public TextView nvOrderBtn;
    @BindView(R.id.count_down_view)
    public CountdownView countDownView;
    @BindView(R.id.count_down_layout)
    public LinearLayout countDownLayout;
    @BindView(R.id.count_time_text)
    public TextView countTimeText;

    @BindView(R.id.pay_layout)
    public ConstraintLayout payLayout;
    @BindView(R.id.pay_status_text)
    public TextView payStatus;
    @BindView(R.id.call_back_layout)
    public ShadowLayout callBackLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_order_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new OrderDetailPresenter(this, new OrderNoHolder());
        presenter.init();

    }

    /**
     * Only back_img is wired to a click here, so the method takes no view argument.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When a screen opened from here returns with request and result code 200, the detail
        // screen closes too. The returned Intent is not read.
        if (requestCode == 200 && resultCode == 200) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
