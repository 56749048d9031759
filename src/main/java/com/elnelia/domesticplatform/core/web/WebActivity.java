/*
 * Shows a web page whose address comes from the "url" intent extra, inside a WebView with a title
 * bar and a progress bar. onCreate sets a transparent status bar, moves the back image below it,
 * and configures the WebView before loading the URL, so the clients are already in place for the
 * first page. The WebViewClient shows the progress bar when a page starts and hides it when the
 * page finishes, and it keeps every link inside this WebView. The WebChromeClient copies each page
 * title into the title text. In onDestroy the WebView is destroyed after a delay rather than at
 * once.
 */
package com.elnelia.domesticplatform.core.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @description:HTML5加载页面
 */
@Route(path = "/run/web/act")
public class WebActivity extends BaseActivity {

    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)//黑色字体
                .init();
        applyStatusBarMargin();
        initWebView();
        loadIntentUrl();
    }

    /**
     * With a transparent status bar, content draws underneath it. Using the bar's height as the
     * top margin keeps the back image below the bar, and a 20dp right margin is converted to
     * pixels. The cast requires back_img's parent to be a ConstraintLayout.
     */
    public final void applyStatusBarMargin() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) backImg.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), AutoSizeUtils.dp2px(this, 20), 0);
        backImg.setLayoutParams(layoutParams);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                progressBar.setVisibility(View.GONE);
            }

            // Loading the URL in the same WebView and returning true keeps navigation here instead
            // of passing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // This only calls super. The progress bar is shown or hidden at page start and finish,
            // not updated by percentage.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each reported title replaces the previous one, so the bar shows the latest
                // page's title.
                titleText.setText(title);
            }
        });
    }

    public final void loadIntentUrl() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing extra leaves the
        // WebView blank instead of failing.
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @OnClick({R.id.back_img})
    public void onViewClicked() {
        finish();
    }

    /**
     * Turns on zoom controls, then posts WebView.destroy to run after the zoom-controls timeout
     * instead of destroying at once. Any Throwable is printed, and the finally block makes sure
     * super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            if (webView != null) {
                webView.getSettings().setBuiltInZoomControls(true);
                // This is the time in milliseconds that zoom controls stay visible, and it is used
                // directly as the delay before destroy.
                long timeout = ViewConfiguration.getZoomControlsTimeout();
                webView.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                webView.destroy();
                            }
                        },
                        timeout);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }
}
