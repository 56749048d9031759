/*
 * Connects the web screen's layout to WebActivity. Required lookups fill backImg, titleText,
 * webView and progressBar, while back_text, right_text and right_image are fetched only to check
 * that they exist and have the right type. The back image gets a debounced listener that calls the
 * no-argument onViewClicked.
 */
package com.elnelia.domesticplatform.core.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.elnelia.domesticplatform.R;

public class WebActivity_ViewBinding implements Unbinder {
  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    View view;
    view= Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no View, so the clicked view is not passed on, and every click simply
        // finishes the screen.
        target.onViewClicked();
      }
    });
    TextView backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    TextView rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    ImageView rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    // web_view must be a WebView in the layout, or this typed lookup throws before the activity
    // can configure it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
