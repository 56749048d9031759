/*
 * Abstract screen with a back icon, a title and a pull-to-refresh list. onCreate inflates the
 * shared layout, makes the status bar transparent with dark text, binds the views, moves the back
 * icon below the status bar and then hands off to the subclass's initData.
 */
package com.elnelia.domesticplatform.base;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.domesticplatform.R;

import com.blankj.utilcode.util.BarUtils;

/**
 * 文件描述：下拉刷新页面
 *
 */
public abstract class PullDownListActivity extends BaseActivity {

    @BindView(R.id.back_img) public ImageView backImg;
    @BindView(R.id.recycler_view) public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout) public SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_text) public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_down_list);
        ImmersionBar.with(this) .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // Binding must come after setContentView and before adjustBackImgMargin and initData,
        // because both of them read the bound fields.
        ButterKnife.bind(this);
        
        // 动态设置返回图标的位置 
        adjustBackImgMargin();
        initData();
    }

    /**
     * 初始化页面
     */
    public abstract void initData();

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * 动态设置返回图标的位置 
     */
    public final void adjustBackImgMargin() {
        // The cast assumes the back icon sits directly inside a ConstraintLayout. Setting a top
        // margin equal to the status bar height keeps the icon clear of the transparent bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) backImg.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        backImg.setLayoutParams(layoutParams);
    }
}
