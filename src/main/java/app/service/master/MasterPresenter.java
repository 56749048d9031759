/*
 * Drives the store screen. loadData takes the store id and a JSON store object from the intent,
 * and binds the name, image, address and a dial button. It then builds the certificate tags and a
 * three-tab pager whose fragments each get the store id. Tapping the phone icon dials directly
 * when the phone permission is held. Otherwise it requests the permission, and on a plain denial
 * shows a dialog that opens the app settings.
 */
package app.service.master;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.StoreListResult;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.MyViewPagerAdapter;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.fg.FlexBoxAdapter;
import com.elnelia.domesticplatform.core.domensticSerivce.master.MasterActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.master.fg.info.StoreInfoFragment;
import com.elnelia.domesticplatform.core.domensticSerivce.master.fg.recommend.RecommendListFragment;
import com.elnelia.domesticplatform.core.domensticSerivce.master.fg.service.MasterServiceFragment;
import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;

import app.mvp.base.BasePresenter;
import app.image.ImageLoader;
import app.util.AppUtils;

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

public class MasterPresenter extends BasePresenter<MasterViewModel,MasterActivity> {

    /**
     * Tab order must match the fragment order in setupViewPager: service list, user reviews, store
     * info. The navigator takes its tab count from this array.
     */
    public static final String[] tabTitles = new String[]{"服务列表","用户评价","商家信息"};


    public CommonDialog permissionDialog;
    public String storeId;


    public MasterPresenter(MasterActivity activity, MasterViewModel viewModel) {
        super(activity, viewModel);
    }

    @Override
    public void loadData() {
        storeId = activity.getIntent().getStringExtra("id");
        // The price text is hidden whenever this screen loads.
        activity.priceText.setVisibility(View.GONE);

        SerializationService serializationService = ARouter.getInstance().navigation(SerializationService.class);
        serializationService.init(activity);
        StoreListResult store = serializationService.parseObject(activity.getIntent().getStringExtra("obj"),StoreListResult.class);

        // When the store object is null, only an error is logged. The header stays unfilled, while
        // the back button, tags and tabs are still set up from the id.
        if(store != null) {
            viewModel.setStore(store);
            bindStoreInfo(store);
        } else {
            LogUtils.e("传递的对象为null");
        }

        setupBackButton();

        setupFlexBox();

        setupViewPager();
    }

    @Override
    public void prepareLoadMore() {

    }


    /**
     * Fills the header from the store passed in: the image goes to userHeadImage, the distance to
     * validityText and the address to distanceText. The call icon dials this store's mobile
     * number.
     */
    public final void bindStoreInfo(StoreListResult storeBean) {
        ImageLoader.loadCircleUrl(activity,storeBean.getImages(),activity.userHeadImage);
        activity.companyNameText.setText(storeBean.getName());
        activity.validityText.setText(storeBean.getDistance());
        activity.distanceText.setText(storeBean.getAddress());

        activity.mobileCallImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialPhone(storeBean.getMobile());
            }
        });

    }


    public final void setupBackButton() {
        // Needs backImg to sit in a ConstraintLayout, and pushes it down by the status-bar height.
        ConstraintLayout.LayoutParams titleParam = (ConstraintLayout.LayoutParams) activity.backImg.getLayoutParams();
        titleParam.setMargins(0,BarUtils.getStatusBarHeight(),0,0);
        activity.backImg.setLayoutParams(titleParam);
    }


    public final void setupFlexBox() {
        RecyclerView flexBox = activity.flexBox;
        // Tags flow in rows and wrap to a new line when a row is full, each stretched to the row
        // height.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexBox.setLayoutManager(flexboxLayoutManager);
        flexBox.setHasFixedSize(true);
        flexBox.setNestedScrollingEnabled(false);

        // The adapter wraps the view model's certificates list, which onLoadMore fills with two
        // fixed labels. setStore keeps nothing, so these labels do not come from the store.
        FlexBoxAdapter cateAdapter = new FlexBoxAdapter(viewModel.getCertificates());

        flexBox.setAdapter(cateAdapter);
    }

    public final void setupViewPager() {
        //0.准备数据源，采用List<Fragment>
        List<Fragment> fragments = new ArrayList<>();

        //fragment需要传参
        fragments.add(MasterServiceFragment.newInstance(storeId + ""));
        // Unlike its neighbours, this fragment gets the id without concatenation, so a missing id
        // arrives as null rather than the text "null".
        fragments.add(RecommendListFragment.newInstance(storeId));
        fragments.add(StoreInfoFragment.newInstance(storeId + ""));

        // BEHAVIOR_SET_USER_VISIBLE_HINT makes the pager report page visibility to fragments
        // through setUserVisibleHint.
        MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(activity.getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT,fragments);
        activity.viewPager.setAdapter(viewPagerAdapter);

        //1.commonNavigator
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Adjust mode spreads the three titles evenly across the navigator width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                //3.将标题添加到commonNavigator的view中去
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.theme_textColor9));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.theme_color));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each title switches the pager to its own index, and ViewPagerHelper
                        // keeps the indicator in step.
                        activity.viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //2.textView显示下面的线
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below, 40dp converted to
                // pixels, rather than matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context,R.color.theme_color));

                indicator.setRoundRadius(AutoSizeUtils.dp2px(context,2));
                indicator.setLineWidth(AutoSizeUtils.dp2px(context,40));
                indicator.setLineHeight(AutoSizeUtils.dp2px(context,5));
                return indicator;
            }
        });

        //和magicIndicator 绑定
        activity.magicIndicator.setNavigator(commonNavigator);

        //4.magicIndicator 和 viewPager 绑定
        ViewPagerHelper.bind(activity.magicIndicator,activity.viewPager);
    }


    /**
     * Dials at once if the phone permission group is held. Otherwise it asks for the permission
     * and dials from the grant callback, and the rationale hook always requests again. Only a
     * non-empty plain-denial list shows the settings dialog; when every denial is permanent,
     * nothing is shown.
     */
    public final void dialPhone(String mobile) {
        boolean granted = PermissionUtils.isGranted("PHONE");
        if(granted) { //说明已拥有权限
            AppUtils.dialPhone(activity,mobile);
        } else {
            PermissionUtils phoneRequest = PermissionUtils.permission("PHONE");
            phoneRequest.rationale((activity, shouldRequest) -> {
                LogUtils.i("rationale");
                shouldRequest.again(true);
            });
            phoneRequest.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissions) {
                    LogUtils.i("开启了权限");
                    AppUtils.dialPhone(activity,mobile);
                }

                @Override
                public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                    LogUtils.i("禁止了权限");
                    if (denied.size() > 0) {
                        // The dialog is built once and kept in a field, so later denials show the
                        // same instance.
                        if (permissionDialog == null) {
                            permissionDialog = new CommonDialog();
                            permissionDialog.create(activity);
                            permissionDialog.setTitle("提示");
                            permissionDialog.setContent("请相机与存储权限获取更多体验");
                            permissionDialog.setSingleText("去设置");
                            permissionDialog.setSingleMode(true);
                            // The dialog cannot be dismissed, and its single button opens the
                            // app's system settings page.
                            permissionDialog.setDismissible(false);
                            permissionDialog.setListener(new CommonDialog.CommonDialogListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    PermissionUtils.launchAppDetailsSettings();
                                }
                            });

                            permissionDialog.show();
                        } else {
                            permissionDialog.show();
                        }
                    }
                }
            });

            phoneRequest.request();
        }
    }




}
