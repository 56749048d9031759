package com.elnelia.domesticplatform.widget.wp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import b.b.c_2;

import butterknife.Unbinder;

import com.elnelia.domesticplatform.R;

public class WheelPickerView$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public WheelPickerView$ViewHolder_ViewBinding(
      WheelPickerView.ViewHolder target, View source) {
    // Fills the holder's three views from source by id. The string names the field for that
    // lookup.
    target.cancelBtn = c_2.c(source, R.id.cancel, "field 'cancelBtn'", TextView.class);
    target.confirmBtn = c_2.c(source, R.id.confirm, "field 'confirmBtn'", TextView.class);
    target.wheelView = c_2.c(source, R.id.wv_type_0, "field 'wheelView'", WheelView.class);
  }

  /**
   * Leaves the holder's fields set.
   */
  @Override
  public void unbind() {
  }
}
