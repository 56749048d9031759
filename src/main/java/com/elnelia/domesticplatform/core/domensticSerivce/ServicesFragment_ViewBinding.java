/*
 * Assigns the services fragment's title text and its two recyclers from the given root view. It
 * also requires the line and rootView views to exist. Each lookup throws IllegalStateException if
 * its id is missing or has the wrong type, so the layout must keep all five.
 */
package com.elnelia.domesticplatform.core.domensticSerivce;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.elnelia.domesticplatform.R;

public class ServicesFragment_ViewBinding implements Unbinder {
  @UiThread
  public ServicesFragment_ViewBinding(ServicesFragment target, View source) {
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.categoryRecycler = Utils.findRequiredViewAsType(source, R.id.categoryRecycler, "field 'categoryRecycler'", RecyclerView.class);
    target.entityRecycler = Utils.findRequiredViewAsType(source, R.id.entityRecycler, "field 'entityRecycler'", RecyclerView.class);
    // rootView must be a ConstraintLayout; it has the same id that ServicesFragment returns from
    // getVaryTargetId.
    ConstraintLayout rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}
