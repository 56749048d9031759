/*
 * List screen for replies, registered with the router, that plugs a ReplyListPresenter with a new
 * view model into the pull-down list base through the initData hook and calls the presenter's
 * destroy after the base onDestroy.
 */
package com.elnelia.domesticplatform.core.reply;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnelia.domesticplatform.base.PullDownListActivity;

import app.reply.ReplyListPresenter;
import app.reply.ReplyListViewModel;

@Route(path = "/run/reply/list/act")
public class ReplyListActivity extends PullDownListActivity {

    public ReplyListPresenter presenter;

    @Override
    public void initData() {
        presenter = new ReplyListPresenter(this, new ReplyListViewModel());
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
