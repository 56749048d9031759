/*
 * Sets up the order list screen with six pages. loadData reads the requested tab from the
 * launching intent, places the back button under the status bar and sets the title, then builds
 * the pager and its tab strip. Tapping a title changes the pager page, and ViewPagerHelper moves
 * the indicator when pages change. The pager must have its adapter before a starting page is
 * chosen, which is why setupViewPager runs before the switch.
 */
package app.order2;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.MyViewPagerAdapter;
import com.elnelia.domesticplatform.core.orderCommon.OrderListActivity;
import com.elnelia.domesticplatform.core.orderCommon.fg.OrderItemFragment;

import com.blankj.utilcode.util.BarUtils;

import app.mvp.base.BasePresenter;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderListPresenter extends BasePresenter<OrderListViewModel, OrderListActivity> {

    /**
     * Tab labels in page order; getCount reads their length, so the array must stay the same size
     * as the fragment list built in setupViewPager.
     */
    public static final String[] tabTitles = new String[]{"待付款", "待服务", "服务中", "已完成", "已取消","全部"};

    /**
     * Holds the intent's "index" extra after loadData; inside getTitleView a parameter with the
     * same name hides it, so title clicks use the tab position instead.
     */
    public int index;

    public OrderListPresenter(OrderListActivity container, OrderListViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {

        index = container.getIntent().getIntExtra("index", 0);

        setupTitleBar();
        setupViewPager();

        // Extra values 1 to 5 select page value minus one, e.g. 3 selects page 2, the third tab; 0
        // and any other value leave the pager on its current page, so the last tab cannot be
        // chosen this way.
        switch (index){
            case 0:
                break;
            case 1:
                container.viewPager.setCurrentItem(0);//待付款
                break;
            case 2:
                container.viewPager.setCurrentItem(1);//待服务
                break;
            case 3:
                container.viewPager.setCurrentItem(2);//服务中
                break;
            case 4:
                container.viewPager.setCurrentItem(3);//已完成
                break;
            case 5:
                container.viewPager.setCurrentItem(4);//已取消
                break;
        }

    }

    @Override
    public void prepareLoadMore() {

    }

    public final void setupTitleBar() {
        // The cast needs backImg's parent to be a ConstraintLayout, or a ClassCastException is
        // thrown. A top margin equal to the status bar height keeps the button below the bar, and
        // setLayoutParams is called again so the new margin is applied.
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        titleParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        container.backImg.setLayoutParams(titleParams);
        container.titleText.setText("我的订单");
    }

    public final void setupViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Each fragment receives its position as a string argument, "0" to "5", in the same order
        // as tabTitles.
        fragmentList.add(OrderItemFragment.newInstance("0"));
        fragmentList.add(OrderItemFragment.newInstance("1"));
        fragmentList.add(OrderItemFragment.newInstance("2"));
        fragmentList.add(OrderItemFragment.newInstance("3"));
        fragmentList.add(OrderItemFragment.newInstance("4"));
        fragmentList.add(OrderItemFragment.newInstance("5"));

        // The fragment list is handed to MyViewPagerAdapter with the activity's fragment manager;
        // in FragmentPagerAdapter, BEHAVIOR_SET_USER_VISIBLE_HINT is the flag under which
        // fragments get setUserVisibleHint calls when the page changes.
        final MyViewPagerAdapter tabAdapter = new MyViewPagerAdapter(container.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragmentList);
        container.viewPager.setAdapter(tabAdapter);

        final CommonNavigator commonNavigator = new CommonNavigator(container);
        // Adjust mode makes the titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.colorTitleText));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.dodgerblue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        container.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 40dp width set below instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.dodgerblue));
                indicator.setRoundRadius(AutoSizeUtils.dp2px(context, 2));
                indicator.setLineWidth(AutoSizeUtils.dp2px(context, 40));
                indicator.setLineHeight(AutoSizeUtils.dp2px(context, 5));
                return indicator;
            }
        });
        container.magicIndicator.setNavigator(commonNavigator);

        // Passes the pager's scroll and selection events to the indicator, so a swipe moves the
        // underline and changes which title is highlighted.
        ViewPagerHelper.bind(container.magicIndicator, container.viewPager);
    }
}
