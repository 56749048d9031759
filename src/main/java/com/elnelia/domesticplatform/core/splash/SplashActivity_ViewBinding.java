/*
 * Wires SplashActivity's two annotated fields to their views in the given root view; it sets no
 * listeners, and unbind does nothing.
 */
package com.elnelia.domesticplatform.core.splash;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.widget.CircleTextProgressbar;

public class SplashActivity_ViewBinding implements Unbinder {
  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    // Throws if no view with this id exists or it is not of the stated type, and the message names
    // the field.
    target.circleTextPro = Utils.findRequiredViewAsType(source, R.id.circle_text_pro, "field 'circleTextPro'", CircleTextProgressbar.class);
    target.adBgImge = Utils.findRequiredViewAsType(source, R.id.ad_bg_imge, "field 'adBgImge'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
