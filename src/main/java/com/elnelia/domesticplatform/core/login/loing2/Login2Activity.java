/*
 * Shows a deprecated login screen at route /run/login2/act. It is driven by a LegacyLoginPresenter
 * built in onCreate with a fresh LegacyLoginViewModel and torn down in onDestroy after the base
 * class. Once attached, the window is docked to the bottom at screen width and full height. The
 * system bars are kept hidden by re-applying immersive flags whenever they change. Every finish
 * plays a fade-in paired with a stay animation. The close button finishes the screen; the
 * remaining buttons delegate to the presenter.
 */
package com.elnelia.domesticplatform.core.login.loing2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import com.blankj.utilcode.util.ScreenUtils;
import login.legacy.LegacyLoginPresenter;
import login.legacy.LegacyLoginViewModel;

@Deprecated
@Route(path = "/run/login2/act")
public class Login2Activity extends BaseActivity {

    @BindView(R.id.finish_btn)
    public ImageView finishBtn;
    @BindView(R.id.mobile_edit)
    public EditText mobileEdit;
    @BindView(R.id.pwd_edit)
    public EditText pwdEdit;
    /**
     * Set in onCreate. Every click case except close, and onDestroy, rely on it being non-null.
     */
    public LegacyLoginPresenter legacyLoginPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        // Bound right after setContentView so the layout ids exist. Unlike LoginActivity, this
        // screen does not restyle the status bar.
        ButterKnife.bind(this);
        legacyLoginPresenter = new LegacyLoginPresenter(this, new LegacyLoginViewModel());
        legacyLoginPresenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        legacyLoginPresenter.destroy();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View decorView = getWindow().getDecorView();
        // Re-apply the immersive full-screen flags whenever the system bars change
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets content extend under the status
            // bar without relaying out when the bars toggle. FULLSCREEN hides the status bar.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_FULLSCREEN;
            // With IMMERSIVE_STICKY, a swipe shows the bars briefly and they hide again without
            // clearing these flags. The listener still re-applies the flags after any visibility
            // change.
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        });
        // An attached activity window's decor view carries WindowManager.LayoutParams, which is
        // why this cast holds at this point.
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView.getLayoutParams();
        // The window sits at the bottom, fills the full height and takes the screen width.
        // updateViewLayout applies this to the attached window.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindowManager().updateViewLayout(decorView, layoutParams);
    }

    @Override
    public void finish() {
        // The transition is overridden right after super.finish so it applies to this exit. Every
        // path through finish uses it, including the close button.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.stay);
    }

    /**
     * finish_btn closes the screen here. wechat_btn goes to the presenter's onWechatLoginClicked
     * and sina_btn to its onAlipayLoginClicked.
     */
    @OnClick({R.id.finish_btn, R.id.forget_btn, R.id.login_btn, R.id.wechat_btn, R.id.sina_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_btn:
                finish();
                break;
            case R.id.forget_btn:
                legacyLoginPresenter.onForgetPasswordClicked();
                break;
            case R.id.login_btn:
                legacyLoginPresenter.onLoginClicked();
                break;
            case R.id.wechat_btn:
                legacyLoginPresenter.onWechatLoginClicked();
                break;
            case R.id.sina_btn:
                legacyLoginPresenter.onAlipayLoginClicked();
                break;
        }
    }
}
