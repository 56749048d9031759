/*
 * Looks up the cancel button, the confirm button and the wheel of a WheelPickerView.ViewHolder by
 * resource id when it is built. Each lookup is required, so a missing id or a wrong view type
 * fails at binding time.
 */
package com.elnelia.domesticplatform.widget.wp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;

public class WheelPickerView$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public WheelPickerView$ViewHolder_ViewBinding(
      WheelPickerView.ViewHolder target, View source) {
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelBtn'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirmBtn'", TextView.class);
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wv_type_0, "field 'wheelView'", WheelView.class);
  }

  /**
   * Unbinding does nothing, so the holder keeps its view references afterwards.
   */
  @Override
  public void unbind() {
  }
}
