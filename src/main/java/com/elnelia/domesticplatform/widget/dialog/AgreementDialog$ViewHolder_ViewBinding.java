/*
 * Looks up the agreement dialog's views in the given root by id and stores six of them on the
 * ViewHolder. Each lookup is required, so a missing view, or one of another type, makes the
 * constructor throw.
 */
package com.elnelia.domesticplatform.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;

public class AgreementDialog$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public AgreementDialog$ViewHolder_ViewBinding(AgreementDialog.ViewHolder target, View source) {
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    // contentText must exist in the layout but is held only in this local, since the ViewHolder
    // has no such field.
    TextView contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancelText, "field 'cancelText'", TextView.class);
    target.confirmText = Utils.findRequiredViewAsType(source, R.id.confirmText, "field 'confirmText'", TextView.class);
    target.singleBtn = Utils.findRequiredViewAsType(source, R.id.singleBtn, "field 'singleBtn'", TextView.class);
    target.agreeText1 = Utils.findRequiredViewAsType(source, R.id.agreeText1, "field 'agreeText1'", TextView.class);
    target.agreeText2 = Utils.findRequiredViewAsType(source, R.id.agreeText2, "field 'agreeText2'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
