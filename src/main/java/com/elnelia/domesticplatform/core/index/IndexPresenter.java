/*
 * Drives the home screen of IndexFragment. It wires the top banner, the service grid and a
 * location helper, then fills them from network requests whose results land in HomeViewModel
 * lists. The VIP area is rebuilt on each load. A logged-in member whose vip type is set and is not
 * "1" sees a card view, and everyone else gets a purchase view built from the service periods,
 * where card images and per-period item grids sit in two ViewPagers linked to each other. Location
 * work checks GPS, then the permission, and shows reusable dialogs that lead to system settings.
 */
package com.elnelia.domesticplatform.core.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.ServiceDetailBean;
import com.elnelia.domesticplatform.bean.ServicePeriodBean2;
import com.elnelia.domesticplatform.bean.UserInfoBean;
import com.elnelia.domesticplatform.bean.VipServiceBean;
import com.elnelia.domesticplatform.core.MainActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.RoundImageView;
import com.elnelia.domesticplatform.widget.dialog.AgreementDialog;
import com.elnelia.domesticplatform.widget.dialog.CommonDialog;
import com.elnelia.domesticplatform.widget.recycler.BaseGridLayoutManager;
import com.elnelia.domesticplatform.widget.recycler.GridSpacingItemDecoration;
import com.elnelia.domesticplatform.widget.viewPager.AutofitViewPager;
import com.elnelia.domesticplatform.widget.viewPager.LinkageViewPager;
import com.elnelia.domesticplatform.widget.viewPager.MyImageViewPagerAdapter;
import com.elnelia.domesticplatform.widget.viewPager.MyRecyclerViewPagerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;

import app.data.UserSession;
import app.mvp.base.BasePresenter;
import app.home.BannerImageAdapter;
import app.home.HomeViewModel;
import app.home.PeriodAdapter;
import app.home.PeriodListRequest;
import app.home.ServiceAdapter2;
import app.home.ServiceListRequest;
import app.home.UserInfoRequest;
import app.home.VipServiceAdapter;
import app.util.AppUtils;
import app.util.LocationHelper;
import app.main.common.widget.CircleIndicatorNavigator;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * The fragment and the view model passed to the constructor are reached through container and
 * viewModel, which every method here uses for views and data.
 */
public class IndexPresenter extends BasePresenter<HomeViewModel, IndexFragment> {
    public BannerImageAdapter bannerAdapter;
    public MyImageViewPagerAdapter vipImageAdapter;
    public ServiceAdapter2 serviceAdapter;
    public LocationHelper locationHelper;
    /**
     * Replaced on each createVipView call, so the page-change listener and later reads always
     * refer to the latest purchase view.
     */
    public ViewHolder2 vipHolder;
    /**
     * Created on the first permission denial and reused afterwards, so repeated checks show the
     * same dialog instance.
     */
    public CommonDialog locationDialog;
    /**
     * Created the first time GPS is found off, then reused by later checks.
     */
    public CommonDialog gpsDialog;

    /**
     * The init calls must come before the requests and the location check, because their callbacks
     * use serviceAdapter and locationHelper, which stay null until their init methods have run.
     */
    @Override
    public void loadData() {
        // 初始化顶部banner
        initTopBannerMargin();
        // 初始化广告位
        initTopBanner();
        // 初始化定位工具类
        initLocationHelper();
        // 初始化服务预约列表
        initServiceRecycler();
        // 判断是否登陆
        loadVipData();
        // 请求服务项目
        loadServiceDetails();
        // 检查定位权限
        checkLocationPermission();
        // 同意协议
        if (!SPUtils.getInstance().getBoolean("isFirstRun", false)){
            // Shown whenever the "isFirstRun" preference is false, and a missing key also reads as
            // false because false is the default passed to getBoolean.
            AgreementDialog agreementDialog = new AgreementDialog();
            agreementDialog.create(container.getActivity());
            agreementDialog.setListener(new AgreementDialog.AgreementListener() {
                @Override
                public void onAgree() {

                }

                @Override
                public void onExit() {
                    // Declining the agreement closes the activity and then ends the whole process
                    // with System.exit(0).
                    container.getActivity().finish();
                    System.exit(0);
                }
            });
            agreementDialog.show();
        }
    }

