/*
 * Gives the order evaluation screen a Paginator whose hooks do nothing.
 */
package app.reply.order;

import app.mvp.base.Paginator;

public class OrderReplyViewModel extends Paginator {
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }
}
