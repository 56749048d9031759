package com.elnelia.domesticplatform.core.store.fg.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import b.b.c_2;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elnelia.domesticplatform.R;

public class ServiceFragment_ViewBinding implements Unbinder {

  @UiThread
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    target.recyclerView = c_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = c_2.c(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.serviceCreateBtn = c_2.c(source, R.id.serviceCreateBtn, "field 'serviceCreateBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
