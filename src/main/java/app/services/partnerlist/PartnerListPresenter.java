/*
 * Builds the partner list screen. It reads the title and serviceId extras sent by the services
 * grid, shows the title, and pushes the back button below the status bar. It then creates three
 * pages, one per sort key, inside a view pager. A MagicIndicator tab strip is bound to that pager,
 * with titles taken from SORT_TITLES in the same order as the pages.
 */
package app.services.partnerlist;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.MyViewPagerAdapter;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.PartnerListActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.fg.PartnerListFragment;

import app.mvp.base.BasePresenter;
import app.services.ServicesViewModel;

import com.blankj.utilcode.util.BarUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PartnerListPresenter extends BasePresenter<ServicesViewModel, PartnerListActivity> {

    /**
     * Tab index i selects page i, so this order must match the sort keys "1", "2", "3" passed to
     * the pages in initFragments.
     */
    private static final String[] SORT_TITLES = new String[]{"按评分", "按价格", "按距离"};


    public PartnerListPresenter(PartnerListActivity partnerListActivity, ServicesViewModel servicesViewModel) {
        super(partnerListActivity, servicesViewModel);
    }

    @Override
    public void loadData() {
        // Sent by the services screen only for items of type 2.
        String title = container.getIntent().getStringExtra("title");
        container.titleText.setText(title);
        adjustBackMargin();
        initFragments();

    }

    @Override
    public void prepareLoadMore() {

    }

    private void initFragments() {

        // The serviceId arrives as a string and is passed unchanged to every page, so all three
        // pages list partners for the same service and differ only in sort key.
        String id = container.getIntent().getStringExtra("serviceId");
        // one page per sort order: rating, price, distance
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PartnerListFragment.newInstance("1", id));
        fragments.add(PartnerListFragment.newInstance("2", id));
        fragments.add(PartnerListFragment.newInstance("3", id));
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older paging behaviour, in which pages learn
        // when they are visible through setUserVisibleHint.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(container.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragments);
        container.viewPager.setAdapter(myViewPagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(container);
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from SORT_TITLES (three) and must equal the number of fragments
                // added above, or the tabs and pages fall out of step.
                return SORT_TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(SORT_TITLES[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.c3));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title, so each tap switches the pager to its own
                        // page. The bind call at the end then moves the indicator.
                        container.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the line width at the value set below rather than following
                // the text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.blue));
                // Sizes are given in dp and converted to pixels for the current screen density.
                indicator.setRoundRadius(AutoSizeUtils.dp2px(context, 2));
                indicator.setLineWidth(AutoSizeUtils.dp2px(context, 40));
                indicator.setLineHeight(AutoSizeUtils.dp2px(context, 5));
                return indicator;
            }
        });
        container.magicIndicator.setNavigator(commonNavigator);
        // Forwards page scroll and selection from the pager to the indicator. The other direction,
        // tab to page, comes from the title click listeners.
        ViewPagerHelper.bind(container.magicIndicator, container.viewPager);
    }

    private void adjustBackMargin() {

        // The cast requires the back image's parent to be a ConstraintLayout. The top margin
        // becomes the status bar height, and the other margins are set to zero.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        params.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        container.backImg.setLayoutParams(params);

    }

}
