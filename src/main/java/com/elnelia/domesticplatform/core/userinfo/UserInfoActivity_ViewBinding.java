package com.elnelia.domesticplatform.core.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.support.ViewClickListener;
import binding.support.ViewBindingUtils;

import butterknife.Unbinder;

import com.elnelia.domesticplatform.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    View view;
    view= ViewBindingUtils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = ViewBindingUtils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    TextView backText = ViewBindingUtils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.titleText = ViewBindingUtils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view= ViewBindingUtils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = ViewBindingUtils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    ImageView rightImage = ViewBindingUtils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.userHeadImage = ViewBindingUtils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadImage'", ImageView.class);
    target.headLayout = ViewBindingUtils.findRequiredViewAsType(source, R.id.header_layout, "field 'headLayout'", RelativeLayout.class);
    target.userNikeValue = ViewBindingUtils.findRequiredViewAsType(source, R.id.user_nike_value, "field 'userNikeValue'", EditText.class);
    target.userGenderText = ViewBindingUtils.findRequiredViewAsType(source, R.id.user_gender_text, "field 'userGenderText'", TextView.class);
    ImageView arrow = ViewBindingUtils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.userMobileText = ViewBindingUtils.findRequiredViewAsType(source, R.id.user_mobile_text, "field 'userMobileText'", EditText.class);
    target.confirmBtn = ViewBindingUtils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.genderLayout = ViewBindingUtils.findRequiredViewAsType(source, R.id.gender_layout, "field 'genderLayout'", ConstraintLayout.class);
  }

}
