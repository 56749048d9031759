/*
 * Drives the store check screen, where the user enters the mobile number used when applying.
 * loadData only sets up the title bar. The lookup starts when onSubmit finds a non-empty number
 * and calls checkStoreAuth. That method sends a StoreAuthRequest through HttpManager, and its
 * listener either shows the unsubmitted dialog, whose confirm button routes to the store join
 * screen, or shows a toast with the returned reason. The presenter reads and writes the container
 * activity's views directly.
 */
package app.store.check;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.domesticplatform.bean.StoreAuthInfoBean;
import com.elnelia.domesticplatform.core.store.check.StoreCheckActivity;
import com.elnelia.domesticplatform.https.ApiException;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.mvp.base.BasePresenter;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class StoreCheckPresenter extends BasePresenter<StoreCheckViewModel, StoreCheckActivity> {
    public StoreCheckPresenter(StoreCheckActivity container, StoreCheckViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        setupTitleBar();
    }

    @Override
    public void prepareLoadMore() {

    }

    public final void setupTitleBar() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                container.backImg.getLayoutParams();
        // The 20dp right margin is fixed, and the top margin is the status bar height at runtime. Any
        // change to the title bar layout has to keep these.
        params.setMargins(0, BarUtils.getStatusBarHeight(),
                AutoSizeUtils.dp2px(container, 20),
                0);
        container.backImg.setLayoutParams(params);

        /**启用右上角按钮*/
        container.rightImage.setVisibility(View.VISIBLE);
        // The right image is shown and given the same image resource that the create screen sets
        // on its hidden one.
        container.rightImage.setImageResource(2131230933);
        container.titleText.setText("商家入驻");

    }

    public final void showUnsubmittedDialog() {
        CommonDialog unFinishedDialog = new CommonDialog();
        unFinishedDialog.create(container);
        unFinishedDialog.setTitle("提示");
        unFinishedDialog.setContent("您还未提交审核");
        unFinishedDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onConfirm() {
                // Confirm navigates by route path to the store join screen. Cancel does nothing in
                // this code.
                ARouter.getInstance().build("/run/store/join/act").navigation();
            }

            @Override
            public void onCancel() {

            }

        });
        unFinishedDialog.show();
    }

    /**
     * An empty status means no record was found for the number and shows the submit prompt.
     * Otherwise the reason is shown as a toast. A null reason becomes the text "null" through the string
     * concatenation.
     */
    public final void checkStoreAuth() {
        // The anonymous listener holds this presenter, so both the success and error callbacks can
        // open the same dialog.
        HttpOnNextListener<StoreAuthInfoBean> listener = new HttpOnNextListener<StoreAuthInfoBean>() {
            @Override
            public void onSuccess(StoreAuthInfoBean authInfo) {
                // A null body is ignored, so neither the dialog nor the toast appears.
                if (authInfo != null) {
                    if (TextUtils.isEmpty(authInfo.getStatus())) {
                        //根据手机号查询无结果，弹窗提示用户提交审核资料
                        showUnsubmittedDialog();
                    } else {
                        ToastUtils.showShort(""+authInfo.getReason());

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only an ApiException with code 500 is treated like "no record" and opens the
                // submit prompt. Every other error is dropped here, and the request was built with
                // setHideErrorMsg(true).
                if(e instanceof ApiException && ((ApiException)e).getCode()==500){
                    //根据手机号查询出错，弹窗提示用户提交审核资料
                    showUnsubmittedDialog();
                }

            }
        };
        // The number is read from the field again instead of being passed in from onSubmit. If
        // this method is called directly, the text is sent unchecked.
        StoreAuthRequest api = new StoreAuthRequest(listener, container, container.mobileEdit.getText().toString());
        HttpManager.getInstance().doHttpDeal(api);
    }



    public void onSubmit() {
        String phone = container.mobileEdit.getText().toString();
        // Only an empty field is rejected. Text made only of spaces, or a malformed number, still
        // goes to the server.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写申请时的手机号码");
            return;
        }
        checkStoreAuth();
    }
}
