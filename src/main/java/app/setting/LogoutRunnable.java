package app.setting;

import com.elnelia.domesticplatform.core.setting.SettingActivity;

import d.c.a.b.b0;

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
        b0.m("退出登录成功");
        ((SettingActivity) listener.target).finish();
    }
}
