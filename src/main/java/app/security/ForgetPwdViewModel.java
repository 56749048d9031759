/*
 * Holds only the chosen security question index for the forgot-password screen, and both paging
 * callbacks do nothing.
 */
package app.security;

import app.mvp.base.Paginator;

public class ForgetPwdViewModel extends Paginator {
    public int questionIndex;

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

}
