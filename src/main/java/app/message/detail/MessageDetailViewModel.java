/*
 * Paginator subclass whose hooks do nothing; the detail screen keeps no list state.
 */
package app.message.detail;

import app.mvp.base.Paginator;

public class MessageDetailViewModel extends Paginator {

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }
}
