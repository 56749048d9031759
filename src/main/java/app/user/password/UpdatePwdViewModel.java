/*
 * Carries no state; both paging hooks do nothing.
 */
package app.user.password;

import app.mvp.base.Paginator;

/**
 * 修改密码状态管理ViewModel
 */
public class UpdatePwdViewModel extends Paginator {

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
