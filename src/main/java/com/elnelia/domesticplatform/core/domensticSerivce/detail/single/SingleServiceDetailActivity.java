/*
 * Shows the detail screen for a single-service offer, reached through the router path below.
 * onCreate inflates the layout, binds the public view fields and click handler with ButterKnife,
 * and styles the status bar. It then creates and starts a presenter with this activity and a new
 * view model. The presenter is destroyed in onDestroy, and back, view-all-replies and submit-order
 * clicks go through onViewClicked.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.detail.single;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import app.service.detail.single.SingleServiceDetailPresenter;
import app.service.detail.single.SingleServiceDetailViewModel;

@Route(path = "/run/single/services/detail/act")
public class SingleServiceDetailActivity extends BaseActivity {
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

    @BindView(R.id.product_reply_text)
    public TextView productReplyText;
    @BindView(R.id.product_reply_recycler)
    public RecyclerView productReplyRecycler;

    @BindView(R.id.product_reply_num_text)
    public TextView productReplyNumText;   //用户评论数量
    @BindView(R.id.product_arrow_image)
    public ImageView productArrowImage; //用户评论 查看全部箭头


    @BindView(R.id.head_desc_text)
    public TextView headDescText;  //描述
    /**
     * Assigned only in onCreate. onViewClicked and onDestroy both assume it is already set.
     */
    public SingleServiceDetailPresenter presenter;
    @BindView(R.id.checkAllBtn)
    public TextView checkAllBtn;
    @BindView(R.id.product_recycler)
    public RecyclerView productRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_service);

        // Must come after setContentView, because binding throws if any required id is absent from
        // the inflated layout.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // Created once binding is done, so every bound field is populated when the presenter
        // receives the activity.
        presenter = new SingleServiceDetailPresenter(this, new SingleServiceDetailViewModel());
        presenter.init();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }



    @OnClick({R.id.back_img_btn, R.id.checkAllBtn,R.id.sub_order_btn})
    public void onViewClicked(View view) {
        // Unmatched ids match no case and do nothing.
        switch (view.getId()) {
            case R.id.back_img_btn: finish(); break;
            case R.id.checkAllBtn: presenter.openReplyList();break;
            case R.id.sub_order_btn:presenter.openOrderCreate();break;
        }
    }

}
