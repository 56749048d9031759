/*
 * Wires a store-comments fragment to its layout: the constructor finds the RecyclerView and
 * SmartRefreshLayout in the root view and stores them on the fragment's public fields, and a
 * missing id or a wrong view type fails the bind.
 */
package com.elnelia.domesticplatform.core.store.fg.comments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.domesticplatform.R;

public class StoreCommentsFragment_ViewBinding implements Unbinder {

  @UiThread
  public StoreCommentsFragment_ViewBinding(StoreCommentsFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
