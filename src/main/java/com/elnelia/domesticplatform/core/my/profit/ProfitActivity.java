/*
 * A profit screen opened by the ARouter path below. onCreate sets the activity_profit layout,
 * binds its views, makes the status bar transparent with dark icons, and hands control to a
 * ProfitPresenter built on a ProfitViewModel. The activity lifecycle then drives the presenter
 * through init, onShow, onHide and destroy, and the back image closes the screen.
 */
package com.elnelia.domesticplatform.core.my.profit;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import app.profit.ProfitPresenter;
import app.profit.ProfitViewModel;

/**
 * Callers open this screen by building the same path string with ARouter.
 */
@Route(path = "/run/profit/act")
public class ProfitActivity extends BaseActivity {


    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.month_amt_text)
    public TextView monthAmtText;
    @BindView(R.id.par_user_text)
    public TextView parUserText;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.ticker_view)
    public TextView tickerView;

    /**
     * Created in onCreate, before onResume, onPause or onDestroy can call into it.
     */
    public ProfitPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        // The presenter is built after binding so init can use the bound views.
        presenter = new ProfitPresenter(this, new ProfitViewModel());
        presenter.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onShow();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onShow in onResume and onHide here keep the presenter's activity paired with the screen
        // being visible.
        presenter.onHide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy runs after super.onDestroy, once the activity's own teardown is done.
        presenter.destroy();
    }


    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }
}
