/*
 * Drives the registration screen. loadData places the back button below the status bar, caches the
 * push client id under geTuiClientId, and caps the name field at 12 characters. showQuestionPopup
 * stores the picked question index in the view model, and register reads that index later.
 * register sends the form, that index and the cached client id through RegisterApi. On success it
 * calls login, which sends the same mobile and password through LoginApi, stores userId, token and
 * the user JSON, opens /run/main/act and finishes the activity.
 */
package app.regist;

import android.text.InputFilter;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.RegisterBean;
import com.elnelia.domesticplatform.bean.UserInfoBean;
import com.elnelia.domesticplatform.core.regist.RegistActivity;
import com.elnelia.domesticplatform.https.HttpBaseApi;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.dialog.SafeQuestPopup;

import app.mvp.base.BasePresenter;
import login.LoginApi;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RegisterPresenter extends BasePresenter<RegistViewModel, RegistActivity> {

    public RegisterPresenter(RegistActivity component, RegistViewModel registViewModel) {
        super(component, registViewModel);
    }


    @Override
    public void loadData() {
        initBackButton();
        // The push SDK may not have a client id yet. Only a non-empty id is written, so an id
        // stored on an earlier launch is kept rather than replaced by an empty one.
        String clientId = PushManager.getInstance().getClientid(container);
        if (!TextUtils.isEmpty(clientId)) {
            SPUtils.getInstance().put("geTuiClientId", clientId);
        }
        // LengthFilter drops any characters past 12, including pasted text.
        InputFilter[] filters = {new InputFilter.LengthFilter(12)};
        container.nameEdit.setFilters(filters);
    }

    @Override
    public void prepareLoadMore() {

    }

    public final void initBackButton() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        // The top margin equals the status bar height so the icon sits below it. The 20dp right
        // margin is converted to pixels for this activity's density.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), AutoSizeUtils.dp2px(container, 20), 0);
        container.backImg.setLayoutParams(layoutParams);

    }

    public final void login() {
        Map<String, String> param = new HashMap<>();
        param.put("password", container.pwdEdit.getText().toString());
        param.put("mobile", container.mobileEdit.getText().toString());
        param.put("equipment", "1");
        // This falls back to "" when loadData never found a client id, so the key is always
        // present in the request.
        String clientId = SPUtils.getInstance().getString("geTuiClientId", "");
        param.put("clientId", clientId);
        LoginApi api = new LoginApi(new HttpOnNextListener<UserInfoBean>() {

            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // Concatenating with "" stores the id as a String, matching the getString reads of
                // other SPUtils keys.
                SPUtils.getInstance().put("userId", "" + userInfoBean.getId());
                SPUtils.getInstance().put("token", userInfoBean.getToken());
                String userInfo = GsonUtils.toJson(userInfoBean);
                SPUtils.getInstance().put("userInfo", userInfo);
                // The activity finishes after navigation so Back does not return to the
                // registration form.
                ARouter.getInstance().build("/run/main/act").navigation();
                container.finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, param);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void register() {
        Map<String, String> param = new HashMap<>();
        param.put("name", container.nameEdit.getText().toString());
        param.put("mobile", container.mobileEdit.getText().toString());
        // This is the array index chosen in showQuestionPopup. It is sent as "-1" if the user
        // never picked a question.
        param.put("problemId", viewModel.selectedQuestionId + "");
        param.put("answer", container.answerEdit.getText().toString());
        param.put("password", container.pwdEdit.getText().toString());
        String clientId = SPUtils.getInstance().getString("geTuiClientId", "");
        param.put("clientId", clientId);
        RegisterApi api = new RegisterApi(new HttpOnNextListener<RegisterBean>() {

            @Override
            public void onSuccess(RegisterBean registerBean) {
                onRegistered();
            }

            // signs in with the new account right after registration
            public void onRegistered() {
                login();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, param);
        api.setShowProgress(true);
        // The server's message, for example a rejection reason, is shown as a toast through this
        // callback.
        api.setOnResponseCallbackListener(new HttpBaseApi.OnResponseCallbackListener() {
            @Override
            public void callback(long sysTime, String msg) {
                ToastUtils.showShort(msg);
            }
        });

        HttpManager.getInstance().doHttpDeal(api);
    }

    public void showQuestionPopup() {
        // The same array backs both the popup list and the lookup below. For example, tapping the
        // third entry stores 2, and question[2] is the text shown.
        String[] question = container.getResources().getStringArray(R.array.safety_question);
        SafeQuestPopup popup = new SafeQuestPopup(container);
        popup.setQuestions(Arrays.asList(question));
        popup.setListener((pos) -> {
            viewModel.selectedQuestionId = pos;
            container.questEdit.setText(question[pos]);
            container.questEdit.setTextColor(ContextCompat.getColor(container, R.color.colorPrimary));
        });
        popup.showPopupWindow(container.line2);
    }
}
