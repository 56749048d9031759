package com.elnelia.domesticplatform.core.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import binding.support.ViewClickListener;
import binding.support.ViewBindingUtils;

import butterknife.Unbinder;

import com.elnelia.domesticplatform.R;

public class WebActivity_ViewBinding implements Unbinder {
  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    View view;
    view= ViewBindingUtils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = ViewBindingUtils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    TextView backText = ViewBindingUtils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.titleText = ViewBindingUtils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    TextView rightText = ViewBindingUtils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    ImageView rightImage = ViewBindingUtils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.webView = ViewBindingUtils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = ViewBindingUtils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

}
