/*
 * Sets OrderListActivity's back image, title, indicator and pager fields from the source view, and
 * sends debounced clicks on the back image to onViewClicked. The other title bar views are only
 * checked to exist.
 */
package com.elnelia.domesticplatform.core.orderCommon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.elnelia.domesticplatform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public  class OrderListActivity_ViewBinding  implements Unbinder {


    @UiThread
    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        View view;
        // A missing view makes the lookup throw with this field-and-method description, so the
        // error names what was being bound.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The results are discarded; these calls only assert that the layout holds views with
        // these ids and types.
        Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImage'", ImageView.class);
        // MagicIndicator and ViewPager are cast to their library types, so the layout must declare
        // those classes or their subclasses.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

    }

    @Override
    public void unbind() {

    }
}
