/*
 * Sets up the store screen's three tabs. loadData first pushes the tab indicator below the status
 * bar, then builds the view pager and navigator. The pager holds three fragments. The navigator
 * draws one title per entry in the titles array. The fragments and titles pair up by position, so
 * the two lists must change together. Tapping a title selects the page at the same index, and
 * binding the indicator to the pager keeps them in step.
 */
package app.store;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.mvp.base.BasePresenter;
import app.widget.CustomTitleView;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.MyViewPagerAdapter;
import com.elnelia.domesticplatform.core.store.StoreActivity;
import com.elnelia.domesticplatform.core.store.fg.comments.StoreCommentsFragment;
import com.elnelia.domesticplatform.core.store.fg.info.StoreInfoFragment;
import com.elnelia.domesticplatform.core.store.fg.service.ServiceFragment;

import com.blankj.utilcode.util.BarUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class StorePresenter extends BasePresenter<StoreViewModel, StoreActivity> {


    public StorePresenter(StoreActivity target, StoreViewModel viewModel) {
        super(target, viewModel);

    }

    @Override
    public void loadData() {
        initIndicator();
        initViewPager();
    }

    /**
     * Tab labels in pager order. getCount takes the tab count from this array, not from the
     * fragment list, so both must stay the same length.
     */
    public final static String[] titles={"店铺管理","店铺评价","店铺信息"};

    public final void initIndicator(){
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) target.magicIndicator.getLayoutParams();
        // Only the top margin, BarUtils.getStatusBarHeight(), is set; the other margins are zero.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        target.magicIndicator.setLayoutParams(layoutParams);
    }
    public final void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // The order here must match titles: position 0 is ServiceFragment, 1 the comments
        // fragment, 2 the info fragment.
        fragments.add(ServiceFragment.newInstance());
        fragments.add(StoreCommentsFragment.newInstance(""));
        fragments.add(StoreInfoFragment.newInstance("",""));

        // BEHAVIOR_SET_USER_VISIBLE_HINT is the FragmentPagerAdapter mode that reports page
        // visibility through setUserVisibleHint. It does not limit the current page to the RESUMED
        // state.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(target.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragments);
        target.viewPager.setAdapter(myViewPagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(target);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomTitleView titleView = new CustomTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(20);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_99));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorWhite));
                // index is final, so each title's listener keeps its own position; a tap on the
                // third title selects page 2.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.viewPager.setCurrentItem(index);
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of the title
                // width. At density 2.0 that is 80px wide and 10px high, with a 4px corner radius.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.colorWhite));
                indicator.setRoundRadius(AutoSizeUtils.dp2px(context, 2));
                indicator.setLineWidth(AutoSizeUtils.dp2px(context, 40));
                indicator.setLineHeight(AutoSizeUtils.dp2px(context, 5));
                return indicator;
            }

        });

        target.magicIndicator.setNavigator(commonNavigator);
        // Binding makes page scrolls and selections drive the navigator, so the highlighted title
        // and line follow swipes as well as taps.
        ViewPagerHelper.bind(target.magicIndicator, target.viewPager);
    }

    @Override
    public void prepareLoadMore() {

    }


}
