package com.elnelia.domesticplatform.core.updatePwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import binding.support.ViewClickListener;
import binding.support.ViewBindingUtils;

import butterknife.R;
import butterknife.Unbinder;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    View view;
    view= ViewBindingUtils.findRequiredView(source, 2131296380, "field 'backImg' and method 'onViewClicked'");
    target.backImg = ViewBindingUtils.castView(view, 2131296380, "field 'backImg'", ImageView.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    TextView backText = ViewBindingUtils.findRequiredViewAsType(source, 2131296381, "field 'backText'", TextView.class);
    TextView titleText = ViewBindingUtils.findRequiredViewAsType(source, 2131296988, "field 'titleText'", TextView.class);
    TextView rightText = ViewBindingUtils.findRequiredViewAsType(source, 2131296796, "field 'rightText'", TextView.class);
    ImageView rightImage = ViewBindingUtils.findRequiredViewAsType(source, 2131296795, "field 'rightImage'", ImageView.class);
    ImageView mobileImg = ViewBindingUtils.findRequiredViewAsType(source, 2131296644, "field 'mobileImg'", ImageView.class);
    target.oldPwdEdit = ViewBindingUtils.findRequiredViewAsType(source, 2131296700, "field 'oldPwdEdit'", EditText.class);
    ViewBindingUtils.findRequiredView(source, R.id.line1, "field 'line1'");
    ImageView answerImg = ViewBindingUtils.findRequiredViewAsType(source, 2131296357, "field 'answerImg'", ImageView.class);
    target.newPwdEdit = ViewBindingUtils.findRequiredViewAsType(source, 2131296687, "field 'newPwdEdit'", EditText.class);
    ViewBindingUtils.findRequiredView(source, R.id.line3, "field 'line3'");
    ImageView pwdImg = ViewBindingUtils.findRequiredViewAsType(source, 2131296769, "field 'pwdImg'", ImageView.class);
    target.newPwd2Edit = ViewBindingUtils.findRequiredViewAsType(source, 2131296686, "field 'newPwd2Edit'", EditText.class);
    ViewBindingUtils.findRequiredView(source, 2131296604, "field 'line4'");
    view= ViewBindingUtils.findRequiredView(source, 2131296442, "field 'confirmBtn' and method 'onViewClicked'");
    TextView confirmText = ViewBindingUtils.castView(view, 2131296442, "field 'confirmBtn'", TextView.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

}
