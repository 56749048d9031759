/*
 * Drives a two-tab booking screen hosted by FixDatingFragment. loadData offsets the title and tab
 * strip below the status bar, builds a pager of two list fragments with a MagicIndicator tab
 * strip, and subscribes to EventBus. Each time the host becomes visible, onShow calls
 * updateContent, which either refreshes both lists or, with no logged-in session, shows the empty
 * placeholder and a login prompt. A MessageWrap flagged as a fixed jump, posted by
 * FixDatingDetailPresenter after a booking is submitted, switches the pager to the second tab.
 */
package app.norritro;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.MessageWrap;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.MyViewPagerAdapter;
import com.elnelia.domesticplatform.core.fixes.FixDatingFragment;
import com.elnelia.domesticplatform.core.fixes.fg.negtive.FixesNegtiveFragment;
import com.elnelia.domesticplatform.core.fixes.fg.postive.FixesPostiveFragment;
import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import app.widget.CustomTitleView;
import app.fixes.FixDateContract;
import app.mvp.base.BasePresenter;
import app.data.UserSession;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FixDatingPresenter extends BasePresenter<FixDatingViewModel, FixDatingFragment> {

    /**
     * These hold pager pages 0 and 1. Both stay null until setupViewPager runs, which is why
     * updateContent checks them before calling lazyLoad.
     */
    public FixesNegtiveFragment negativeFragment;
    public FixesPostiveFragment positiveFragment;

    /**
     * The first showLoginDialog call creates this dialog, and later calls reuse it, so one dialog
     * instance serves the presenter's lifetime.
     */
    public CommonDialog loginDialog;

    /**
     * Tab titles in pager order. getCount returns this length (2), so the array has to stay in
     * step with the two fragments added in setupViewPager.
     */
    public static final String[] statusLabels = {"未预约", "已预约"};

    public FixDatingPresenter(FixDatingFragment container, FixDatingViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        container.varyView.showData();

        setupTitleMargin();

        // Applies the same status-bar offset as setupTitleMargin to the tab strip. The cast
        // assumes the indicator sits in a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.magicIndicator.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        container.magicIndicator.setLayoutParams(layoutParams);

        setupViewPager();

        // Registering starts delivery to onGetMessage. EventBus throws if the same subscriber
        // registers twice, so loadData must not run again unless the unregister in prepareLoadMore
        // runs in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void prepareLoadMore() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because setCurrentItem touches views. A message without the
     * fixed-jump flag is ignored, and index 1 is the second tab, the positive list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message){
        if (message.isFixedJump()) {
            container.viewPager.setCurrentItem(1);
        }
    }


    @Override
    public void onShow() {
        super.onShow();
        LogUtils.d("预约界面是否显示：" + !container.isHidden());
        // The refresh only happens while the fragment is actually shown, not merely when onShow
        // fires.
        if (!container.isHidden()) {
            updateContent();
        }
    }

    public final void updateContent() {
        // When logged in, this shows the list content, hides the standalone title used by the
        // empty state, and re-runs each page's lazyLoad so both lists fetch fresh data.
        if (UserSession.isLoggedIn()) {
            container.varyView.showData();
            container.titleNameText.setVisibility(View.GONE);

            //刷新预约的和未预约的列表数据
            if (negativeFragment != null) {
                negativeFragment.lazyLoad();
            }
            if (positiveFragment != null) {
                positiveFragment.lazyLoad();
            }
        } else {
            // When not logged in, the dialog path also switches the view to its empty state.
            showLoginDialog();
        }
    }


    /**
     * Sets the fields that updateContent refreshes to the pages the pager shows: after a recreate
     * the pager reuses the fragments the child fragment manager restored under its own tags, so
     * those are taken; otherwise both are created.
     */
    public final void setupViewPager(){
        List<Fragment> fragments = new ArrayList<>();
        Fragment restored = container.getChildFragmentManager().findFragmentByTag("android:switcher:" + container.viewPager.getId() + ":0");
        // The casts depend on the restored tag positions matching the page order built below: 0
        // holds the negative page and 1 the positive one.
        negativeFragment = restored != null ? (FixesNegtiveFragment) restored : FixesNegtiveFragment.newInstance(6);
        restored = container.getChildFragmentManager().findFragmentByTag("android:switcher:" + container.viewPager.getId() + ":1");
        positiveFragment = restored != null ? (FixesPostiveFragment) restored : FixesPostiveFragment.newInstance(1);

        // List order fixes the page index: 0 is negative and 1 is positive. This matches both the
        // tag suffixes above and the order of statusLabels.
        fragments.add(negativeFragment);
        fragments.add(positiveFragment);

        // Only the negative page gets this listener, so only that page can open the login prompt
        // through the contract.
        negativeFragment.setListener(new FixDateContract() {

            @Override
            public void onLoginRequired() {
                showLoginDialog();
            }
        });

        // With this behavior the pager reports page visibility through setUserVisibleHint. The
        // adapter uses the same child fragment manager that was searched above, which is what lets
        // restored pages be found again.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(container.getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragments);
        container.viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(container.getContext());

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return statusLabels.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index runs from 0 to getCount()-1, so statusLabels[index] stays in bounds.
                // Tapping the title selects the pager page with that same index.
                CustomTitleView simplePagerTitleView = new CustomTitleView(context);
                simplePagerTitleView.setText(statusLabels[index]);
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, 2131099709));

                simplePagerTitleView.setOnClickListener(v -> {
                    container.viewPager.setCurrentItem(index);
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 50dp width set below instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, 2131099709));
                // Sizes are given in dp and converted to pixels for the current screen.
                indicator.setRoundRadius(AutoSizeUtils.dp2px(context, 2));
                indicator.setLineWidth(AutoSizeUtils.dp2px(context, 50));
                indicator.setLineHeight(AutoSizeUtils.dp2px(context, 5));
                return indicator;
            }
        });
        container.magicIndicator.setNavigator(commonNavigator);

        //绑定三方框架的指示器与ViewPager
        ViewPagerHelper.bind(container.magicIndicator, container.viewPager);
    }

    //动态计算，适配
    public final void setupTitleMargin() {
        // Pushes the title down by the status bar height so it is not drawn underneath the status
        // bar. The cast assumes a ConstraintLayout parent.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.titleNameText.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(),0,0);
        container.titleNameText.setLayoutParams(layoutParams);
    }
    //未登录时显示占位并提示登录
    public final void showLoginDialog() {
        // Switches to the empty placeholder and shows the title that updateContent hides when
        // logged in.
        container.varyView.showEmpty();
        container.titleNameText.setVisibility(View.VISIBLE);

        // The first call creates, configures and shows the dialog, and later calls only show it
        // again.
        if (loginDialog == null) {
            loginDialog = new CommonDialog();
            loginDialog.create(container.getContext());
            loginDialog.setTitle("提示");
            loginDialog.setContent("您还没有登录");

            loginDialog.setListener(new CommonDialog.CommonDialogListener() {

                @Override
                public void onConfirm() {
                    // Opens the login screen by route path. Cancel does nothing, so the
                    // placeholder stays in place.
                    ARouter.getInstance().build("/run/login/act")
                            .navigation();
                }

                @Override
                public void onCancel() {}
            });

            loginDialog.setConfirmText("去登录");
            loginDialog.show();
        } else {
            loginDialog.show();
        }
    }

}