    public IndexPresenter(IndexFragment container, HomeViewModel viewModel) {
        super(container, viewModel);
    }

    /**
     * Destroys the banner and stops location updates. It relies on loadData having already created
     * locationHelper, and startBanner only calls start() again on the banner.
     */
    @Override
    public void prepareLoadMore() {
        // 停止轮播
        container.topBanner.destroy();
        locationHelper.stopLocation();
    }

    public void startBanner() {
        // 继续轮播
        container.topBanner.start();
    }

    /**
     * Each time the screen is shown, this refreshes the VIP area and re-checks location, but only
     * while the fragment is not hidden, so a hidden fragment makes no requests and shows no
     * dialogs.
     */
    @Override
    public void onShow() {
        super.onShow();
        if (!container.isHidden()){
            loadVipData();
            checkLocationPermission();
        }
    }

    public void stopBanner() {
        // 停止轮播
        container.topBanner.stop();
    }

    public void reloadVipData(){
        loadVipData();
    }
    // 重新定位
    public void locateCurrentPosition(){
        // 初始化定位
        locationHelper.startLocation(container.locationText);
    }

    public void setLocationText(String txt){
        container.locationText.setText(txt);
    }

    /**
     * 初始化顶部高度
     */
    public final void initTopBannerMargin() {
        // 获取当前的布局参数
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.topBannerLayout.getLayoutParams();
        // 更新margin值
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        // 重新设置布局参数
        container.topBannerLayout.setLayoutParams(layoutParams);
    }

