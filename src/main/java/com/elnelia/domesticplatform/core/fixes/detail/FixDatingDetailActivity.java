/*
 * Detail screen opened through its router path. It shows a header, product and value rows, a
 * tappable text4_value row, an editable text5_value field and a pay_order_btn button. onCreate
 * binds the views, styles the status bar and starts a FixDatingDetailPresenter built from this
 * activity. One click handler routes taps: back closes the screen, the button calls submit, and
 * the text4_value row opens the presenter's time picker. onDestroy ends the presenter.
 */
package com.elnelia.domesticplatform.core.fixes.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import app.norritro.detail.FixDatingDetailPresenter;
import app.norritro.detail.FixDatingDetailViewModel;

@Route(path = "/run/fix/date/detail/act")
public class FixDatingDetailActivity extends BaseActivity {


    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.head_name_image)
    public ImageView headNameImage;
    @BindView(R.id.head_name_text)
    public TextView headNameText;
    @BindView(R.id.head_desc_text)
    public TextView headDescText;
    @BindView(R.id.product_value_text)
    public TextView productValueText;
    @BindView(R.id.text3_value)
    public TextView text3Value;
    @BindView(R.id.text4_value)
    public TextView text4Value;
    @BindView(R.id.text5_value)
    public EditText text5Value;


    public FixDatingDetailPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixdatingetail);
        // Has to follow setContentView, since binding looks up each id in the inflated layout.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();

        // Built after binding, so submit and showTimePicker can reach views that are already set.
        presenter = new FixDatingDetailPresenter(this, new FixDatingDetailViewModel());
        presenter.init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * These three ids must match the cases below. A clickable view added here without a case
     * reaches the switch and does nothing.
     */
    @OnClick({R.id.back_img, R.id.pay_order_btn, R.id.text4_value})
    public void onViewClicked(View view) {
        // One handler serves all three views and tells them apart by the tapped view's id.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;

            case R.id.pay_order_btn:
                presenter.submit();
                break;
            case R.id.text4_value:
                presenter.showTimePicker();
                break;
        }
    }
}
