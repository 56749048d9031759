/*
 * Paginator for the login screen, in which refresh and load-more do nothing.
 */
package login;

import app.mvp.base.Paginator;

public class LoginViewModel extends Paginator {


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

}
