/*
 * Drives the settings screen's logout flow. loadData places the back image below the status bar,
 * sets the title, and shows the logout button and password row only while the session is logged
 * in. A logout click opens showLogoutDialog, whose confirm button calls logout. logout sends the
 * request through the HTTP manager. On success it wipes stored preferences except the
 * geTuiClientId value and sets isFirstRun. It then schedules LogoutRunnable to close the activity
 * after 500 ms. A cancel or a request error changes nothing.
 */
package app.setting;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.core.setting.SettingActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

import app.data.UserSession;
import app.mvp.base.BasePresenter;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LogoutPresenter extends BasePresenter<LogoutViewModel, SettingActivity> {

    public LogoutPresenter(SettingActivity target, LogoutViewModel viewModel) {
        super(target, viewModel);

    }

    @Override
    public void loadData() {
        // The top margin is the status bar height and the right margin 20dp (40px at density 2.0).
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) target.backImg.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), AutoSizeUtils.dp2px(target, 20), 0);
        target.backImg.setLayoutParams(layoutParams);
        target.titleText.setText("设置");
        // Both views follow the login state together, so a logged-out user sees neither the logout
        // button nor the password row.
        if (UserSession.isLoggedIn()) {
            target.exitLoginBtn.setVisibility(View.VISIBLE);
            target.updatePwdLayout.setVisibility(View.VISIBLE);
        } else {
            target.exitLoginBtn.setVisibility(View.GONE);
            target.updatePwdLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void prepareLoadMore() {

    }


    public final void logout() {
        LogoutApi api = new LogoutApi(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                exitLogin();
            }

            @Override
            public void onError(Throwable e) {

            }

            public void exitLogin() {
                // The value under "geTuiClientId" is read before clear() and written back under
                // the same key afterwards, so it outlives the logout. Keep this read above that
                // call.
                String geTuiClientId=SPUtils.getInstance().getString("geTuiClientId");
                LogUtils.d("退出登录前的clientId:"+ geTuiClientId);
                SPUtils.getInstance().clear();
                LogUtils.d("退出登录前的清空:"+ geTuiClientId);
                SPUtils.getInstance().put("geTuiClientId",geTuiClientId);

                //清空首次启动显示广告数据
                SPUtils.getInstance().put("isFirstRun",true);
                // Posts LogoutRunnable on the button's view to run after 500 ms. It gets this
                // presenter so it can reach the target activity.
                target.exitLoginBtn.postDelayed(new LogoutRunnable(LogoutPresenter.this), 500);

            }

        }, target);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public final void showLogoutDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.create(target);
        dialog.setTitle("提示");
        dialog.setContent("您确定要退出登录吗？");
        dialog.setCancelText("点错了");
        dialog.setConfirmText("退出");
        dialog.setListener(new CommonDialog.CommonDialogListener() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                //退出登录
                logout();
            }
        });
        dialog.show();
    }

    public void onLogoutClick() {
        showLogoutDialog();
    }


}
