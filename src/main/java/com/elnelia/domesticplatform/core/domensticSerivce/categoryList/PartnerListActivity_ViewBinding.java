/*
 * Assigns PartnerListActivity's views to its fields and connects the back image to onViewClicked.
 * It also requires the rightImage and rightText views to exist. Each lookup throws
 * IllegalStateException if its id is missing or its view has the wrong type.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.categoryList;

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

public class PartnerListActivity_ViewBinding implements Unbinder {
  @UiThread
  public PartnerListActivity_ViewBinding(PartnerListActivity target, View source) {
    target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    ImageView rightImage = Utils.findRequiredViewAsType(source, R.id.rightImage, "field 'rightImage'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // Looks the back image up once as a plain View, so the same instance both gets the listener
    // and is cast into the field. The description names the method too, so a failure points to
    // both.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    // The debouncing listener drops further taps until the main thread re-enables clicks, so a
    // quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    TextView rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
