/*
 * Binds StoreInfoFragment's views from the inflated root. Five ids go into the fragment's public
 * fields, while text2, text3, text4, text4_value and root_view are only fetched and dropped. The
 * layout must still hold each of those with the stated type, or the constructor throws. No
 * listeners are set here.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.master.fg.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;

public class StoreInfoFragment_ViewBinding implements Unbinder {
  private StoreInfoFragment target;

  @UiThread
  public StoreInfoFragment_ViewBinding(StoreInfoFragment target, View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.textValue = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'textValue'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text2Value = Utils.findRequiredViewAsType(source, R.id.text2_value, "field 'text2Value'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text3Value = Utils.findRequiredViewAsType(source, R.id.text3_value, "field 'text3Value'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.text4_value, "field 'text4Value'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // root_view is the id the fragment returns from getVaryTargetId, so this line requires that
    // container to be a LinearLayout.
    Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreInfoFragment target = this.target;
    // target is cleared right after this check, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.textValue = null;
    target.text2Value = null;
    target.text3Value = null;
    // Only the five fields that were assigned are cleared. The views that were fetched and dropped
    // were never stored.
    target.recyclerView = null;
  }
}
