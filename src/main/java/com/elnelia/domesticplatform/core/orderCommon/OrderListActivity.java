/*
 * An order list screen opened through its ARouter path. It sets the activity_order_list layout,
 * binds the title, view pager and indicator views, styles the status bar, and hands the rest to an
 * OrderListPresenter built on an OrderListViewModel. The back image finishes the activity.
 */
package com.elnelia.domesticplatform.core.orderCommon;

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

import app.order2.OrderListPresenter;
import app.order2.OrderListViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Route(path = "/run/order/list/act")
public class OrderListActivity extends BaseActivity  {


    /**
     * These fields are set when ButterKnife.bind runs in onCreate, so they are usable only after
     * that call.
     */
    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;

    public OrderListPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        // The presenter is built after binding. It gets init on create and destroy on destroy,
        // with no resume hook.
        presenter = new OrderListPresenter(this, new OrderListViewModel());
        presenter.init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the activity's own teardown.
        presenter.destroy();
    }


    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }
}
