/*
 * Connects FixDatingDetailActivity to its layout. The constructor finds each id in the root, fills
 * the activity's public fields and attaches click listeners to back_img, text4_value and
 * pay_order_btn. Each listener passes the tapped view to onViewClicked so its switch can tell them
 * apart. Ids the activity has no field for are still fetched and dropped, so a missing or wrongly
 * typed view makes binding fail. unbind clears the fields and takes off all three listeners, and
 * it can run only once.
 */
package com.elnelia.domesticplatform.core.fixes.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;

public class FixDatingDetailActivity_ViewBinding implements Unbinder {
  private FixDatingDetailActivity target;

  /**
   * The three stored views exist only so unbind can take off the listeners set on them.
   */
  private View backImgView;

  private View payOrderBtnView;

  private View text4ValueView;

  @UiThread
  public FixDatingDetailActivity_ViewBinding(final FixDatingDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops taps that arrive before it re-arms, so one fast double tap
    // makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on, and onViewClicked switches on its id.
        target.onViewClicked(v);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.headNameImage = Utils.findRequiredViewAsType(source, R.id.head_name_image, "field 'headNameImage'", ImageView.class);
    target.headNameText = Utils.findRequiredViewAsType(source, R.id.head_name_text, "field 'headNameText'", TextView.class);
    target.headDescText = Utils.findRequiredViewAsType(source, R.id.head_desc_text, "field 'headDescText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.product_name_text, "field 'productNameText'", TextView.class);
    target.productValueText = Utils.findRequiredViewAsType(source, R.id.product_value_text, "field 'productValueText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text3Value = Utils.findRequiredViewAsType(source, R.id.text3_value, "field 'text3Value'", TextView.class);
    // Fetched with no type check, so any View with this id is accepted.
    Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text4_value, "field 'text4Value' and method 'onViewClicked'");
    // The same view fills the text4Value field and also gets a listener, so it can be shown
    // through the field and still be tapped.
    target.text4Value = Utils.castView(view, R.id.text4_value, "field 'text4Value'", TextView.class);
    text4ValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text5Value = Utils.findRequiredViewAsType(source, R.id.text5_value, "field 'text5Value'", EditText.class);
    Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.pay_order_btn, "field 'payOrderBtn' and method 'onViewClicked'");
    // The cast only checks the type. The activity has no field for this button, so only
    // payOrderBtnView and its listener keep hold of it.
    Utils.castView(view, R.id.pay_order_btn, "field 'payOrderBtn'", TextView.class);
    payOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FixDatingDetailActivity target = this.target;
    // target is cleared on the next line, so a repeat call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.headNameImage = null;
    target.headNameText = null;
    target.headDescText = null;
    target.productValueText = null;
    target.text3Value = null;
    target.text4Value = null;
    target.text5Value = null;

    // Taking off each listener drops the hold its anonymous class has on target. Each view is then
    // set to null so this binding no longer holds it.
    backImgView.setOnClickListener(null);
    backImgView = null;
    text4ValueView.setOnClickListener(null);
    text4ValueView = null;
    payOrderBtnView.setOnClickListener(null);
    payOrderBtnView = null;
  }
}
