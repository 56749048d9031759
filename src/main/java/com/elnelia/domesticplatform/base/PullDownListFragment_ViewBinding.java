/*
 * Finds recycler_view and refresh_layout in the given root view and assigns them to
 * PullDownListFragment's fields. A missing or wrongly typed view throws an error that names the
 * field.
 */
package com.elnelia.domesticplatform.base;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.domesticplatform.R;

public class PullDownListFragment_ViewBinding implements Unbinder {
    @UiThread
    public PullDownListFragment_ViewBinding(PullDownListFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * No listeners are attached here, and unbind leaves both fields set.
     */
    @Override
    public void unbind() {
    }
}
