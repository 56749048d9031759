/*
 * Connects the profile layout to UserInfoActivity. Each view is fetched by id with a required
 * lookup, and the expected type is enforced. The results fill the activity's public fields.
 * back_img and right_text get debounced click listeners that forward to onViewClicked. back_text,
 * right_image and arrow are fetched but not kept, so those lookups only insist that the layout
 * contains them. The source view must already hold the inflated layout.
 */
package com.elnelia.domesticplatform.core.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.elnelia.domesticplatform.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    View view;
    // A single lookup feeds both the field and the listener. The description names both so that
    // the failure message for a missing id is clear.
    view= Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The local is discarded. The lookup only fails fast if back_text is missing or is not a
    // TextView.
    TextView backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // right_text is both stored and clickable. Its clicks go to the same onViewClicked, which
    // tells them apart by view id.
    view= Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    ImageView rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    // The class passed here must match the layout, because a typed lookup throws when the view is
    // some other class. For example, header_layout must be a RelativeLayout.
    target.userHeadImage = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadImage'", ImageView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headLayout'", RelativeLayout.class);
    target.userNikeValue = Utils.findRequiredViewAsType(source, R.id.user_nike_value, "field 'userNikeValue'", EditText.class);
    target.userGenderText = Utils.findRequiredViewAsType(source, R.id.user_gender_text, "field 'userGenderText'", TextView.class);
    ImageView arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.userMobileText = Utils.findRequiredViewAsType(source, R.id.user_mobile_text, "field 'userMobileText'", EditText.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    // gender_layout must be a ConstraintLayout for this cast to succeed.
    target.genderLayout = Utils.findRequiredViewAsType(source, R.id.gender_layout, "field 'genderLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}
