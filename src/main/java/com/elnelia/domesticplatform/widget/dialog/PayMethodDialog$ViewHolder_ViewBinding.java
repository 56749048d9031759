/*
 * Looks up the payment dialog's views in the root by id and stores six of them on the ViewHolder:
 * the two selectable rows, their check images, the confirm button and image1. Every lookup is
 * required, so a missing id or a view of another type makes the constructor throw.
 */
package com.elnelia.domesticplatform.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;

public class PayMethodDialog$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public PayMethodDialog$ViewHolder_ViewBinding(PayMethodDialog.ViewHolder target, View source) {
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    // weChatText, image2 and aliText must exist with these types but are kept only in locals, as
    // the ViewHolder has no fields for them.
    TextView weChatText = Utils.findRequiredViewAsType(source, R.id.weChatText, "field 'weChatText'", TextView.class);
    target.weChatCheckBox = Utils.findRequiredViewAsType(source, R.id.weChatCheckBox, "field 'weChatCheckBox'", ImageView.class);
    target.weChatPay = Utils.findRequiredViewAsType(source, R.id.weChatPay, "field 'weChatPay'", ConstraintLayout.class);
    ImageView image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    TextView aliText = Utils.findRequiredViewAsType(source, R.id.aliText, "field 'aliText'", TextView.class);
    target.aliCheckBox = Utils.findRequiredViewAsType(source, R.id.aliCheckBox, "field 'aliCheckBox'", ImageView.class);
    target.aliPay = Utils.findRequiredViewAsType(source, R.id.aliPay, "field 'aliPay'", ConstraintLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
