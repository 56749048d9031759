package app.setting;

import com.elnelia.domesticplatform.core.setting.SettingActivity;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Runs after a successful logout and finishes the SettingActivity held by the presenter.
 */
public class LogoutRunnable implements Runnable {

    public final LogoutPresenter listener;

    public LogoutRunnable(LogoutPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ToastUtils.showShort("退出登录成功");
        ((SettingActivity) listener.target).finish();
    }
}
