/*
 * Binds the about page: stores the back image and title in the activity, checks that the other
 * listed views exist with the expected types, and routes clicks on the back image and the three
 * row layouts to onViewClicked. Each lookup throws with the field name if its view is missing or
 * has another type, so the layout must contain every id listed here, even those whose result is
 * dropped.
 */
package com.elnelia.domesticplatform.core.aboutUs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  @UiThread
  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    // One local is reused for each clickable view: found untyped first, then cast to check its
    // type, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    // DebouncingOnClickListener drops a click that arrives before its re-enable callback runs, so
    // a fast double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only checked and cast; the locals are discarded, so the activity cannot
    // reach them through this binding.
    TextView backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    TextView rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    ImageView rightImage = Utils.findRequiredViewAsType(source, R.id.rightImage, "field 'rightImage'", ImageView.class);
    ImageView logoImage = Utils.findRequiredViewAsType(source, R.id.logoImage, "field 'logoImage'", ImageView.class);
    TextView versionText = Utils.findRequiredViewAsType(source, R.id.versionText, "field 'versionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userRuleLayout, "field 'userRuleLayout' and method 'onViewClicked'");
    ConstraintLayout userRuleLayout = Utils.castView(view, R.id.userRuleLayout, "field 'userRuleLayout'", ConstraintLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Divider lookups keep only the presence check; their results are not cast or stored.
    Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.sctRuleLayout, "field 'sctRuleLayout' and method 'onViewClicked'");
    ConstraintLayout sctRuleLayout = Utils.castView(view, R.id.sctRuleLayout, "field 'sctRuleLayout'", ConstraintLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.scoreLayout, "field 'scoreLayout' and method 'onViewClicked'");
    ConstraintLayout scoreLayout = Utils.castView(view, R.id.scoreLayout, "field 'scoreLayout'", ConstraintLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Utils.findRequiredView(source, R.id.line3, "field 'line3'");
  }

  @Override
  public void unbind() {
    // No references are kept, so there is nothing to clear.
  }
}
