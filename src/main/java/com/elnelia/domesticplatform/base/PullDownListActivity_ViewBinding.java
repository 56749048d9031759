/*
 * Binds PullDownListActivity's views from a root view. Each lookup throws a descriptive error if
 * the id is missing or the view has the wrong type. The back icon gets a debouncing click listener
 * that calls onViewClicked, which filters out rapid repeated taps.
 */
package com.elnelia.domesticplatform.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.domesticplatform.R;

public class PullDownListActivity_ViewBinding implements Unbinder {
    @UiThread
    public PullDownListActivity_ViewBinding(final PullDownListActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // back_text, right_text and right_image are looked up only to require that they exist. The
        // results go to locals rather than to target fields.
        TextView backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        TextView rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        ImageView rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * unbind clears nothing, so the target's fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
