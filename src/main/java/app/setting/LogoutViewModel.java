/*
 * Page model for the logout presenter; refresh and load-more do nothing.
 */
package app.setting;

import app.mvp.base.Paginator;

public class LogoutViewModel extends Paginator {

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
