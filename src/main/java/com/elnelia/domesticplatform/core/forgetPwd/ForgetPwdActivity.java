/*
 * Password-recovery screen reached through the router path "/run/forget/pwd/act". It binds its
 * input views and gives the screen a transparent status bar with dark icons. The form logic goes
 * to a ForgetPwdPresenter, which reads the public view fields directly. The activity itself only
 * routes three clicks: back, the question popup and submit.
 */
package com.elnelia.domesticplatform.core.forgetPwd;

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

import app.security.ForgetPwdPresenter;
import app.security.ForgetPwdViewModel;

@Route(path = "/run/forget/pwd/act")
public class ForgetPwdActivity extends BaseActivity {

    /**
     * Created in onCreate after binding and released through destroy in onDestroy.
     */
    public ForgetPwdPresenter presenter;

    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.mobile_edit)
    public EditText mobileEdit;
    /**
     * A TextView rather than an EditText: the question is picked from a popup opened by tapping
     * it, not typed.
     */
    @BindView(R.id.quest_edit)
    public TextView questEdit;
    @BindView(R.id.answer_edit)
    public EditText answerEdit;
    @BindView(R.id.pwd_edit)
    public EditText pwdEdit;
    @BindView(R.id.line2)
    public View line2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind looks up the annotated views. The
        // presenter is built after binding, so the fields are already set when init runs.
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new ForgetPwdPresenter(this, new ForgetPwdViewModel());
        presenter.init();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @OnClick({R.id.back_img, R.id.quest_edit, R.id.confirm_btn})
    public void onViewClicked(View view) {
        // Each case hands the click straight to finish or the presenter; ids not listed do
        // nothing.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.quest_edit:
                presenter.showQuestionPopup();
                break;
            case R.id.confirm_btn:
                presenter.onSubmitClick();
                break;
        }
    }
}
