/*
 * Shows a detail screen, opened through the router path on the class, with a header, contact and
 * price views, tabbed pages and a list area. onCreate inflates the layout, binds the annotated
 * views and styles the status bar. It then hands control to a MasterPresenter built from this
 * activity and a new MasterViewModel, so the presenter reaches the screen through these public
 * view fields. onDestroy ends the presenter, and tapping the back image closes the screen.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.master;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import app.service.master.MasterPresenter;
import app.service.master.MasterViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 师傅信息详情界面
 */
@Route(path = "/run/master/detail/act")
public class MasterActivity extends BaseActivity {


  @BindView(R.id.back_img)
  public ImageView backImg;
  @BindView(R.id.back_text)
  public TextView backText;
  @BindView(R.id.user_head_image)
  public ImageView userHeadImage;
  @BindView(R.id.company_name_text)
  public TextView companyNameText;
  @BindView(R.id.distance_text)
  public TextView distanceText;
  @BindView(R.id.validity_text)
  public TextView validityText;
  @BindView(R.id.mobile_call_image)
  public ImageView mobileCallImage;
  @BindView(R.id.magic_indicator)
  public MagicIndicator magicIndicator;
  @BindView(R.id.view_pager)
  public ViewPager viewPager;
  @BindView(R.id.price_text)
  public TextView priceText;
  @BindView(R.id.flexbox)
  public RecyclerView flexBox;
  public MasterPresenter presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_master);
    // Has to follow setContentView, because binding looks each annotated id up in the inflated
    // layout and fails if one is missing.
    ButterKnife.bind(this);
    ImmersionBar.with(this)
        .transparentStatusBar()  //透明状态栏，不写默认透明色
        .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
        .init();

    // Built only after binding, so every view field is already set when init runs.
    presenter = new MasterPresenter(this, new MasterViewModel());
    presenter.init();
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.destroy();
  }

  @OnClick({R.id.back_img})
  public void onViewClicked() {
    finish();
  }
}
