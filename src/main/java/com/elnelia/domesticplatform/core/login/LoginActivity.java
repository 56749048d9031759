/*
 * Shows the login screen at route /run/login/act. onCreate inflates the layout, binds the views
 * and makes the status bar transparent with dark icons. It then builds a LoginPresenter from this
 * activity and a fresh LoginViewModel, and calls its init. Clicks on the form and social buttons
 * are forwarded to the presenter, the back image closes the screen, and onDestroy hands teardown
 * to the presenter. Clicks can only be delivered after onCreate returns, so the presenter exists
 * by the time any handler runs.
 */
package com.elnelia.domesticplatform.core.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import login.LoginPresenter;
import login.LoginViewModel;

@Route(path = "/run/login/act")
public class LoginActivity extends BaseActivity {

    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.mobile_edit)
    public EditText mobileEdit;
    @BindView(R.id.mobile_img)
    public ImageView mobileImg;
    @BindView(R.id.pwd_edit)
    public EditText pwdEdit;
    @BindView(R.id.regist_btn)
    public TextView registBtn;

    /**
     * Assigned once in onCreate. Every button handler except back, and onDestroy, call through it.
     */
    public LoginPresenter loginPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to follow setContentView so the ids resolve in the inflated layout. It also
        // runs before the presenter is built, so the view fields are already filled when the
        // presenter receives this activity.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // The activity acts as the view and a new view model as the model. init is called only
        // after the field is assigned.
        loginPresenter = new LoginPresenter(this, new LoginViewModel());// M和V交给P
        loginPresenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loginPresenter is always set in onCreate, so it is non-null here. Its destroy runs
        // after the base class has handled onDestroy.
        loginPresenter.destroy();
    }

    @OnClick({R.id.forget_btn, R.id.login_btn, R.id.regist_btn, R.id.wechat_btn, R.id.sina_btn})
    public void onViewClicked(View view) {
        // Dispatch is by view id. Only the five ids listed in @OnClick reach this switch, and each
        // one calls exactly one presenter method.
        switch (view.getId()) {
            case R.id.forget_btn:
                loginPresenter.onForgetPasswordClicked();
                break;
            case R.id.login_btn:
                loginPresenter.onLoginClicked();
                break;
            case R.id.regist_btn:
                loginPresenter.onRegisterClicked();
                break;
            case R.id.wechat_btn:
                loginPresenter.onWechatLoginClicked();
                break;
            case R.id.sina_btn:
                loginPresenter.onAlipayLoginClicked();
                break;
        }
    }

    /**
     * This parameterless overload is wired only to the back image, so going back never reaches the
     * presenter.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }
}
