/*
 * Wires LoginActivity's layout by hand. The constructor looks up each view by id inside source,
 * stores some of them into the activity's public fields, and attaches a debouncing click listener
 * to six views. Five of those listeners call onViewClicked(View) with the clicked view, so the
 * activity can switch on its id. The back image instead calls the parameterless onViewClicked.
 * Every lookup is a required one, so the layout must contain every id named here, including those
 * held only in locals.
 */
package com.elnelia.domesticplatform.core.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.elnelia.domesticplatform.R;

public class LoginActivity_ViewBinding implements Unbinder {

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted string names the member in that error message.
    target.mobileImg = Utils.findRequiredViewAsType(source, R.id.mobile_img, "field 'mobileImg'", ImageView.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", EditText.class);
    // A single variable is reused for each lookup that needs a listener, so the listener can be
    // attached to the raw view after the cast has checked its type.
    View view;
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    ImageView pwdImg = Utils.findRequiredViewAsType(source, R.id.pwd_img, "field 'pwdImg'", ImageView.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.forget_btn, "field 'forgetBtn' and method 'onViewClicked'");
    TextView forgetBtn = Utils.castView(view, R.id.forget_btn, "field 'forgetBtn'", TextView.class);
    // ButterKnife's debouncing listener uses a shared flag. After a click it ignores any further
    // click, on this or any other bound view, until the main thread re-enables clicks. A fast
    // double tap therefore calls the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The view passed here is the forget button itself, so its id selects the forget case in
        // LoginActivity's switch.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    TextView loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'onViewClicked'");
    // registBtn is written to the activity because it is a bound field there. The login and forget
    // buttons are only cast and kept in locals.
    target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_btn, "field 'wechatBtn' and method 'onViewClicked'");
    ImageView wechatBtn = Utils.castView(view, R.id.wechat_btn, "field 'wechatBtn'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_btn, "field 'sinaBtn' and method 'onViewClicked'");
    ImageView sinaBtn = Utils.castView(view, R.id.sina_btn, "field 'sinaBtn'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    // The back image is both stored on the activity and given a listener.
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This calls the parameterless overload, which finishes the activity without touching the
        // presenter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
