/*
 * Hosts the store screen reached through the "/run/store/act" route. After inflating and binding
 * the layout, it styles the status bar and hands control to a StorePresenter paired with a new
 * StoreViewModel, which is destroyed with the activity; the back image just finishes it.
 */
package com.elnelia.domesticplatform.core.store;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import app.store.StorePresenter;
import app.store.StoreViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Route(path = "/run/store/act")
public class StoreActivity extends BaseActivity {

    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    public StorePresenter storePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_store);
        // Binding needs the layout set first, and it also attaches the back image's click handler.
        ButterKnife.bind(this);

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        storePresenter = new StorePresenter(this, new StoreViewModel());
        storePresenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with init in onCreate, so the presenter's lifetime matches this activity's.
        storePresenter.destroy();
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }
}
