/*
 * Tabbed partner list screen, opened by ARouter through its route path, using a MagicIndicator
 * above a ViewPager. onCreate binds the views, makes the status bar transparent with dark icons,
 * then builds a PartnerListPresenter on a new ServicesViewModel and calls init. onDestroy destroys
 * the presenter, and tapping the back image finishes the activity.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.categoryList;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import app.services.ServicesViewModel;
import app.services.partnerlist.PartnerListPresenter;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Route(path = "/run/services/list/act")
public class PartnerListActivity extends BaseActivity {

    public PartnerListPresenter presenter;
    @BindView(R.id.backText)
    public TextView backText;
    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.titleText)
    public TextView titleText;
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_list);
        // Must come after setContentView, because the required views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Dark status-bar icons stay readable over a light background that shows through the
        // transparent bar; nothing applies until init is called.
        ImmersionBar
                .with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();


        // Built after binding, so the indicator and pager fields are set before init runs.
        presenter = new PartnerListPresenter(this,new ServicesViewModel());
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * Only the back image is wired here, so tapping backText does nothing.
     */
    @OnClick({R.id.backImg})
    public void onViewClicked() {
        finish();
    }
}
