/*
 * About page that shows a title, moves its back button below the status bar and sends taps on four
 * views to local pages or the app market. onCreate sets the layout, binds views, makes the status
 * bar transparent with dark icons, then adjusts the back button and sets the title. The click
 * handler closes the screen, opens the bundled privacy or agreement page through the web route, or
 * opens this package in an app market.
 */
package com.elnelia.domesticplatform.core.aboutUs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import app.util.AppUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

@Route(path = "/run/about/us/act")
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.titleText)
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        // Must follow binding and the transparent status bar setup, since it reads backImg and
        // puts it below the status bar that the content now extends under.
        adjustTopMargin();
        titleText.setText("关于我们");
    }

    /**
     * 适配沉侵式后Title的位置
     */
    public final void adjustTopMargin() {
        // The cast requires the back image's parent to be a ConstraintLayout. Example: with a
        // status bar 24 px tall the top margin becomes 24 px, the right margin is 20 dp converted
        // to pixels for this screen, and left and bottom margins become 0.
        ConstraintLayout.LayoutParams backParams = (ConstraintLayout.LayoutParams) backImg.getLayoutParams();
        backParams.setMargins(0, BarUtils.getStatusBarHeight(), AutoSizeUtils.dp2px(this, 20), 0);
        backImg.setLayoutParams(backParams);
    }
    @OnClick({R.id.backImg, R.id.sctRuleLayout, R.id.scoreLayout, R.id.userRuleLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.sctRuleLayout:
                ARouter.getInstance().build("/run/web/act")
                        .withString("url", "file:///android_asset/privacy.html")
                        .navigation();
                break;
            case R.id.scoreLayout:
                AppUtils.openAppMarket(this, "com.elnelia.domesticplatform", "");
                break;
            case R.id.userRuleLayout:
                ARouter.getInstance().build("/run/web/act")
                        .withString("url", "file:///android_asset/agreement.html")
                        .navigation();
                break;
            default:
                break;
        }
    }
}
