/*
 * Binds MainActivity's content container and bottom bar from the given root view; each lookup
 * throws with the field name if its id is missing or the view has another type.
 */
package com.elnelia.domesticplatform.core;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elnelia.domesticplatform.R;

public class MainActivity_ViewBinding implements Unbinder {
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", FrameLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
    // bottomView is only looked up and cast as a presence and type check; the result is not
    // stored, yet the layout must still contain it.
    FrameLayout bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // No references are kept, so there is nothing to clear.
  }
}
