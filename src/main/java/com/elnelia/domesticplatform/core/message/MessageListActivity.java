/*
 * Message list screen at route /run/message/list/act, built on PullDownListActivity. initData
 * creates and initialises a MessageListPresenter, and onDestroy destroys it after the base class.
 */
package com.elnelia.domesticplatform.core.message;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnelia.domesticplatform.base.PullDownListActivity;

import app.message.list.MessageListPresenter;
import app.message.list.MessageListViewModel;

/**
 * <p>
 * 文件描述： 消息列表页
 */
@Route(path = "/run/message/list/act")
public class MessageListActivity extends PullDownListActivity {

    @Override
    public void initData() {
        messageListPresenter = new MessageListPresenter(this, new MessageListViewModel());
        messageListPresenter.init();
    }

    public MessageListPresenter messageListPresenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        messageListPresenter.destroy();
    }
}
