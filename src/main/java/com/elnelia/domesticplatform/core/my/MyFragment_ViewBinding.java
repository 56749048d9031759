/*
 * Connects MyFragment's fields to views found in the inflated layout and routes clicks on the
 * settings image to onViewClicked. unbind reverses this by clearing those fields and the listener.
 */
package com.elnelia.domesticplatform.core.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.elnelia.domesticplatform.R;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;
    /**
     * Kept so unbind can remove the click listener, which holds a reference to target.
     */
    private View settingView;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;
        View view;
        // ButterKnife's required lookup throws an IllegalStateException that quotes this
        // description if the view is absent.
        view = Utils.findRequiredView(source, R.id.setting_img, "field 'settingBtnImg' and method 'onViewClicked'");
        settingView = view;
        target.settingBtnImg = Utils.castView(view, R.id.setting_img, "field 'settingBtnImg'", ImageView.class);
        // The debouncing listener drops further clicks until its reset is posted to the main
        // thread, so a quick double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", FrameLayout.class);

    }

    @Override
    public void unbind() {
        target.settingBtnImg = null;
        target.titleLayout = null;
        target.contentView = null;
        target = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
