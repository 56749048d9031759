/*
 * Looks up the list screen's views in the given root view and stores the back image, title text
 * and recycler view on the activity's fields. The back image and the create-address text each get
 * a debouncing click listener that forwards to the activity's onViewClicked, which tells them
 * apart by view id. The other views are looked up and type-checked the same way, but their
 * references are not kept.
 */
package com.elnelia.domesticplatform.core.address;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.domesticplatform.R;

/**
 * 描述：
 *      地址列表
 */
public class AddressListActivity_ViewBinding implements Unbinder {
    @UiThread
    public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
        View view;
        // The assignment inside the call keeps the raw view in the `view` local, so the listener
        // below attaches to it. castView then checks that it is an ImageView.
        target.backImg = Utils.castView(view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'"),
                R.id.back_img, "field 'backImg'", ImageView.class);
        // A debouncing listener ignores a click that arrives right after another, so a double tap
        // cannot run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        // Required lookups throw when the id is missing from the layout, even though these locals
        // are dropped when the constructor ends.
        TextView backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        TextView rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        ImageView rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        FrameLayout empView = Utils.findRequiredViewAsType(source, R.id.empView, "field 'empView'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        SmartRefreshLayout refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // `view` is reassigned here, so the following listener attaches to the create-address text
        // and not to the back image.
        TextView createAddressText = Utils.castView(view = Utils.findRequiredView(source, R.id.create_address_text, "field 'createAddressText' and method 'onViewClicked'"),
                R.id.create_address_text, "field 'createAddressText'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
