/*
 * Home screen that keeps four tab fragments in one container and switches between them from a
 * bottom navigation bar. onCreate binds views, makes the status bar transparent with dark icons,
 * builds the tabs and starts push initialization. initNavigation collects the tabs, reusing any
 * the system restored, and showFragment shows one by index while hiding the rest, so tabs are kept
 * alive rather than replaced. A picked address name from an activity result is passed on to the
 * first tab.
 */
package com.elnelia.domesticplatform.core;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.ServicesFragment;
import com.elnelia.domesticplatform.core.fixes.FixDatingFragment;
import com.elnelia.domesticplatform.core.index.IndexFragment;
import com.elnelia.domesticplatform.core.my.MyFragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

@Route(path = "/run/main/act")
public class MainActivity extends BaseActivity {

    @BindView(R.id.contentView)
    public FrameLayout contentView;
    @BindView(R.id.bottomNavigationView)
    public BottomNavigationView bottomNavigationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        initNavigation();
        PushManager.getInstance().initialize(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i("onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("onResume");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.i("onRestart");
    }

    /**
     * Tabs in bar order; position n here is what showFragment(n) and selectPosition(n) act on, so
     * this list and the menu mapping must stay aligned: 0 index, 1 services, 2 fix dating, 3 my.
     */
    public ArrayList<Fragment> fragments;
    public IndexFragment indexFragment;
    public MyFragment myFragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address name is passed on only when both the request code and the result code are
        // 400, and only if indexFragment has been set.
        if (requestCode == 400 && resultCode == 400){
            String addressName = data.getStringExtra("addressName");
            if (indexFragment != null){
                indexFragment.updateLocation(addressName);
            }
        }
    }

    public final void initNavigation() {
        //防止图标变灰
        bottomNavigationView.setItemIconTintList(null);
        fragments = new ArrayList<>();

        // Each new instance goes through restored, so after recreation the list holds the
        // fragments already in the manager and showFragment shows or hides those instead of adding
        // duplicates.
        this.indexFragment = (IndexFragment) restored(IndexFragment.newInstance());
        fragments.add(indexFragment);
        fragments.add(restored(ServicesFragment.newInstance()));
        fragments.add(restored(FixDatingFragment.newInstance()));
        this.myFragment = (MyFragment) restored(MyFragment.newInstance());
        fragments.add(myFragment);
        //显示第一个fragment (a recreated screen keeps the tab it had, as its bar does)
        if (!indexFragment.isAdded()) showFragment(0);
        //内容切换
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_home:
                    showFragment(0);
                    break;
                case R.id.menu_classify:
                    showFragment(1);
                    break;
                case R.id.menu_shopping_cart:
                    showFragment(2);
                    break;
                case R.id.menu_me:
                    showFragment(3);
                    break;
                default:
                    break;
            }
            // Returning true lets the bar mark the tapped item as selected, even for an item with
            // no matching case.
            return true;
        });
    }

    /**
     * The tab the system restored after a recreation (FragmentUtils tags each tab with its class
     * name), or else the new one, so that no tab is added twice. Restored tabs come back added,
     * the shown one shown and the others hidden.
     */
    public final Fragment restored(Fragment tab) {
        Fragment old = getSupportFragmentManager().findFragmentByTag(tab.getClass().getName());
        return old != null ? old : tab;
    }

    /**
     * 切换Fragment
     */
    public final void showFragment(int indexCurrent) {
        // Every tab is visited: the chosen one is added to the container on first use and shown
        // afterwards, the others are hidden only if already added. Example: on a fresh start
        // showFragment(2) adds the fix dating tab and hides the index tab added at start, while
        // the services and my tabs, never added, are left alone.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == indexCurrent) {
                if (fragment.isAdded()) {
                    FragmentUtils.show(fragment);
                } else {
                    FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentView);
                }
            } else {
                if (fragment.isAdded()) {
                    FragmentUtils.hide(fragment);
                }
            }
        }
    }

    /**
     * The same position indexes both the tab list and the bar menu, so both must hold an item
     * there; the bar item is checked here so it matches a tab switched from code.
     */
    public void selectPosition(int position) {
        showFragment(position);
        bottomNavigationView.getMenu().getItem(position).setChecked(true);
    }
}
