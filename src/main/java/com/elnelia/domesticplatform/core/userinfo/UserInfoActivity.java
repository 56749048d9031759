/*
 * Shows and edits the user's profile. It binds the avatar, nickname, gender, mobile and confirm
 * views and delegates the work to a presenter that is created in onCreate and destroyed in
 * onDestroy. Changing the avatar comes back through onActivityResult in two steps. First, a
 * Matisse picker result with request code 200 supplies a file path, which goes to the presenter's
 * startCrop. Second, the UCrop result supplies the cropped image's Uri, which goes to
 * onCropResult. This class handles only the back click itself.
 */
package com.elnelia.domesticplatform.core.userinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import app.common.util.log.LogUtils2;
import app.user.info.UserInfoPresenter;
import app.user.info.UserInfoViewModel;

import java.util.List;

/**
 * @description:用户信息
 */
@Route(path = "/run/user/info/act")
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.right_text)
    public TextView rightText;
    @BindView(R.id.user_gender_text)
    public TextView userGenderText;
    @BindView(R.id.confirm_btn)
    public TextView confirmBtn;
    @BindView(R.id.header_layout)
    public RelativeLayout headLayout;
    @BindView(R.id.gender_layout)
    public ConstraintLayout genderLayout;
    @BindView(R.id.user_head_iv)
    public ImageView userHeadImage;
    @BindView(R.id.user_nike_value)
    public EditText userNikeValue;
    @BindView(R.id.user_mobile_text)
    public EditText userMobileText;
    public UserInfoPresenter userInfoPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)//黑色字体
                .init();
        userInfoPresenter = new UserInfoPresenter(this, new UserInfoViewModel());
        userInfoPresenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        userInfoPresenter.destroy();
    }

    /**
     * right_text also reaches this method, but only back_img has a branch, so a right_text click
     * returns without doing anything.
     */
    @OnClick({R.id.back_img, R.id.right_text})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_img) {
            finish();//返回
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理选取照片返回的图片路径并进行裁剪
        if (requestCode == 200 && RESULT_OK == resultCode) {
            if (data != null) {
                // Matisse returns the list of selected file paths. Only the first is cropped, so a
                // multi-image selection keeps just one.
                List<String> path = Matisse.obtainPathResult(data);
                userInfoPresenter.startCrop(path.get(0));
            } else {
                LogUtils2.log("没有选中图片或者图片选择失败");
            }
        }
        //图片裁剪返回
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            //获取裁剪后的图片路径
            final Uri resultUri = UCrop.getOutput(data);
            userInfoPresenter.onCropResult(resultUri);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            //获取剪切错误信息
            final Throwable cropError = UCrop.getError(data);
        }
    }
}
