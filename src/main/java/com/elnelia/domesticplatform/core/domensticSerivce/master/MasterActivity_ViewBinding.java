/*
 * Connects MasterActivity to its layout. The constructor finds each id in the given root, puts the
 * views the activity declares into its public fields and hooks the back image to onViewClicked.
 * Some ids are looked up and the result thrown away, so the layout must still hold them with the
 * named type. unbind undoes all of this once, clearing the fields and the listener so neither side
 * keeps the other reachable. A second call throws.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.master;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MasterActivity_ViewBinding implements Unbinder {
  private MasterActivity target;

  /**
   * Kept only so unbind can take off the click listener set on it.
   */
  private View backImgView;

  @UiThread
  public MasterActivity_ViewBinding(final MasterActivity target, View source) {
    this.target = target;

    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // The result is discarded, but the call still fails if the layout has no TextView with this
    // id, so it works as a layout check.
    Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.userHeadImage = Utils.findRequiredViewAsType(source, R.id.user_head_image, "field 'userHeadImage'", ImageView.class);
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.company_name_text, "field 'companyNameText'", TextView.class);
    target.distanceText = Utils.findRequiredViewAsType(source, R.id.distance_text, "field 'distanceText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.use_num_text, "field 'useNumText'", TextView.class);
    target.validityText = Utils.findRequiredViewAsType(source, R.id.validity_text, "field 'validityText'", TextView.class);
    target.mobileCallImage = Utils.findRequiredViewAsType(source, R.id.mobile_call_image, "field 'mobileCallImage'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.master_layout, "field 'masterLayout'", ConstraintLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    // Fetched as a plain View so that one reference can be cast into the field, stored in
    // backImgView and given the listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops taps that arrive before it re-arms on the main thread, so a
    // fast double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Like the lookups above, these two only check that the views exist with the stated type. No
    // field keeps them.
    Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.user_point_text, "field 'userPointText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.flexBox = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexBox'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterActivity target = this.target;
    // target is set to null just below, so any repeat call to unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backText = null;
    target.userHeadImage = null;
    target.companyNameText = null;
    target.distanceText = null;
    target.validityText = null;
    target.mobileCallImage = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.backImg = null;
    target.priceText = null;
    target.flexBox = null;

    // Removing the listener drops the anonymous class's hold on target, so the view no longer
    // keeps the activity reachable.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
