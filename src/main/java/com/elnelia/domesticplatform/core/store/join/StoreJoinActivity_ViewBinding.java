/*
 * Wires StoreJoinActivity to its layout: the constructor finds every form view in the root view,
 * stores the ones the activity declares and attaches click listeners to the six views the activity
 * handles. Each clickable view gets its own debouncing listener that forwards to onViewClicked,
 * where the activity switches on the view id. All lookups are required, so the layout must contain
 * each id with the listed type, including rows the activity never keeps, or binding throws during
 * construction.
 */
package com.elnelia.domesticplatform.core.store.join;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.elnelia.domesticplatform.R;

public class StoreJoinActivity_ViewBinding implements Unbinder {

  /**
   * Meant for the main thread. When bound through ButterKnife.bind(Activity), source is the
   * window's decor view, and the lookups stop at the first missing view.
   */
  @UiThread
  public StoreJoinActivity_ViewBinding(StoreJoinActivity target, View source) {
    // Reused for each clickable view, so the same reference is both cast into the field and given
    // the listener.
    View view;
    // Clickable views use findRequiredView and then castView, which keeps the untyped view for the
    // listener; the message names both the field and the method for the error raised when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    // DebouncingOnClickListener shares one enabled flag across all bound views and ignores clicks
    // until a reset posted to the main thread runs, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // backText is only checked, not kept, because the activity has no field for it.
    Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.rightImage, "field 'rightImage'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.storeNameEdit = Utils.findRequiredViewAsType(source, R.id.storeNameEdit, "field 'storeNameEdit'", MaterialEditText.class);
    Utils.findRequiredViewAsType(source, R.id.storeNameLayout, "field 'storeNameLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    // The address field gets a click listener like a button; the activity's handler opens the map
    // screen for it.
    view = Utils.findRequiredView(source, R.id.storeAddressEdit, "field 'storeAddressEdit' and method 'onViewClicked'");
    target.storeAddressEdit = Utils.castView(view, R.id.storeAddressEdit, "field 'storeAddressEdit'", MaterialEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.arrow4 = Utils.findRequiredViewAsType(source, R.id.arrow4, "field 'arrow4'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.storeAddressLayout, "field 'storeAddressLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userNameEdit, "field 'userNameEdit'", MaterialEditText.class);
    target.arrow5 = Utils.findRequiredViewAsType(source, R.id.arrow5, "field 'arrow5'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.userNameLayout, "field 'userNameLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    // The mobile field is required in the layout but not stored, because StoreJoinActivity
    // declares no field for it.
    Utils.findRequiredViewAsType(source, R.id.userMobileEdit, "field 'userMobileEdit'", MaterialEditText.class);
    target.arrow6 = Utils.findRequiredViewAsType(source, R.id.arrow6, "field 'arrow6'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.userMobileLayout, "field 'userMobileLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.userCardEdit = Utils.findRequiredViewAsType(source, R.id.userCardEdit, "field 'userCardEdit'", MaterialEditText.class);
    Utils.findRequiredViewAsType(source, R.id.arrow7, "field 'arrow7'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.userCardLayout, "field 'userCardLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    // serviceEdit and payTypeEdit send their clicks through onViewClicked to
    // presenter.onServiceClick and presenter.showPayMethodDialog.
    view = Utils.findRequiredView(source, R.id.serviceEdit, "field 'serviceEdit' and method 'onViewClicked'");
    target.serviceEdit = Utils.castView(view, R.id.serviceEdit, "field 'serviceEdit'", MaterialEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.arrow8, "field 'arrow8'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.serviceLayout, "field 'serviceLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payTypeEdit, "field 'payTypeEdit' and method 'onViewClicked'");
    target.payTypeEdit = Utils.castView(view, R.id.payTypeEdit, "field 'payTypeEdit'", MaterialEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.arrow9, "field 'arrow9'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.payTypeLayout, "field 'payTypeLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text10, "field 'text10'", TextView.class);
    target.payUserEdit = Utils.findRequiredViewAsType(source, R.id.payUserEdit, "field 'payUserEdit'", MaterialEditText.class);
    Utils.findRequiredViewAsType(source, R.id.arrow10, "field 'arrow10'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.payUserLayout, "field 'payUserLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    // text21 is the only numbered label the activity keeps a reference to.
    target.text21 = Utils.findRequiredViewAsType(source, R.id.text21, "field 'text21'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    Utils.findRequiredViewAsType(source, R.id.licenseLayout, "field 'licenseLayout'", ConstraintLayout.class);
    // The confirm button's listener leads to presenter.validateAndSubmit, and debouncing keeps
    // repeated taps from reaching it twice in one pass.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The password row's views are required in the layout but not stored, so the activity reads
    // none of them through fields.
    Utils.findRequiredViewAsType(source, R.id.text12, "field 'text12'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.userPwdEdit, "field 'userPwdEdit'", MaterialEditText.class);
    Utils.findRequiredViewAsType(source, R.id.arrow12, "field 'arrow12'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.userPwdLayout, "field 'userPwdLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text14, "field 'text14'", TextView.class);
    // safeQuestionEdit is in the activity's click list, so it gets a listener here; if the two
    // lists fall out of step, the tap goes unhandled or is ignored.
    view = Utils.findRequiredView(source, R.id.safeQuestionEdit, "field 'safeQuestionEdit' and method 'onViewClicked'");
    target.safeQuestionEdit = Utils.castView(view, R.id.safeQuestionEdit, "field 'safeQuestionEdit'", MaterialEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.arrow14, "field 'arrow14'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.safeQuestionLayout, "field 'safeQuestionLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text15, "field 'text15'", TextView.class);
    // The answer field is checked but not kept.
    Utils.findRequiredViewAsType(source, R.id.safeAnswerEdit, "field 'safeAnswerEdit'", MaterialEditText.class);
    Utils.findRequiredViewAsType(source, R.id.arrow15, "field 'arrow15'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.safeAnswerLayout, "field 'safeAnswerLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text20, "field 'text20'", TextView.class);
    // storeDescEdit is stored without a listener, so it works as plain text input.
    target.storeDescEdit = Utils.findRequiredViewAsType(source, R.id.storeDescEdit, "field 'storeDescEdit'", MaterialEditText.class);
    Utils.findRequiredViewAsType(source, R.id.storeDescLayout, "field 'storeDescLayout'", ConstraintLayout.class);
  }

  /**
   * Nothing is reset here: the fields and click listeners stay in place after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
