/*
 * Fills the five TextView fields of CommonDialog.ViewHolder from the given root view by id. Each
 * lookup is required, so the layout must contain every id with a TextView there, or the
 * constructor throws.
 */
package com.elnelia.domesticplatform.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;

public class CommonDialog$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public CommonDialog$ViewHolder_ViewBinding(CommonDialog.ViewHolder target, View source) {
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancelText, "field 'cancelText'", TextView.class);
    target.confirmText = Utils.findRequiredViewAsType(source, R.id.confirmText, "field 'confirmText'", TextView.class);
    target.singleBtn = Utils.findRequiredViewAsType(source, R.id.singleBtn, "field 'singleBtn'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
