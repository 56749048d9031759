/*
 * Fills SettingActivity's bound fields when ButterKnife.bind runs, looking each id up with
 * required lookups that throw, quoting the field description, if the layout lacks the view. Four
 * views, namely the back icon, password row, privacy row and logout button, get debouncing click
 * listeners that all call onViewClicked, which then branches on the view id. The privacy row and
 * several icons and layouts are held only in locals, so the activity cannot reach them, but the
 * layout must still contain them.
 */
package com.elnelia.domesticplatform.core.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnelia.domesticplatform.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    TextView backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    ImageView rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    ImageView icon1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icon1'", ImageView.class);
    // The row is cast to ConstraintLayout, so the layout must use that type for this id or binding
    // fails.
    view = Utils.findRequiredView(source, R.id.update_pwd_layout, "field 'updatePwdLayout' and method 'onViewClicked'");
    target.updatePwdLayout = Utils.castView(view, R.id.update_pwd_layout, "field 'updatePwdLayout'", ConstraintLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ImageView icon2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icon2'", ImageView.class);
    // sctLayout is kept only in a local; its click still reaches onViewClicked, where the id
    // selects the privacy page.
    view = Utils.findRequiredView(source, R.id.sct_layout, "field 'sctLayout' and method 'onViewClicked'");
    ConstraintLayout sctLayout = Utils.castView(view, R.id.sct_layout, "field 'sctLayout'", ConstraintLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    LinearLayout allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
    // The logout button is a TextView acting as a button; its click leads to the presenter's
    // logout handler.
    view = Utils.findRequiredView(source, R.id.exit_login_btn, "field 'exitLoginBtn' and method 'onViewClicked'");
    target.exitLoginBtn = Utils.castView(view, R.id.exit_login_btn, "field 'exitLoginBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
