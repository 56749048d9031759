/*
 * Final step of a successful logout: shows a short success toast, then finishes the presenter's
 * activity.
 */
package app.setting;

import com.blankj.utilcode.util.ToastUtils;

public class LogoutRunnable implements Runnable {

    public final LogoutPresenter presenter;

    public LogoutRunnable(LogoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ToastUtils.showShort("退出登录成功");
        presenter.target.finish();
    }
}
