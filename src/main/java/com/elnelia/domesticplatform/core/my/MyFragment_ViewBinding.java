package com.elnelia.domesticplatform.core.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.elnelia.domesticplatform.R;

/**
 * Finds MyFragment's views in source, assigns its fields and wires its click handler.
 */
public class MyFragment_ViewBinding implements Unbinder {


    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        View view;
        view = c_2.b(source, R.id.setting_img, "field 'settingBtnImg' and method 'onViewClicked'");
        target.settingBtnImg = c_2.a(view, R.id.setting_img, "field 'settingBtnImg'", ImageView.class);
        // The listener goes on the same view assigned to settingBtnImg and forwards taps to
        // onViewClicked.
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked();
            }
        });
        target.titleLayout = c_2.c(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.contentView = c_2.c(source, R.id.content_view, "field 'contentView'", FrameLayout.class);

    }

    @Override
    public void unbind() {

    }
}
