/*
 * Shows the saved address list, reachable by the route "/run/address/list/act". initData styles
 * the status bar, builds an AddressListPresenter over a new AddressListViewModel and calls init.
 * The presenter then lives until onDestroy and is asked to reload each time the screen comes back
 * from a stopped state. The create button opens the creation screen by route, so an address added
 * there is picked up by the reload when the user returns.
 */
package com.elnelia.domesticplatform.core.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.varyView.VaryViewActivity;

import app.address.AddressListPresenter;
import app.address.AddressListViewModel;

/**
 * 描述：
 *      地址列表
 */
@Route(path = "/run/address/list/act")
public class AddressListActivity extends VaryViewActivity {

    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.title_text)
    public TextView titleText;

    public AddressListPresenter presenter;

    @Override
    public int getVaryTargetId() {
        // The refresh layout's id is handed to the base class as its target view.
        return R.id.refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return 2131492894;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        presenter=new AddressListPresenter(this,new AddressListViewModel());
        presenter.init();

    }


    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs only on a return from a stopped state, never on first launch, so this
        // reload covers later returns only.
        presenter.loadAddresses();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is assigned in initData, so this relies on initData having run before the
        // activity is destroyed.
        presenter.onDestroy();
    }

    @OnClick({R.id.back_img, R.id.create_address_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.create_address_text:
                ARouter.getInstance().build("/run/address/create/act").navigation();
                break;
        }
    }
}