    /**
     * 请求用户信息
     */
    public final void loadUserInfo() {
        // The user is stored in viewModel before a view is chosen, because updateVipLayout(1)
        // reads the name, vip type and end date back from viewModel.getUserInfo().
        UserInfoRequest request = new UserInfoRequest(new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                // 保存用户信息
                viewModel.setUserInfo(userInfo);
                // A null user, an empty vip type or type "1" counts as not a member and goes
                // through loadServicePeriods to the purchase view. Any other type, for example
                // "2", renders the member card.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getVipType()) || userInfo.getVipType().equals("1")) {
                    loadServicePeriods();
                } else {
                    // 更新vip视图
                    updateVipLayout(1);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void dealNext() {
                // After the base handling, the periods are requested again, and that request ends
                // in updateVipLayout(2) when it succeeds.
                super.dealNext();
                // 再次刷新视图
                loadServicePeriods();
            }
        }, (MainActivity)container.getActivity());
        // The server time is stored as viewModel.systemTime.
        request.setOnResponseCallbackListener((time, msg) -> {
            viewModel.systemTime = time;
            LogUtils.d( "请求系统时间：" + time);
        });
        request.setMethodFlag("userInfo");
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * On success this always ends in updateVipLayout(2), the purchase view. A null list keeps the
     * periods already in viewModel, while a non-null list, even an empty one, replaces them.
     */
    public final void loadServicePeriods() {
        PeriodListRequest request = new PeriodListRequest(new HttpOnNextListener<List<ServicePeriodBean2>>() {
            @Override
            public void onSuccess(List<ServicePeriodBean2> periods) {
                // 请求服务数据
                if (periods != null) {
                    // Clearing first stops periods piling up when this runs again through onShow.
                    viewModel.getPeriods().clear();
                    viewModel.getPeriods().addAll(periods);
                }
                // 更新vip视图
                updateVipLayout(2);
            }

            @Override
            public void onError(Throwable e) {

            }
        }, (MainActivity)container.getActivity());
        request.setMethodFlag("index");
        HttpManager.getInstance().doHttpDeal(request);
    }
    /**
     * Appends the fetched services to viewModel.getServices(), the list passed to serviceAdapter
     * in initServiceRecycler, then notifies the adapter even when nothing was added.
     * initServiceRecycler must therefore run first, or serviceAdapter is null.
     */
    public final void loadServiceDetails() {
        ServiceListRequest request = new ServiceListRequest(new HttpOnNextListener<List<ServiceDetailBean>>() {
            @Override
            public void onSuccess(List<ServiceDetailBean> services) {
                // 后去数据
                if (services != null && services.size() > 0){
                    viewModel.getServices().addAll(services);
                }
                serviceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, (MainActivity)container.getActivity());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Logged-in users go through loadUserInfo, which picks the member or purchase view. Anyone
     * else goes straight to the purchase view through loadServicePeriods.
     */
    public final void loadVipData(){
        if (UserSession.isLoggedIn()){
            loadUserInfo();
            return;
        }
        // 未登录时请求会员服务数据
        loadServicePeriods();
    }
    /**
     * Must run before checkLocationPermission or prepareLoadMore, both of which call into
     * locationHelper.
     */
    public final void initLocationHelper() {
        locationHelper = LocationHelper.create();
        locationHelper.setupLocationClient();
    }

    /**
     * 初始化顶部广告
     */
    public final void initTopBanner() {
        // 设置数据源
        bannerAdapter = new BannerImageAdapter(viewModel.getBanners(), 0, false);
        RectangleIndicator indicator = new RectangleIndicator(container.getContext());
        container.topBanner.setAdapter(bannerAdapter)
                .setIndicator(indicator)
                .start();
        // Tapping the location text opens the map screen through ARouter with request code 400, so
        // the activity can match the result it returns.
        container.locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter
                        .getInstance()
                        .build("/run/baidu/new/map/act")
                        .navigation(container.getActivity(), 400);
            }
        });
    }
    /**
     * 更新会员视图
     */
    @SuppressLint({"InflateParams", "SetTextI18n"})
    public final void updateVipLayout(int type){
        // Type 1 builds the member card. Any other value, such as the 2 passed from
        // loadServicePeriods, rebuilds the purchase view. Both branches clear vipLayout first, so
        // it holds a single child.
        if (type == 1) {
            container.vipLayout.removeAllViews();
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_service_vip_2, null, false);
            // 初始化控件
            ViewHolder vh = new ViewHolder(view);
            String s = "";
            if (viewModel.getUserInfo() != null){
                // Vip type "2" selects the monthly card and "3" the quarterly card. Any other
                // value falls to the yearly label and image, and the label s then prefixes the
                // remaining-time text.
                switch (viewModel.getUserInfo().getVipType()) {
                    case "2":
                        s = "月卡";
                        vh.vipCardImg.setImageResource(2131231035);
                        break;

                    case "3":
                        s = "季度卡";
                        vh.vipCardImg.setImageResource(2131231032);
                        break;

                    default:
                        // 年卡
                        s = "年卡";
                        vh.vipCardImg.setImageResource(2131231034);
                        break;
                }
            }
            // 姓名
            vh.vipUserText.setText(viewModel.getUserInfo().getName() + "，欢迎回来！");
            // 前去预约
            vh.btnView.setText("去预约");
            vh.btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity)container.getActivity()).selectPosition(2);
                }
            });
            // 卡剩余时间
            vh.vipUseTimeText.setVisibility(View.VISIBLE);
            // The remaining time compares the user's end date, parsed to milliseconds, with the
            // device clock from TimeUtils.getNowMills, not with the server time kept in
            // viewModel.systemTime.
            vh.vipUseTimeText.setText(s + AppUtils.getRemainingTime(AppUtils.parseDateTimeToMillis(viewModel.getUserInfo().getEndDate()), TimeUtils.getNowMills()));
            // 加载服务项目
            vh.vipIconRecycler.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
            vh.vipIconRecycler.setNestedScrollingEnabled(false);
            vh.vipIconRecycler.setHasFixedSize(true);
            // Four fixed benefit entries fill the four-column grid as a single row.
            List<VipServiceBean> serviceBeans = new ArrayList<>();
            serviceBeans.add(new VipServiceBean(2131230925, "随用随约"));
            serviceBeans.add(new VipServiceBean(2131230914, "不满意立退"));
            serviceBeans.add(new VipServiceBean(2131230902, "专属客服"));
            serviceBeans.add(new VipServiceBean(2131230893, "优质员工客服"));
            VipServiceAdapter iconAdapter = new VipServiceAdapter(serviceBeans);
            vh.vipIconRecycler.setAdapter(iconAdapter);
            // The card layout was inflated without a parent, so it is attached to vipLayout only
            // after all of its views are filled.
            container.vipLayout.addView(view);
        }else {
            container.vipLayout.removeAllViews();
            container.vipLayout.addView(createVipView());
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through
     * IndexPresenter$ViewHolder_ViewBinding, so they are usable as soon as construction returns.
     */
    public static class ViewHolder {
        @BindView(R.id.vip_card_img)
        public RoundImageView vipCardImg;
        @BindView(R.id.vip_icon_recycler)
        public RecyclerView vipIconRecycler;
        @BindView(R.id.vip_user_text)
        public TextView vipUserText;
        @BindView(R.id.vip_use_time_text)
        public TextView vipUseTimeText;
        @BindView(R.id.btn_view)
        public TextView btnView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds the purchase view from viewModel.getPeriods(). It puts one two-column item grid per
     * period into viewPager and card images into vipBanner, links the two pagers to each other and
     * makes the dot indicator follow viewPager.
     */
    public final View createVipView() {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_service_vip_1, null, false);
        vipHolder = new ViewHolder2(view);
        // Starts with the quarterly title, index 1, to match the setCurrentItem(1) further down
        // when there are at least two periods.
        vipHolder.vipTipValueText.setText(createVipTitle(1));
        // 生成RecyclerView列表
        List<RecyclerView> recyclerViews = new ArrayList<>();
        // 生成
        for (int i = 0; i < viewModel.getPeriods().size(); i++) {
            RecyclerView recyclerView = new RecyclerView(container.getContext());
            // 设置两列网格布局管理器
            GridLayoutManager layoutManager = new BaseGridLayoutManager(container.getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, AutoSizeUtils.dp2px(container.getContext(), 12), false));
            recyclerView.setHasFixedSize(true);
            // 生成适配器
            PeriodAdapter adapter = new PeriodAdapter(viewModel.getPeriods().get(i).getItmes());
            recyclerView.setAdapter(adapter);
            recyclerViews.add(recyclerView);
        }
        // 初始化vip服务列表ViewPager
        MyRecyclerViewPagerAdapter myRecyclerViewPagerAdapter = new MyRecyclerViewPagerAdapter(recyclerViews);
        vipHolder.viewPager.setLinkedViewPager(vipHolder.vipBanner);
        vipHolder.viewPager.setAdapter(myRecyclerViewPagerAdapter);
        // 初始化vip图片ViewPager
        List<View> imageViews = new ArrayList<>();
        // Card images are made only when there are three or more periods, and only the first three
        // are used, as monthly, quarterly and yearly. With one or two periods, imageViews stays
        // empty and an error is logged.
        if (viewModel.getPeriods().size() > 0) {
            if (viewModel.getPeriods().size() >= 3) {
                imageViews.add(createBannerItem(2131231033, createVipPriceText("月卡", viewModel.getPeriods().get(0).getSalePrice(), viewModel.getPeriods().get(0).getGuidePeice())));
                imageViews.add(createBannerItem(2131231030, createVipPriceText("季度卡", viewModel.getPeriods().get(1).getSalePrice(), viewModel.getPeriods().get(1).getGuidePeice())));
                imageViews.add(createBannerItem(2131231031, createVipPriceText("年卡", viewModel.getPeriods().get(2).getSalePrice(), viewModel.getPeriods().get(2).getGuidePeice())));
            } else {
                LogUtils.e("没有获取到会员服务数据");
            }
        }
        // 初始化ViewPager适配器并设置
        vipImageAdapter = new MyImageViewPagerAdapter(imageViews);
        // With more than two periods, pages up to two away from the current one stay loaded.
        // Starting from page 1, that keeps pages 0 to 2, all three cards.
        if (viewModel.getPeriods().size() > 2)
            vipHolder.vipBanner.setOffscreenPageLimit(2);
        vipHolder.vipBanner.setPageMargin(AutoSizeUtils.dp2px(container.getContext(), 8));
        vipHolder.vipBanner.setLinkedViewPager(vipHolder.viewPager);
        vipHolder.vipBanner.setAdapter(vipImageAdapter);
        vipHolder.vipBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 更新文本
                vipHolder.vipTipValueText.setText(createVipTitle(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A tap on a card opens the multi-service detail screen with the tapped index and the
        // whole period list.
        vipImageAdapter.setOnItemClickListener(position -> ARouter.getInstance()
                .build("/run/multi/services/detail/act")
                .withInt("position", position)
                .withObject("objList", viewModel.getPeriods())
                .navigation());
        // 初始化底部指示器
        CircleIndicatorNavigator pagerIndicator = new CircleIndicatorNavigator(container.getContext());
        // The dot count equals the number of cards, 3 or 0, while the indicator is bound to
        // viewPager, whose page count equals the number of periods.
        pagerIndicator.setCircleCount(imageViews.size());
        vipHolder.magicIndicator.setNavigator(pagerIndicator);
        ViewPagerHelper.bind(vipHolder.magicIndicator, vipHolder.viewPager);
        if (viewModel.getPeriods().size() > 1) {
            // Opens on index 1, the quarterly card, whenever there is more than one period.
            vipHolder.vipBanner.setCurrentItem(1);
        }
        // The separate vipImage always opens the detail screen at position 0.
        vipHolder.vipImage.setOnClickListener(v -> ARouter.getInstance()
                .build("/run/multi/services/detail/act")
                .withInt("position", 0)
                .withObject("objList", viewModel.getPeriods())
                .navigation());
        return view;
    }
    /**
     * 创建vip价格信息
     */
    public final SpannableString createVipPriceText(String cardName, String salePrice, String guidePrice) {
        // Example: cardName = "月卡", salePrice = "99", guidePrice = "199" gives "月卡：¥99(随用随约，不满意立退)\n原价：¥199（以50㎡为例）".
        String tipText = String.format("%s：¥%s(随用随约，不满意立退)\n原价：¥%s（以50㎡为例）", cardName, salePrice, guidePrice);
        SpannableString spannableString = new SpannableString(tipText);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // The last "原" marks the original price line. The strike covers "原价：¥" (4 chars) plus guidePrice,
        // for example "原价：¥199". guidePrice must be non-null, and a "原" inside guidePrice would move the start.
        int pos = tipText.lastIndexOf("原");
        spannableString.setSpan(strikethroughSpan, pos, pos + 4 + guidePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    /**
     * 初始化服务列表
     */
    public final void initServiceRecycler() {
        // 设置两列网格布局管理器
        GridLayoutManager layoutManager = new BaseGridLayoutManager(container.getContext(), 2);
        container.serviceRecycler.setLayoutManager(layoutManager);
        container.serviceRecycler.addItemDecoration(new GridSpacingItemDecoration(2, AutoSizeUtils.dp2px(container.getContext(), 10), false));
        container.serviceRecycler.setNestedScrollingEnabled(false);
        container.serviceRecycler.setHasFixedSize(true);
        // 生成适配器
        serviceAdapter = new ServiceAdapter2(viewModel.getServices());
        container.serviceRecycler.setAdapter(serviceAdapter);
        // A tap reads the service at the same position from viewModel.getServices() and passes its
        // subclass id as a string, so the adapter positions must follow that list's order.
        serviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ARouter.getInstance().build("/run/single/services/detail/act").withString("serviceId", viewModel.getServices().get(position).getSubclassId() + "").navigation();
            }
        });
    }

    /**
     * 创建轮播多布局控件
     */
    public final View createBannerItem(int id, SpannableString content) {
        // Returns an unattached card page showing the given image resource, with the price text
        // set and made visible.
        View view1 = LayoutInflater.from(container.getContext()).inflate(2131493097, null, false);
        RoundImageView imageView = view1.findViewById(2131297060);
        TextView infoText = view1.findViewById(2131297064);
        infoText.setText(content);
        infoText.setVisibility(View.VISIBLE);
        imageView.setImageResource(id);
        return view1;
    }
    /**
     * Builds "开通<card>立享服务" and colours only the card name. The span runs from index 2, after
     * "开通", to the length minus 4, before "立享服务". For position 1, "开通季度卡立享服务" has length 9, so
     * indices 2 to 5 cover "季度卡". Any position other than 0 or 1 gives the yearly card.
     */
    public final SpannableStringBuilder createVipTitle(int position) {
        String tipText;
        if (position == 0) {
            tipText = String.format("开通%s立享服务", "月卡");
        } else if (position == 1) {
            tipText = String.format("开通%s立享服务", "季度卡");
        } else {
            tipText = String.format("开通%s立享服务", "年卡");
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tipText);
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(ContextCompat.getColor(container.getContext(), R.color.light_red));
        spannableStringBuilder.setSpan(textColorSpan, 2, tipText.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
    /**
     * Filled by ButterKnife.bind through IndexPresenter$ViewHolder2_ViewBinding. Every id that
     * class looks up must exist in the purchase layout, or binding throws.
     */
    public static class ViewHolder2 {
        @BindView(R.id.magic_indicator)
        public MagicIndicator magicIndicator;
        @BindView(R.id.view_pager)
        public AutofitViewPager viewPager;
        @BindView(R.id.vip_text)
        public TextView vipText;
        @BindView(R.id.vip_image)
        public ImageView vipImage;
        @BindView(R.id.vip_banner)
        public LinkageViewPager vipBanner;
        @BindView(R.id.vip_tip_value_text)
        public TextView vipTipValueText;

        public ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // 判断是否开启GPS
    public final boolean isGpsEnabled() {
        // Only the GPS provider is checked, so location available only from the network provider
        // still counts as off here.
        LocationManager locationManager = (LocationManager) container.getActivity().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    /**
     * There are three outcomes. With GPS off, gpsDialog is shown. With GPS on and the permission
     * granted, locating starts. Otherwise the permission is requested, and locating starts if it
     * is granted, while a denial can show locationDialog, which leads to the app's settings page.
     */
    public final void checkLocationPermission(){
        if (isGpsEnabled()) {
            LogUtils.i("开启了GPS位置");
            // 判断定位权限
            boolean granted = PermissionUtils.isGranted("LOCATION");
            if (granted) {
                LogUtils.i("开启了全部位置权限");
                // 开启了全部位置权限,开启定位
                locateCurrentPosition();
            } else {
                // 没有开启全部位置权限
                PermissionUtils
                        .permission("LOCATION")
                        .rationale((activity, shouldRequest) -> LogUtils.i("rationale"))
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissionsGranted) {
                                LogUtils.i("开启了权限");
                                // 开启定位
                                locateCurrentPosition();
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                                LogUtils.i("禁止了权限");
                                // The dialog appears only when permissionsDenied has entries. It
                                // is created on the first such denial and shown again on later
                                // ones.
                                if (permissionsDenied.size() > 0) {
                                    if (locationDialog == null) {
                                        locationDialog = new CommonDialog();
                                        locationDialog.create(container.getActivity());
                                        locationDialog.setTitle("提示");
                                        locationDialog.setContent("请开启定位权限获取更多体验");
                                        locationDialog.setSingleText("去设置");
                                        locationDialog.setSingleMode(true);
                                        locationDialog.setDismissible(false);
                                        locationDialog.setListener(new CommonDialog.CommonDialogListener() {
                                            @Override
                                            public void onCancel() {

                                            }

                                            @Override
                                            public void onConfirm() {
                                                // Opens the system details page for this app, where
                                                // the user can grant location by hand.
                                                PermissionUtils.launchAppDetailsSettings();
                                            }
                                        });
                                        locationDialog.show();
                                    } else {
                                        locationDialog.show();
                                    }
                                }
                            }
                        })
                        .request();
            }
        } else {
            // 提示用户打开
            LogUtils.i("没有开启GPS");
            // 提示用户打开定位
            if (gpsDialog == null) {
                // Created once and kept in gpsDialog. Confirming opens the system location
                // settings.
                gpsDialog = new CommonDialog();
                gpsDialog.create(container.getActivity());
                gpsDialog.setTitle("提示");
                gpsDialog.setContent("您还没有获取位置，需要先获取位置");
                gpsDialog.setSingleText("去开启");
                gpsDialog.setSingleMode(true);
                gpsDialog.setDismissible(false);
                gpsDialog.setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Started from the fragment with request code 0, so the result is
                        // delivered to the fragment's onActivityResult.
                        container.startActivityForResult(locationIntent, 0);
                    }
                });
                gpsDialog.show();
            } else {
                gpsDialog.show();
            }
        }
    }
}
