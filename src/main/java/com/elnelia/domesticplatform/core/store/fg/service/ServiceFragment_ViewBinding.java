/*
 * Wires ServiceFragment's list, refresh container and create button from the inflated root view
 * into its public fields. This is what ButterKnife.bind runs from onCreateView, and each lookup
 * throws if the id is missing or holds another view type.
 */
package com.elnelia.domesticplatform.core.store.fg.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.domesticplatform.R;

public class ServiceFragment_ViewBinding implements Unbinder {

  @UiThread
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // No click listener is set on the create button here.
    target.serviceCreateBtn = Utils.findRequiredViewAsType(source, R.id.serviceCreateBtn, "field 'serviceCreateBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
