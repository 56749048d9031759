/*
 * Binds FixDatingFragment's indicator, pager and title text from the inflated root into its public
 * fields. The constructor fails if any of these ids is missing or has another type. No listeners
 * are set, so unbind only clears the three fields and the target.
 */
package com.elnelia.domesticplatform.core.fixes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FixDatingFragment_ViewBinding implements Unbinder {
  private FixDatingFragment target;

  @UiThread
  public FixDatingFragment_ViewBinding(FixDatingFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixDatingFragment target = this.target;
    // target is set to null just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.titleNameText = null;
  }
}
