/*
 * Binds the inflated VIP purchase layout to an IndexPresenter.ViewHolder2 by looking up each view
 * by resource id and storing it in the holder's public fields. Utils.findRequiredViewAsType throws
 * when an id is absent or the view has another type, and the message names the quoted field, so
 * the layout must contain every id looked up here.
 */
package com.elnelia.domesticplatform.core.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.widget.viewPager.AutofitViewPager;
import com.elnelia.domesticplatform.widget.viewPager.LinkageViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexPresenter$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * Reached through ButterKnife.bind in the ViewHolder2 constructor, on the UI thread, once the
   * layout has been inflated so that the ids can be found.
   */
  @UiThread
  public IndexPresenter$ViewHolder2_ViewBinding(IndexPresenter.ViewHolder2 target, View source) {
    target.vipText = Utils.findRequiredViewAsType(source, R.id.vip_text, "field 'vipText'", TextView.class);
    TextView view = Utils.findRequiredViewAsType(source, R.id.vip_slogan_text, "field 'vipSloganText'", TextView.class);
    target.vipImage = Utils.findRequiredViewAsType(source, R.id.vip_image, "field 'vipImage'", ImageView.class);
    target.vipBanner = Utils.findRequiredViewAsType(source, R.id.vip_banner, "field 'vipBanner'", LinkageViewPager.class);
    target.vipTipValueText = Utils.findRequiredViewAsType(source, R.id.vip_tip_value_text, "field 'vipTipValueText'", TextView.class);
    ImageView arrowUp = Utils.findRequiredViewAsType(source, R.id.arrow_up, "field 'arrowUp'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutofitViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
  }
}
