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
import com.elnelia.domesticplatform.R2;
import com.elnelia.domesticplatform.base.BaseActivity;

import app.user.password.UpdatePwdPresenter;
import app.user.password.UpdatePwdViewModel;

/**
 * @description:修改密码
 */
@Route(path = "/run/update/pwd/act")
public class UpdatePwdActivity extends BaseActivity {

    @BindView(R2.id.back_img)
    public ImageView backImg;
    @BindView(R2.id.old_pwd_edit)
    public EditText oldPwdEdit;

    @BindView(R2.id.new_pwd_edit)
    public EditText newPwdEdit;
    @BindView(R2.id.new_pwd2_edit)
    public EditText newPwd2Edit;

    public UpdatePwdPresenter updatePwdPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)//黑色字体
                .init();
        updatePwdPresenter = new UpdatePwdPresenter(this, new UpdatePwdViewModel());
        updatePwdPresenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        updatePwdPresenter.loadMore();
    }

    @OnClick({R2.id.back_img, R2.id.confirm_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_img) {
            finish();
        } else if (id == R.id.confirm_btn) {
            //验证输入框
            updatePwdPresenter.validateInput();
        }
    }
}
