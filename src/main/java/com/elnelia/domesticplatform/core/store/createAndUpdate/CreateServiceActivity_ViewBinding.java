/*
 * Fills CreateServiceActivity's fields from the root view and wires back_img and confirm_btn
 * clicks to onViewClicked(View). The labels and divider lines (back_text, right_text, text, text2,
 * text3, line, line2, line3) are fetched but not stored, which only checks that they exist. Any
 * missing id or wrong type throws at bind time, naming the field.
 */
package com.elnelia.domesticplatform.core.store.createAndUpdate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.widget.MoneyEditText;

public class CreateServiceActivity_ViewBinding implements Unbinder {
  @UiThread
  public CreateServiceActivity_ViewBinding(final CreateServiceActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    // Unlike on the check screen, right_image gets no click listener here; it is only stored.
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    Utils.findRequiredView(source, R.id.line, "field 'line'");
    Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.descEdit = Utils.findRequiredViewAsType(source, R.id.desc_edit, "field 'descEdit'", EditText.class);
    Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    // Typed as the app's MoneyEditText, so the layout must declare that widget class for
    // price_edit, not a plain EditText.
    target.priceEdit = Utils.findRequiredViewAsType(source, R.id.price_edit, "field 'priceEdit'", MoneyEditText.class);
    Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    // Stored in confirmBtn as well as wired, so the activity can reach the button directly besides
    // handling its clicks.
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
