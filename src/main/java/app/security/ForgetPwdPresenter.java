/*
 * Drives the forgot-password screen. It positions the back button below the status bar, lets the
 * user pick a security question from a popup, and submits the mobile number, question index,
 * answer and new password to the reset endpoint. The chosen index lives in the shared
 * ForgetPwdViewModel, so showQuestionPopup must set it before a submit, or the field's default of
 * 0 is sent. On success the activity is finished.
 */
package app.security;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.UserInfoBean;
import com.elnelia.domesticplatform.core.forgetPwd.ForgetPwdActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.dialog.SafeQuestPopup;

import app.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdViewModel, ForgetPwdActivity> {

    public ForgetPwdPresenter(ForgetPwdActivity forgetPwdActivity, ForgetPwdViewModel forgetPwdViewModel) {
        super(forgetPwdActivity, forgetPwdViewModel);
    }

    /**
     * Loading only adjusts the back button, and no data is fetched when the screen opens.
     */
    @Override
    public void loadData() {
        adjustBackButtonMargin();
    }

    @Override
    public void prepareLoadMore() {

    }

    /**
     * 调整返回按钮的边距
     */
    public final void adjustBackButtonMargin() {
        ConstraintLayout.LayoutParams backBtnParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        // The top margin is the status bar height, and the right margin is 20 dp converted to
        // pixels for this activity.
        backBtnParams.setMargins(0, BarUtils.getStatusBarHeight(), AutoSizeUtils.dp2px(container, 20), 0);
        container.backImg.setLayoutParams(backBtnParams);
    }

    /**
     * 提交找回密码
     */
    public final void submitResetPassword() {
        // Values are read from the edit fields at submit time and sent as typed, so an empty field
        // becomes an empty string.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", container.mobileEdit.getText().toString());
        // Appending to an empty string turns the int index into its decimal text, so 2 becomes
        // "2".
        params.put("problemId", viewModel.questionIndex + "");
        params.put("answer", container.answerEdit.getText().toString());
        params.put("password", container.pwdEdit.getText().toString());
        ResetPwdApi resetPwdApi = new ResetPwdApi(new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                finishPage();
            }

            @Override
            public void onError(Throwable e) {

            }

            // Called only from onSuccess, so the page stays open when the request fails.
            public void finishPage() {
                container.finish();
            }
        }, container, params);
        // The notice text from the response is shown as a toast.
        resetPwdApi.setOnResponseCallbackListener((sysTime, noticeContent) -> ToastUtils.showShort(noticeContent));
        // Hands the configured request to the shared HttpManager. The response listener is set
        // before this call so it is in place before the request starts.
        HttpManager.getInstance().doHttpDeal(resetPwdApi);
    }

    public void showQuestionPopup() {
        // The popup lists the safe_quest string array in order, so the position it reports is also
        // the problemId sent on submit.
        String[] questions = container.getResources().getStringArray(R.array.safe_quest);
        SafeQuestPopup safeQuestPopup = new SafeQuestPopup(container);
        safeQuestPopup.setQuestions(Arrays.asList(questions));
        safeQuestPopup.setListener(position -> {
            // Switches the question field to the default text colour once a question is chosen,
            // and stores the position for the next submit.
            container.questEdit.setTextColor(ContextCompat.getColor(container, R.color.color_default_text));
            container.questEdit.setText(questions[position]);
            viewModel.questionIndex = position;
        });
        safeQuestPopup.showPopupWindow(container.line2);
    }

    public void onSubmitClick() {
        submitResetPassword();
    }
}
