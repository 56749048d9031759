package com.elnelia.domesticplatform.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import b.b.c_2;

import butterknife.Unbinder;

import com.elnelia.domesticplatform.R;

public class AgreementDialog$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public AgreementDialog$ViewHolder_ViewBinding(AgreementDialog.ViewHolder target, View source) {
    target.titleText = c_2.c(source, R.id.titleText, "field 'titleText'", TextView.class);
    // contentText is looked up but kept only in a local. The holder has no field for it, so the
    // dialog cannot set its text.
    TextView contentText = c_2.c(source, R.id.contentText, "field 'contentText'", TextView.class);
    target.cancelText = c_2.c(source, R.id.cancelText, "field 'cancelText'", TextView.class);
    target.confirmText = c_2.c(source, R.id.confirmText, "field 'confirmText'", TextView.class);
    target.singleBtn = c_2.c(source, R.id.singleBtn, "field 'singleBtn'", TextView.class);
    target.agreeText1 = c_2.c(source, R.id.agreeText1, "field 'agreeText1'", TextView.class);
    target.agreeText2 = c_2.c(source, R.id.agreeText2, "field 'agreeText2'", TextView.class);
  }
}
