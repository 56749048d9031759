/*
 * Runs the change-password screen. loadData only moves the back button below the status bar.
 * validateInput checks the three fields before submitNewPassword sends the old and new passwords.
 * On success the activity closes, and any server message is shown as a toast.
 */
package app.user.password;

import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.core.updatePwd.UpdatePwdActivity;
import com.elnelia.domesticplatform.https.HttpBaseApi;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;

import app.mvp.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class UpdatePwdPresenter extends BasePresenter<UpdatePwdViewModel, UpdatePwdActivity> {

    public UpdatePwdPresenter(UpdatePwdActivity activity, UpdatePwdViewModel viewModel) {
        super(activity, viewModel);
    }

    @Override
    public void loadData() {
        adjustBackButton();
    }

    @Override
    public void prepareLoadMore() {
    }


    /**
     * 提交新密码
     */
    public final void submitNewPassword(){
        Map<String, String> mRequestMap = new HashMap<>();
        mRequestMap.put("oldPassword", container.oldPwdEdit.getText().toString());
        // When this is reached through validateInput, this field has already been required to
        // equal newPwdEdit.
        mRequestMap.put("freshPassword", container.newPwd2Edit.getText().toString());
       ChangePasswordApi changePasswordApi=new ChangePasswordApi(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The activity closes only on success; onError leaves the screen open.
                close();
            }

            @Override
            public void onError(Throwable e) {

            }

            public void close(){
              container.finish();
            }
        },container,mRequestMap);

        // Any server message for this request is shown as a toast.
        changePasswordApi.setOnResponseCallbackListener(new HttpBaseApi.OnResponseCallbackListener() {
            @Override
            public void callback(long sysTime, String msg) {
                ToastUtils.showShort(msg);
            }
        });
        HttpManager.getInstance().doHttpDeal(changePasswordApi);
    }

    /**
     * Checks stop at the first failure and show a toast. Example: old "a", new "b" and repeat "c"
     * fail the match check, and nothing is sent. An empty repeat also fails that check, because
     * the new password is non-empty by then.
     */
    public void validateInput() {
        if(TextUtils.isEmpty(container.oldPwdEdit.getText().toString())){
            ToastUtils.showShort("请输入旧密码");
            return;
        }
        if(TextUtils.isEmpty(container.newPwdEdit.getText().toString())){
            ToastUtils.showShort("请输入新密码");
            return;
        }
        if(!container.newPwdEdit.getText().toString().equals(container.newPwd2Edit.getText().toString())){
            ToastUtils.showShort("输入的两次新密码不一致，请重新输入");
            return;
        }

        // 提交新密码
        submitNewPassword();
    }

    public final void adjustBackButton() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        // The top margin equals the status bar height, and the right margin is 20dp converted to
        // pixels.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), AutoSizeUtils.dp2px(container,20), 0);
        container.backImg.setLayoutParams(layoutParams);
    }

}
