/*
 * Binds cancelBtn on ServiceCateDialog$ViewHolder from the given root. contentText, confirmBtn and
 * recyclerView are also required lookups, kept only in locals, so the layout must contain all four
 * views with these types or the constructor throws.
 */
package com.elnelia.domesticplatform.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;

public class ServiceCateDialog$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ServiceCateDialog$ViewHolder_ViewBinding(ServiceCateDialog$ViewHolder target, View source) {
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    TextView contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
    TextView confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    RecyclerView recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
