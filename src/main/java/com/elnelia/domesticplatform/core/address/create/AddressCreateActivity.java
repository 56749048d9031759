/*
 * Screen for entering a new address, reachable by the route "/run/address/create/act". onCreate
 * inflates the content view, binds the annotated fields, styles the status bar, and hands the
 * activity itself to an AddressEditPresenter built over a new view model. The bound view fields
 * are public and sit on the object the presenter receives. The address chooser opens the map
 * picker route, save calls presenter.onSubmit, back finishes, and onDestroy releases the
 * presenter.
 */
package com.elnelia.domesticplatform.core.address.create;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;
import com.elnelia.domesticplatform.widget.MyToggleBtn;

import app.address.edit.AddressEditPresenter;
import app.address.edit.AddressEditViewModel;

/**
 * 描述：
 *      创建地址
 */

@Route(path = "/run/address/create/act")
public class AddressCreateActivity extends BaseActivity {

    @BindView(R.id.back_text)
    public TextView backText;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.radio_btn1)
    public RadioButton radioBtn1;
    @BindView(R.id.radio_btn2)
    public RadioButton radioBtn2;
    @BindView(R.id.switch_btn)
    public MyToggleBtn switchBtn;
    @BindView(R.id.gender_group)
    public RadioGroup genderGroup;
    @BindView(R.id.address_check_text)
    public TextView addressCheckText;
    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.name_edit)
    public EditText nameEdit;
    @BindView(R.id.mobile_edit)
    public EditText mobileEdit;
    @BindView(R.id.right_text)
    public TextView rightText;
    @BindView(R.id.house_edit)
    public EditText houseEdit;

    public AddressEditPresenter presenter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492893);
        // bind must follow setContentView because it searches the inflated hierarchy.
        // presenter.init comes after both, so the fields are already set when the presenter is
        // initialised.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new AddressEditPresenter(this,new AddressEditViewModel());
        presenter.init();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is always assigned in onCreate, so it is non-null by the time destruction
        // runs.
        presenter.destroy();
    }

    @OnClick({R.id.address_check_text, R.id.save_btn, R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_check_text:
                // Opens "/run/baidu/new/map/act", a different route from the deprecated picker's
                // "/run/baidu/map/act".
                ARouter.getInstance().build("/run/baidu/new/map/act").navigation();
                break;
            case R.id.save_btn:
                // Saving is delegated wholly to presenter.onSubmit; this class reads none of the
                // inputs itself.
                presenter.onSubmit();
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

}
