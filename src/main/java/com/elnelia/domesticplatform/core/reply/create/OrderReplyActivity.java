/*
 * Screen for writing a reply to an order: it binds three rating bars, a content field, a counter
 * text and a confirm button, then gives the activity to an OrderReplyPresenter, which is
 * initialised at the end of onCreate. Its own click handler acts only on the back icon, closing
 * the screen. The confirm button is bound only as a field, with no click listener from this class.
 */
package com.elnelia.domesticplatform.core.reply.create;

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

import per.wsj.library.AndRatingBar;

import app.reply.order.OrderReplyPresenter;
import app.reply.order.OrderReplyViewModel;

@Route(path = "/run/reply/create/act")
public class OrderReplyActivity extends BaseActivity {

    public OrderReplyPresenter presenter;

    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.number_text)
    public TextView numberText;
    @BindView(R.id.rating_bar_1)
    public AndRatingBar ratingBar1;
    @BindView(R.id.rating_bar_2)
    public AndRatingBar ratingBar2;
    @BindView(R.id.rating_bar_3)
    public AndRatingBar ratingBar3;
    @BindView(R.id.content_edit)
    public EditText contentEdit;
    @BindView(R.id.confirm_btn)
    public TextView confirmBtn;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_reply);
        // Binding runs before the presenter is built, so init sees the view fields already filled.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        presenter = new OrderReplyPresenter(this,new OrderReplyViewModel());

        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @OnClick({R.id.back_img, R.id.rating_bar_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon simply finishes the activity, returning to whichever screen opened it.
            case R.id.back_img:
                finish();
                break;
        }
    }

}
