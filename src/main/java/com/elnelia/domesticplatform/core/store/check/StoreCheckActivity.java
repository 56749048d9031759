/*
 * Runs the store check screen at route "/run/store/check/act". A StoreCheckPresenter with a new
 * StoreCheckViewModel is built after the layout is bound and is destroyed with the activity. The
 * check button submits through the presenter, the edit button opens the store join route, and the
 * back image closes the screen. The other lifecycle callbacks only log their names through
 * LogUtils2.
 */
package com.elnelia.domesticplatform.core.store.check;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import app.common.util.log.LogUtils2;
import app.store.check.StoreCheckPresenter;
import app.store.check.StoreCheckViewModel;

@Route(path = "/run/store/check/act")
public class StoreCheckActivity extends BaseActivity {


    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.right_image)
    public ImageView rightImage;
    @BindView(R.id.mobile_edit)
    public EditText mobileEdit;
    public StoreCheckPresenter storeCheckPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configured before the layout is set. With keyboard handling on and adjust-resize mode,
        // the window is resized when the soft keyboard opens instead of being covered by it.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
                .keyboardEnable(true).keyboardMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        ).init();
        setContentView(R.layout.act_store_check);
        ButterKnife.bind(this);
        storeCheckPresenter = new StoreCheckPresenter(this, new StoreCheckViewModel());
        // The presenter is created only after binding, so mobileEdit and the other bound fields
        // are set when it receives this activity.
        storeCheckPresenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        storeCheckPresenter.destroy();
    }

    @OnClick({R.id.back_img, R.id.right_image, R.id.check_btn, R.id.edit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.check_btn:
                storeCheckPresenter.onSubmit();
                break;
            case R.id.edit_btn:
                // Navigation goes through ARouter by path string, so this path must match the
                // @Route path of the join screen.
                ARouter.getInstance().build("/run/store/join/act").navigation();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils2.log("onStart");
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils2.log("onResume");

    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils2.log("onRestart");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils2.log("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils2.log("onStop");
    }
}
