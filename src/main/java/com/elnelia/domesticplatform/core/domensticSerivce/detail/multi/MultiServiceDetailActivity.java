/*
 * Shows the detail screen for a multi-service offer, reached through the router path below.
 * onCreate inflates the layout and lets ButterKnife fill the public view fields and attach the
 * click handler. It then styles the status bar and hands this activity and a fresh view model to a
 * presenter, which it starts. The presenter is created in onCreate and destroyed in onDestroy.
 * Back, view-all-replies and submit-order clicks all pass through onViewClicked, which either
 * finishes the screen or calls the presenter.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.detail.multi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;
import com.elnelia.domesticplatform.widget.ComRadioButton;

import app.vip.multiservice.MultiServiceDetailPresenter;
import app.vip.multiservice.MultiServiceViewModel;

@Route(path = "/run/multi/services/detail/act")
public class MultiServiceDetailActivity extends BaseActivity {
    @BindView(R.id.back_img_btn)
    public ImageView backImg; //返回
    @BindView(R.id.title_text)
    public TextView titleText; //标题名称
    @BindView(R.id.head_image)
    public ImageView headNameImage; //服务方图片
    @BindView(R.id.head_name_text)
    public TextView headNameText; //服务方呢称
    @BindView(R.id.auth_recycler)
    public RecyclerView authRecycler;  //服务方认证
    @BindView(R.id.checkAllBtn)
    public TextView checkAllBtn;
    @BindView(R.id.radio_btn_1)
    public ComRadioButton radioBtn1;
    @BindView(R.id.radio_btn_2)
    public ComRadioButton radioBtn2;
    @BindView(R.id.radio_btn_3)
    public ComRadioButton radioBtn3;
    @BindView(R.id.radio_group)
    public RadioGroup radioGroup;
    @BindView(R.id.product_recycler)
    public RecyclerView productRecycler;
    @BindView(R.id.product_reply_text)
    public TextView productReplyText;

    @BindView(R.id.product_reply_recycler)
    public RecyclerView productReplyRecycler;

    @BindView(R.id.product_reply_num_text)
    public TextView productReplyNumText;   //用户评论数量
    @BindView(R.id.product_arrow_image)
    public ImageView productArrowImage; //用户评论 查看全部箭头

    @BindView(R.id.old_price_text)
    public TextView oldPriceText;  //原价
    @BindView(R.id.count_text)
    public TextView countText;  //估算价格
    @BindView(R.id.new_price_text)
    public TextView newPriceText;  //实际价格
    /**
     * Set only in onCreate, so the click handler and onDestroy must not run before onCreate has
     * assigned it.
     */
    public MultiServiceDetailPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_service);

        // Must follow setContentView, since binding looks up each id in the inflated layout and
        // throws if a required one is missing.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // Created after binding, so every bound view field is already filled when the presenter
        // receives this activity.
        presenter = new MultiServiceDetailPresenter(this, new MultiServiceViewModel());
        presenter.init();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }


    @OnClick({R.id.back_img_btn, R.id.checkAllBtn,R.id.sub_order_btn})
    public void onViewClicked(View view) {
        // All three bound ids arrive here. Any other id matches no case and is ignored.
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.checkAllBtn:
                presenter.openReplyList();
                break;
            case R.id.sub_order_btn:
                presenter.openCreateOrder();
        }
    }

}
