/*
 * Binds StoreActivity's back image, indicator and pager from the root view and sends back-image
 * clicks to onViewClicked. Every lookup is required, so a layout missing any of these ids fails at
 * bind time.
 */
package com.elnelia.domesticplatform.core.store;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreActivity_ViewBinding implements Unbinder {
  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The line view is not stored; this call only checks that it exists.
    Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
