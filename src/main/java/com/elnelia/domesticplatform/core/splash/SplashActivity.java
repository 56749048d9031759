/*
 * Shows the launch screen. It binds the progress view and background image from the layout, makes
 * the status bar transparent with dark icons, and hands all further work to a SplashPresenter
 * built with a new SplashViewModel.
 */
package com.elnelia.domesticplatform.core.splash;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;
import com.elnelia.domesticplatform.widget.CircleTextProgressbar;

import app.splash.SplashPresenter;
import app.splash.SplashViewModel;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.circle_text_pro)
    public CircleTextProgressbar circleTextPro;
    @BindView(R.id.ad_bg_imge)
    public ImageView adBgImge;
    public SplashPresenter splashPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);
        // Must follow setContentView, because binding looks up the annotated views in the layout
        // just inflated.
        ButterKnife.bind(this);
        Intent intent = new Intent();
        // 包名
        intent.setPackage("com.elnelia.domesticplatform");
        // 需要设置点击事件处理的类所在的包名及类名
        intent.setComponent(new ComponentName("com.elnelia.domesticplatform", "com.elnelia.domesticplatform.core.getTui.GeTuiNotfActivity"));
        // 传值
        intent.putExtra("type", "1");
        intent.setAction("android.intent.action.gtpush");
        intent.toUri(Intent.URI_INTENT_SCHEME);

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // The presenter is created after binding, so the public view fields are already set when
        // it receives this activity.
        splashPresenter = new SplashPresenter(this, new SplashViewModel());
        splashPresenter.init();
    }

    /**
     * Overridden as empty without calling super, so the back key does not close the splash screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the presenter is torn down together with the activity.
        splashPresenter.destroy();
    }
}
