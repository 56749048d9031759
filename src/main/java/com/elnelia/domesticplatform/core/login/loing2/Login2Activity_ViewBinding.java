/*
 * Binds Login2Activity's layout by hand. The constructor resolves each id inside source, fills the
 * activity's finishBtn, mobileEdit and pwdEdit fields, and attaches a debouncing click listener to
 * five views. Every listener calls onViewClicked(View) with the clicked view, so the close button
 * goes through the same id switch as the login and social buttons. All lookups are required, so
 * the layout must provide mobile_img, line1, pwd_img and line2 as well as the clickable ids.
 */
package com.elnelia.domesticplatform.core.login.loing2;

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

public class Login2Activity_ViewBinding implements Unbinder {

  @UiThread
  public Login2Activity_ViewBinding(final Login2Activity target, View source) {
    View view;
    // The close button is resolved first and is both stored as the activity's field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", ImageView.class);
    // The shared debouncing flag drops any click that arrives before the main thread re-enables
    // clicks. A fast double tap on close therefore calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    ImageView mobileImg = Utils.findRequiredViewAsType(source, R.id.mobile_img, "field 'mobileImg'", ImageView.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", EditText.class);
    // line1 and line2 only have to exist. findRequiredView checks no type, unlike the typed
    // lookups around it.
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    ImageView pwdImg = Utils.findRequiredViewAsType(source, R.id.pwd_img, "field 'pwdImg'", ImageView.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // The login button is cast to TextView, which checks its type. Its listener passes the view on
    // so the activity picks the login case by id.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    TextView loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The forget and two image buttons below follow the same pattern. Each view gets its own
    // listener, so the order of attachment does not affect dispatch.
    view = Utils.findRequiredView(source, R.id.forget_btn, "field 'forgetBtn' and method 'onViewClicked'");
    TextView forgetBtn = Utils.castView(view, R.id.forget_btn, "field 'forgetBtn'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
