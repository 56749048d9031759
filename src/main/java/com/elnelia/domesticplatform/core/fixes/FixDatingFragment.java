/*
 * Fragment with a title, a tab indicator and a pager, run by a FixDatingPresenter that initData
 * creates and starts. The presenter's onShow runs each time the fragment resumes and each time it
 * becomes unhidden. It therefore refreshes both when the host returns to the foreground and when a
 * show/hide switch brings the fragment forward. onDestroy ends the presenter after the base
 * teardown.
 */
package com.elnelia.domesticplatform.core.fixes;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.varyView.VaryViewFragment;

import com.blankj.utilcode.util.LogUtils;

import app.norritro.FixDatingPresenter;
import app.norritro.FixDatingViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FixDatingFragment  extends VaryViewFragment {

    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    public FixDatingPresenter presenter;

    public static FixDatingFragment newInstance() {
        return new FixDatingFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("fragment onResume ");
        // presenter must already exist at this point, so initData has to run before the first
        // resume.
        presenter.onShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible calls onShow. Hiding does nothing.
        if(!hidden) {
            presenter.onShow();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fix_dating;
    }

    @Override
    public int getVaryTargetId() {
        return R.id.root_view;
    }

    @Override
    public void initData() {

        LogUtils.i("fragment oncreateView ");
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        // The presenter is created after the status bar is styled, and it gets this fragment so it
        // can reach the bound views.
        presenter = new FixDatingPresenter(this, new FixDatingViewModel());
        presenter.init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

}
