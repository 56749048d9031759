/*
 * Shows a form of name, description and price fields on the "/run/create/service/act" route. After
 * binding the layout, it styles the status bar, paints the title bar white and builds a
 * CreateServicePresenter with a new CreateServiceViewModel. The confirm button submits through
 * that presenter, and the back image finishes the activity. The presenter is destroyed together
 * with the activity.
 */
package com.elnelia.domesticplatform.core.store.createAndUpdate;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;
import com.elnelia.domesticplatform.widget.MoneyEditText;

import app.store.create.CreateServicePresenter;
import app.store.create.CreateServiceViewModel;

@Route(path = "/run/create/service/act")
public class CreateServiceActivity extends BaseActivity {


    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.right_image)
    public ImageView rightImage;
    @BindView(R.id.name_edit)
    public EditText nameEdit;
    @BindView(R.id.desc_edit)
    public EditText descEdit;
    @BindView(R.id.price_edit)
    public MoneyEditText priceEdit;
    @BindView(R.id.confirm_btn)
    public TextView confirmBtn;


    public CreateServicePresenter createServicePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_create_service);
        ButterKnife.bind(this);
        // Here this runs after setContentView. Adjust-resize mode makes the window shrink for the
        // soft keyboard instead of being covered by it.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
                .keyboardEnable(true).keyboardMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        ).init();
        // Requires a view with id title in this layout; without one, findViewById returns null and
        // this line throws.
        findViewById(R.id.title).setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        createServicePresenter = new CreateServicePresenter(this, new CreateServiceViewModel());
        createServicePresenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        createServicePresenter.destroy();
    }

    @OnClick({R.id.back_img, R.id.confirm_btn})
    public void onViewClicked(View view) {
        // Any other id falls to default and is ignored; only back_img and confirm_btn are bound to
        // this method.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.confirm_btn:
                createServicePresenter.onSubmit();
                break;
            default:
                break;
        }
    }
}
