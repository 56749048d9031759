/*
 * Registration screen reached through the router path on the class: it binds its form views, makes
 * the status bar transparent, then hands setup and every action to a RegisterPresenter. The
 * presenter receives the activity itself, so the public view fields are how it can reach the
 * mobile, answer, password and name inputs. Clicks on the back icon, question field and confirm
 * button all arrive at one handler, which branches on the view id.
 */
package com.elnelia.domesticplatform.core.regist;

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

import app.regist.RegisterPresenter;
import app.regist.RegistViewModel;

@Route(path = "/run/regist/act")
public class RegistActivity extends BaseActivity {

    public RegisterPresenter presenter;

    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.mobile_edit)
    public EditText mobileEdit;
    @BindView(R.id.line_2)
    public View line2;
    @BindView(R.id.quest_edit)
    public TextView questEdit;
    @BindView(R.id.answer_edit)
    public EditText answerEdit;
    @BindView(R.id.pwd_edit)
    public EditText pwdEdit;
    @BindView(R.id.name_edit)
    public EditText nameEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_regist);

        // Binding fills the annotated fields before the presenter is created below, so they are
        // already set by the time init runs.
        ButterKnife.bind(this);

        // Makes the status bar transparent and draws its icons dark.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        presenter = new RegisterPresenter(this, new RegistViewModel());

        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @OnClick({R.id.back_img, R.id.quest_edit, R.id.user_rule_text, R.id.secret_rule_text, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            // The question field is a TextView, not an EditText; tapping it opens a popup through
            // the presenter instead of accepting typed text.
            case R.id.quest_edit:
                presenter.showQuestionPopup();
                break;
            case R.id.confirm_btn:
                presenter.register();
                break;
        }
    }

}
