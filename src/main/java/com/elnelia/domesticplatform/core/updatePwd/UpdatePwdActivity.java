/*
 * Runs the password-change screen. It binds the back image and three password fields, sets a
 * transparent status bar with dark icons, and passes the screen's work to a presenter that gets a
 * new view model. The presenter is created and initialised in onCreate and destroyed in onDestroy.
 * The confirm click only asks it to validate input, so checking and submitting the passwords
 * happen in the presenter, not here.
 */
package com.elnelia.domesticplatform.core.updatePwd;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import app.user.password.UpdatePwdPresenter;
import app.user.password.UpdatePwdViewModel;

/**
 * @description:修改密码
 */
@Route(path = "/run/update/pwd/act")
public class UpdatePwdActivity extends BaseActivity {

    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.oldPwdEdit)
    public EditText oldPwdEdit;

    @BindView(R.id.newPwdEdit)
    public EditText newPwdEdit;
    @BindView(R.id.newPwd2Edit)
    public EditText newPwd2Edit;

    public UpdatePwdPresenter updatePwdPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // that setContentView inflates.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)//黑色字体
                .init();
        // The presenter is built after ButterKnife.bind, so the public view fields are already
        // filled in when init runs.
        updatePwdPresenter = new UpdatePwdPresenter(this, new UpdatePwdViewModel());
        updatePwdPresenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        updatePwdPresenter.destroy();
    }

    /**
     * Both ids lead to this one handler, and the view id decides the branch: back finishes the
     * screen, confirm starts validation.
     */
    @OnClick({R.id.backImg, R.id.confirmBtn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.backImg) {
            finish();
        } else if (id == R.id.confirmBtn) {
            //验证输入框
            updatePwdPresenter.validateInput();
        }
    }
}
