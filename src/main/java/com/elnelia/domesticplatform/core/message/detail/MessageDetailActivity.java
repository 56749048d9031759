/*
 * Shows one message's detail at route /run/message/detail/act. onCreate inflates the layout, binds
 * the back image and the title and content texts, and styles the status bar. It then creates a
 * MessageDetailPresenter from this activity and a new MessageDetailViewModel, and calls init. The
 * back image finishes the screen.
 */
package com.elnelia.domesticplatform.core.message.detail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import app.message.detail.MessageDetailPresenter;
import app.message.detail.MessageDetailViewModel;

/**
 * <p>
 * 文件描述： 消息详情
 */
@Route(path = "/run/message/detail/act")
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.content_text)
    public TextView contentText;

    public MessageDetailPresenter messageDetailPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Binding happens before the presenter is built, so titleText and contentText are already
        // set when it receives this activity.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        messageDetailPresenter = new MessageDetailPresenter(this, new MessageDetailViewModel());// M和V交给P
        messageDetailPresenter.init();
    }

    /**
     * Here the presenter's destroy runs before the base class handles onDestroy, unlike the login
     * screens.
     */
    @Override
    public void onDestroy() {
        messageDetailPresenter.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }
}
