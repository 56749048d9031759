/*
 * Hosts the store-join form screen, which is reachable through the ARouter path below. It lays out
 * and binds the form, sets a transparent status bar with keyboard resizing, then hands control to
 * a StoreJoinPresenter. Clicks on the back button, the picker fields and the confirm button go
 * through one dispatcher, either to the presenter or to a map screen. Activity results and
 * destruction are also forwarded to the presenter.
 */
package com.elnelia.domesticplatform.core.store.join;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import app.publish.image.PublishImageViewModel;
import app.publish.image.StoreJoinPresenter;

@Route(path = "/run/store/join/act")
public class StoreJoinActivity extends BaseActivity {

    public StoreJoinPresenter presenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which looks the views up in the
        // window's content.
        setContentView(R.layout.act_store_join);
        ButterKnife.bind(this);
        // keyboardEnable with SOFT_INPUT_ADJUST_RESIZE shrinks the window when the keyboard opens,
        // so lower form fields can stay reachable.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();

        // Created after binding, so the presenter sees populated view fields when init runs.
        presenter = new StoreJoinPresenter(this, new PublishImageViewModel());
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered, leaving requestCode and resultCode to the
        // presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This id list must match both the switch below and the six listeners the binding class
     * attaches; an id with a listener but no case is silently ignored.
     */
    @OnClick({R.id.backImg, R.id.serviceEdit, R.id.payTypeEdit, R.id.storeAddressEdit, R.id.confirmBtn,R.id.safeQuestionEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.serviceEdit:
                presenter.onServiceClick();
                break;
            case R.id.payTypeEdit:
                presenter.showPayMethodDialog();
                break;
            case R.id.safeQuestionEdit:
                presenter.onSafeQuestionClick();
                break;
            case R.id.storeAddressEdit:
                // Opens the map screen by route without a request code, so this call sends no
                // result back through onActivityResult.
                ARouter.getInstance()
                        .build("/run/baidu/new/map/act")
                        .navigation();
                break;
            case R.id.confirmBtn:
                presenter.validateAndSubmit();
                break;
        }
    }

    /**
     * These fields are public because the binding class assigns them directly.
     */
    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.titleText)
    public TextView titleText;
    @BindView(R.id.rightText)
    public TextView rightText;
    @BindView(R.id.rightImage)
    public ImageView rightImage;
    @BindView(R.id.storeNameEdit)
    public MaterialEditText storeNameEdit;
    @BindView(R.id.storeAddressEdit)
    public MaterialEditText storeAddressEdit;
    @BindView(R.id.arrow4)
    public ImageView arrow4;
    @BindView(R.id. userNameEdit)
    public MaterialEditText userNameEdit;
    @BindView(R.id.arrow5)
    public ImageView arrow5;
    @BindView(R.id.arrow6)
    public ImageView arrow6;
    @BindView(R.id.userCardEdit)
    public MaterialEditText userCardEdit;
    @BindView(R.id.serviceEdit)
    public MaterialEditText serviceEdit;
    @BindView(R.id.payTypeEdit)
    public MaterialEditText payTypeEdit;
    @BindView(R.id.payUserEdit)
    public MaterialEditText payUserEdit;
    @BindView(R.id.text21)
    public TextView text21;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.confirmBtn)
    public TextView confirmBtn;
    @BindView(R.id. safeQuestionEdit)
    public MaterialEditText safeQuestionEdit;
    @BindView(R.id.storeDescEdit)
    public MaterialEditText storeDescEdit;
}
