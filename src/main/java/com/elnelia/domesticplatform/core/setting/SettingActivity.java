/*
 * Settings screen that binds its rows, makes the status bar transparent with dark icons, and
 * creates a LogoutPresenter for the logout action. Navigation from here goes through the router by
 * path rather than by class, so the password and web screens are resolved at run time from their
 * registered paths. The one click handler covers back, password change, logout and the privacy
 * row.
 */
package com.elnelia.domesticplatform.core.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import app.setting.LogoutPresenter;
import app.setting.LogoutViewModel;

@Route(path = "/run/setting/act")
public class SettingActivity extends BaseActivity {

    public LogoutPresenter presenter;

    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.update_pwd_layout)
    public ConstraintLayout updatePwdLayout;
    @BindView(R.id.exit_login_btn)
    public TextView exitLoginBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);

        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        presenter = new LogoutPresenter(this, new LogoutViewModel());

        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @OnClick({R.id.back_img, R.id.update_pwd_layout,R.id.exit_login_btn,R.id.sct_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.update_pwd_layout:
                // Opens whatever activity is registered under this path; no extras are passed with
                // it.
                ARouter.getInstance()
                        .build("/run/update/pwd/act")
                        .navigation();
                break;
            case R.id.exit_login_btn:
                presenter.onLogoutClick();
                break;
            case R.id.sct_layout:
                ARouter.getInstance()
                        .build("/run/web/act")
                        .withString("url","file:///android_asset/privacy.html")
                        .navigation();
                break;
        }
    }

}
