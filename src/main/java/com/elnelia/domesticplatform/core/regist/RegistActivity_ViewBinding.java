/*
 * Wires RegistActivity to its layout: ButterKnife.bind locates this class by the activity's class
 * name and calls the constructor with the view to search. Each id goes through a required lookup,
 * which throws with the given field description in its message when the view is absent, and typed
 * lookups also check the view's class. Views the activity keeps are stored in its public fields;
 * the rest land in unused locals or are not kept at all, so the layout must still contain them.
 * Every clickable view routes to the single onViewClicked handler.
 */
package com.elnelia.domesticplatform.core.regist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.elnelia.domesticplatform.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistActivity_ViewBinding implements Unbinder {
  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    // The debouncing listener ignores a click that follows another before the main thread has
    // moved on, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ImageView mobileImg = Utils.findRequiredViewAsType(source, R.id.mobile_img, "field 'mobileImg'", ImageView.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", EditText.class);
    Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    ImageView questImg = Utils.findRequiredViewAsType(source, R.id.quest_img, "field 'questImg'", ImageView.class);
    // castView checks the found view against TextView, the declared type of questEdit in the
    // activity; a mismatch makes binding throw.
    view = Utils.findRequiredView(source, R.id.quest_edit, "field 'questEdit' and method 'onViewClicked'");
    target.questEdit = Utils.castView(view, R.id.quest_edit, "field 'questEdit'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    ImageView answerImg = Utils.findRequiredViewAsType(source, R.id.answer_img, "field 'answerImg'", ImageView.class);
    target.answerEdit = Utils.findRequiredViewAsType(source, R.id.answer_edit, "field 'answerEdit'", EditText.class);
    TextView answerText = Utils.findRequiredViewAsType(source, R.id.answer_text, "field 'answerText'", TextView.class);
    Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    ImageView pwdImg = Utils.findRequiredViewAsType(source, R.id.pwd_img, "field 'pwdImg'", ImageView.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    Utils.findRequiredView(source, R.id.line_4, "field 'line4'");
    // The rule texts get click listeners but no field in the activity; their id alone lets
    // onViewClicked tell them apart.
    view = Utils.findRequiredView(source, R.id.user_rule_text, "field 'userRuleText' and method 'onViewClicked'");
    TextView userRuleText = Utils.castView(view, R.id.user_rule_text, "field 'userRuleText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secret_rule_text, "field 'secretRuleText' and method 'onViewClicked'");
    TextView secretRuleText = Utils.castView(view, R.id.secret_rule_text, "field 'secretRuleText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is reachable only through its click listener; the activity keeps no
    // reference to it.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    TextView confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ImageView nameImg = Utils.findRequiredViewAsType(source, R.id.name_img, "field 'nameImg'", ImageView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    Utils.findRequiredView(source, R.id.line_9, "field 'line9'");
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
