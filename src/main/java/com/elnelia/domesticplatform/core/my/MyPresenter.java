/*
 * Drives MyFragment's page, which swaps two pages held for its whole life in
 * container.contentView: a customer page (userView and userViewHolder) and a merchant page
 * (buyerView and buyerViewHolder) with a store toggle and five order tabs. loadData builds both
 * pages and then calls refreshLoginState. That reads UserSession and calls updateLoginState, which
 * fills the headers, chooses the page from the stored userSwitchType value (1 customer, 2
 * merchant) and starts loadUserInfo. loginFlag holds the last login state and sends guests to the
 * login route from guarded taps. Network replies reset the store toggle, and onShow repeats the
 * login refresh whenever the fragment is visible.
 */
package com.elnelia.domesticplatform.core.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.bean.UserInfoBean;
import com.elnelia.domesticplatform.core.MainActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.MyViewPagerAdapter;
import com.elnelia.domesticplatform.core.my.orderStore.ServiceOrderFragment;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.MyToggleBtn;
import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import app.data.UserSession;
import app.home.UserInfoRequest;
import app.image.ImageLoader;
import app.mvp.base.BasePresenter;
import app.order.CommonApi;
import app.domestic.service.core.my.MyViewModel;
import app.util.AppUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * container is the MyFragment whose views are edited here, and viewModel receives the server time
 * reported by loadUserInfo.
 */
public class MyPresenter extends BasePresenter<MyViewModel, MyFragment> {

    /**
     * Only updateLoginState writes this. Click listeners read it at tap time, so a tap that comes
     * before the first refreshLoginState is treated as a guest and sent to login.
     */
    public boolean loginFlag = false;

    /**
     * Each page is inflated once. Switching pages only removes and re-adds these views in
     * contentView, so their listeners and contents survive the switch.
     */
    public View buyerView, userView;
    /**
     * These stay null until initBuyerPage and initUserPage run. updateLoginState reads both
     * holders, so it must not be called earlier.
     */
    public ViewHolder buyerViewHolder;
    public ViewHolder2 userViewHolder;

    public MyPresenter(MyFragment container, MyViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {

        // Order matters: both pages must exist before refreshLoginState, because updateLoginState
        // writes to both holders and attaches one of the two views.
        adjustTitleMargin();
        initUserPage();
        initBuyerPage();
        refreshLoginState();

        // The settings button navigates whether or not the user is logged in.
        container.settingBtnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/run/setting/act").navigation();
            }
        });

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Replaces all four margins of the title bar. The top comes from BarUtils.getStatusBarHeight(), and left, right and
     * bottom are forced to 0 whatever the layout declared.
     */
    public final void adjustTitleMargin() {
        // The cast requires titleLayout's parent to be a LinearLayout, since that decides the
        // LayoutParams class.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.titleLayout.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        container.titleLayout.setLayoutParams(layoutParams);
    }

    /**
     * loadData, onShow and each user-info response all call this, so the page is redrawn from the
     * session after any of them.
     */
    public final void refreshLoginState() {
        if (UserSession.isLoggedIn()) {
            //已经登录
            updateLoginState(true);
        } else {
            //未登录
            updateLoginState(false);
        }
    }

    @SuppressLint("InflateParams")
    public final void initUserPage() {
        // Inflated from a raw layout id with a null parent, so the root's XML layout_ attributes
        // are not applied here. The view is attached to contentView later.
        userView = LayoutInflater.from(container.getContext()).inflate(2131492933, null, false);
        // Binding happens in the holder's constructor, so a missing view throws here, before any
        // listener is set.
        userViewHolder = new ViewHolder2(userView);

        // 关 于
        userViewHolder.aboutUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/run/about/us/act").navigation();
            }
        });

        // 商家入驻
        userViewHolder.storeJoinLayout.setOnClickListener(v -> {
            if (!loginFlag) {
                ARouter.getInstance().build("/run/login/act").navigation();
            } else {
                ARouter.getInstance().build("/run/store/check/act").navigation();
            }
        });

        //  地址管理
        userViewHolder.addressCtlLayout.setOnClickListener(v -> {
            if (!loginFlag) {
                ARouter.getInstance().build("/run/login/act").navigation();
            } else {
                // Unlike the other routes, this one passes the fragment's context to navigation.
                ARouter.getInstance().build("/run/address/list/act").navigation(container.getContext());
            }
        });

        // 查看所有订单
        userViewHolder.orderAllBtn.setOnClickListener(v -> {
            if (!loginFlag) {
                ARouter.getInstance().build("/run/login/act").navigation();
            } else {
                ARouter.getInstance().build("/run/order/list/act").navigation();
            }
        });

        userViewHolder.userTypeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoBean userInfoBean = UserSession.getUserInfo();
                if (userInfoBean != null) {
                    // No stored user, an empty role or role "1" shows the join-store dialog. Any
                    // other role, for example "3", saves userSwitchType 2 and swaps the merchant
                    // page in directly, without going through updateLoginState.
                    if (TextUtils.isEmpty(userInfoBean.getRole()) || userInfoBean.getRole().equals("1")) {
                        showJoinStoreDialog();
                    } else {
                        SPUtils.getInstance().put("userSwitchType", 2);
                        container.contentView.removeAllViews();
                        container.contentView.addView(buyerView);
                    }
                } else {
                    showJoinStoreDialog();
                }
            }
        });

        // 消息
        userViewHolder.messageImage.setOnClickListener(v -> {
            if (!loginFlag) {
                ARouter.getInstance().build("/run/login/act").navigation();
            } else {
                ARouter.getInstance().build("/run/message/list/act").navigation();
            }
        });

        //取消
        userViewHolder.cancelLayout.setOnClickListener(v -> {
            if (!loginFlag) {
                ARouter.getInstance().build("/run/login/act").navigation();
            } else {
                // The index extra picks the tab on the order list. The labelled listeners here
                // pass 1 unpaid, 2 awaiting service, 3 in service, 4 awaiting review and 5
                // cancelled. The "all orders" button passes no index.
                ARouter.getInstance().build("/run/order/list/act").withInt("index", 5).navigation();
            }
        });

        //待评价
        userViewHolder.unReplyLayout.setOnClickListener(v -> {
            if (!loginFlag) {
                ARouter.getInstance().build("/run/login/act").navigation();
            } else {
                ARouter.getInstance().build("/run/order/list/act").withInt("index", 4).navigation();
            }
        });

        //待支付
        userViewHolder.unpayOrderLayout.setOnClickListener(v -> {
            if (!loginFlag) {
                ARouter.getInstance().build("/run/login/act").navigation();
            } else {
                ARouter.getInstance().build("/run/order/list/act").withInt("index", 1).navigation();
            }
        });

        //待服务
        userViewHolder.unServiceLayout.setOnClickListener(v -> {
            if (!loginFlag) {
                ARouter.getInstance().build("/run/login/act").navigation();
            } else {
                ARouter.getInstance().build("/run/order/list/act").withInt("index", 2).navigation();
            }
        });

        //服务中
        userViewHolder.inServiceLayout.setOnClickListener(v -> {
            if (!loginFlag) {
                ARouter.getInstance().build("/run/login/act").navigation();
            } else {
                ARouter.getInstance().build("/run/order/list/act").withInt("index", 3).navigation();
            }
        });

        // For a logged-in user, updateLoginState replaces this avatar listener with one that opens
        // the user-info screen. The nickname keeps its listener, so tapping it while logged in
        // does nothing.
        userViewHolder.userAvatarImage.setOnClickListener(v -> {
            if (!loginFlag) {
                ARouter.getInstance().build("/run/login/act").navigation();
            }
        });

        userViewHolder.userNickText.setOnClickListener(v -> {
            if (!loginFlag) {
                ARouter.getInstance().build("/run/login/act").navigation();
            }
        });

        userViewHolder.callMasterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a fixed number string and the hosting activity to
                // AppUtils.callPhoneWithPermission. No login is needed.
                AppUtils.callPhoneWithPermission(container.getActivity(), "00000000000");
            }
        });

        // Shows the customer page first. updateLoginState may swap in the merchant page
        // afterwards.
        container.contentView.removeAllViews();
        container.contentView.addView(userView);
    }

    @SuppressLint("InflateParams")
    public final void initBuyerPage() {
        // Inflated from a raw layout id with a null parent, like the customer page.
        buyerView = LayoutInflater.from(container.getContext()).inflate(2131493070, null, false);
        ButterKnife.bind(buyerView);
        buyerViewHolder = new ViewHolder(buyerView);

        // The header is filled only when a user is stored. Otherwise the views keep their layout
        // defaults until updateLoginState runs.
        if (null != UserSession.getUserInfo()) {
            buyerViewHolder.userAvatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/run/user/info/act").navigation();
                }
            });
            buyerViewHolder.userNickText.setText(UserSession.getUserInfo().getName());
            buyerViewHolder.userTypeText.setText(UserSession.getUserInfo().getMobile());
            ImageLoader.loadCircleUrl(container.getContext(), UserSession.getUserInfo().getPhoto(), buyerViewHolder.userAvatarImage);
            // A store status of 1 shows the toggle on. Any other value shows it off.
            if (UserSession.getUserInfo().getStoreStatus() == 1) {
                LogUtils.e("storeStatus=1");
                buyerViewHolder.buyerSwitchBtn.setStateWithCallback(true, false);
            } else {
                LogUtils.e("storeStatus=2");
                buyerViewHolder.buyerSwitchBtn.setStateWithCallback(false, false);
            }
            // getRole() must not be null here, because a switch on a null String throws
            // NullPointerException. Role "2" shows all three buttons, roles "3" and "4" show only
            // the third, and any other role leaves the visibility set by the layout.
            switch (UserSession.getUserInfo().getRole()) {
                case "2":
                    buyerViewHolder.buyerFuncBtn1.setVisibility(View.VISIBLE);
                    buyerViewHolder.buyerFuncBtn2.setVisibility(View.VISIBLE);
                    buyerViewHolder.buyerFuncBtn3.setVisibility(View.VISIBLE);
                    break;
                case "3":
                case "4":
                    buyerViewHolder.buyerFuncBtn1.setVisibility(View.GONE);
                    buyerViewHolder.buyerFuncBtn2.setVisibility(View.GONE);
                    buyerViewHolder.buyerFuncBtn3.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        // These three routes are attached whatever the role is. Visibility alone decides which
        // buttons can be tapped.
        buyerViewHolder.buyerFuncBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/run/profit/act").navigation();
            }
        });

        buyerViewHolder.buyerFuncBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/run/store/act").navigation();
            }
        });

        buyerViewHolder.buyerFuncBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/run/message/list/act").navigation();
            }
        });

        buyerViewHolder.userTypeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing 1 makes the check in updateLoginState skip the merchant override. The
                // later ==2 test then fails, so with loginFlag set, updateLoginState(true) puts
                // the customer page back.
                SPUtils.getInstance().put("userSwitchType", 1);
                if (loginFlag) {
                    updateLoginState(true);
                }
            }
        });

        // Closing the toggle requests state 3 and opening it requests state 1. The toggle is then
        // set again from the server's reply in updateStoreStatus.
        buyerViewHolder.buyerSwitchBtn.setOnSwitchListener(new MyToggleBtn.OnSwitchListener() {
            @Override
            public void onClosed() {
                LogUtils.d("on left click");
                updateStoreStatus(3);
            }

            @Override
            public void onOpened() {
                LogUtils.d("on right click");
                updateStoreStatus(1);
            }
        });

        // Needs buyerViewHolder already bound, because it fills the page's pager and indicator.
        setupOrderTabs();
    }

    /**
     * Titles and fragments are parallel lists. Tab i shows mDataList.get(i) and pages to the
     * fragment built with i + 1. For example, tab 0 "新订单" pairs with newInstance(1) and tab 4 "全部"
     * with newInstance(5).
     */
    public final void setupOrderTabs() {
        List<String> mDataList = new ArrayList<>();
        mDataList.add("新订单");
        mDataList.add("待服务");
        mDataList.add("服务中");
        mDataList.add("已完成");
        mDataList.add("全部");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ServiceOrderFragment.newInstance(1));
        fragments.add(ServiceOrderFragment.newInstance(2));
        fragments.add(ServiceOrderFragment.newInstance(3));
        fragments.add(ServiceOrderFragment.newInstance(4));
        fragments.add(ServiceOrderFragment.newInstance(5));

        // The child fragment manager ties the order fragments to MyFragment.
        // BEHAVIOR_SET_USER_VISIBLE_HINT reports the current page through setUserVisibleHint
        // instead of capping off-screen pages at STARTED.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(container.getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragments);
        buyerViewHolder.viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(container.getContext());
        commonNavigator.setScrollPivotX(0.35f);
        // Adjust mode spreads the five titles evenly across the bar instead of letting them
        // scroll, so the 0.35 scroll pivot only matters if adjust mode is turned off.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15.0f);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, 2131099703));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, 2131099714));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap moves the pager. Movement in the other direction, from pager to
                        // indicator, comes from ViewPagerHelper.bind below.
                        buyerViewHolder.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = AutoSizeUtils.dp2px(context, 36);
                float borderWidth = UIUtil.dip2px(context, 1);
                // The indicator is a pill that fills the bar less 1dp above and below. At density
                // 3, for example, it is 108px − 2 × 3px = 102px high, with radius 51px and offset
                // 3px.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(ContextCompat.getColor(context, 2131099709));
                return indicator;
            }
        });

        buyerViewHolder.magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator. Together with the
        // title listeners, this keeps the two in step both ways.
        ViewPagerHelper.bind(buyerViewHolder.magicIndicator, buyerViewHolder.viewPager);
    }

    @Override
    public void onShow() {
        super.onShow();
        // Skips the refresh, and the network request it can start, while a fragment transaction
        // has the fragment hidden.
        if (!container.isHidden()) {
            LogUtils.e("显示 myframgent");
            refreshLoginState();
        }
    }

    public void prepareLoadMore() {

    }


    /**
     * Views of the merchant page. The constructor's ButterKnife.bind fills these fields through
     * MyPresenter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder {
        @BindView(R.id.userNickText)
        public TextView userNickText;
        @BindView(R.id.userTypeText)
        public TextView userTypeText;
        @BindView(R.id.buyerFuncBtn1)
        public ImageView buyerFuncBtn1;
        @BindView(R.id.buyerFuncBtn2)
        public ImageView buyerFuncBtn2;
        @BindView(R.id.buyerFuncBtn3)
        public ImageView buyerFuncBtn3;
        @BindView(R.id.buyerSwitchBtn)
        public MyToggleBtn buyerSwitchBtn;
        @BindView(R.id.magicIndicator)
        public MagicIndicator magicIndicator;
        @BindView(R.id.viewPager)
        public ViewPager viewPager;
        @BindView(R.id.userTypeBtn)
        public TextView userTypeBtn;
        @BindView(R.id.userAvatarImage)
        public ImageView userAvatarImage;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Does nothing when no user is stored. On success the toggle is forced to match the requested
     * state (1 on, otherwise off). On error the toggle is not touched.
     */
    public final void updateStoreStatus(final int state) {
        UserInfoBean userInfoBean = UserSession.getUserInfo();
        if (userInfoBean != null) {
            Map<String, String> saveMap = new HashMap<>();
            // The "" + prefix turns the values into strings. For example, storeId 42 and state 3
            // are sent as "42" and "3".
            saveMap.put("storeId", "" + userInfoBean.getStoreId());
            saveMap.put("state", "" + state);

            CommonApi api = new CommonApi(new HttpOnNextListener<CommonBean>() {
                @Override
                public void onSuccess(CommonBean bean) {
                    if (state == 1) {
                        buyerViewHolder.buyerSwitchBtn.setStateWithCallback(true, false);
                    } else {
                        buyerViewHolder.buyerSwitchBtn.setStateWithCallback(false, false);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            }, (MainActivity) container.getActivity(), saveMap);
            HttpManager.getInstance().doHttpDeal(api);
        }
    }

    /**
     * On success a non-null user is saved as JSON under the userInfo preference, and the toggle is
     * set from its storeStatus. dealNext, after its superclass work, calls refreshLoginState,
     * which redraws the pages through updateLoginState.
     */
    public final void loadUserInfo() {
        UserInfoRequest api = new UserInfoRequest(new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (userInfoBean != null) {
                    SPUtils.getInstance().put("userInfo", GsonUtils.toJson(userInfoBean));
                    LogUtils.i("store status:" + userInfoBean.getStatus());
                    if (userInfoBean.getStoreStatus() == 1) {
                        LogUtils.e("storeStatus=1");
                        buyerViewHolder.buyerSwitchBtn.setStateWithCallback(true, false);
                    } else {
                        LogUtils.e("storeStatus=2");
                        buyerViewHolder.buyerSwitchBtn.setStateWithCallback(false, false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void dealNext() {
                super.dealNext();
                refreshLoginState();
            }
        }, (MainActivity) container.getActivity());

        // The request reports a time alongside its response, and that time is kept in
        // viewModel.systemTime.
        api.setOnResponseCallbackListener((time, msg) -> {
            viewModel.systemTime = time;
            LogUtils.d("请求系统时间：" + time);
        });
        api.setMethodFlag("userInfo");
        HttpManager.getInstance().doHttpDeal(api);
    }

    @SuppressLint("SetTextI18n")
    public final void updateLoginState(boolean isLogin) {
        // Logged in: both headers are filled from UserSession, the page is chosen from
        // userSwitchType, and user info is requested again. Logged out: the customer header shows
        // the login prompt and the customer page is attached.
        loginFlag = isLogin;
        if (isLogin) {
            // With no stored user the headers keep their previous contents. The page choice and
            // the user-info request below still run.
            if (null != UserSession.getUserInfo()) {
                buyerViewHolder.userNickText.setText(UserSession.getUserInfo().getName());
                buyerViewHolder.userTypeText.setText(UserSession.getUserInfo().getMobile());
                ImageLoader.loadCircleUrl(container.getContext(), UserSession.getUserInfo().getPhoto(), buyerViewHolder.userAvatarImage);
                if (UserSession.getUserInfo().getStoreStatus() == 1) {
                    LogUtils.e("storeStatus=1");
                    buyerViewHolder.buyerSwitchBtn.setStateWithCallback(true, false);
                } else {
                    LogUtils.e("storeStatus=2");
                    buyerViewHolder.buyerSwitchBtn.setStateWithCallback(false, false);
                }

                switch (UserSession.getUserInfo().getRole()) {
                    case "2":
                        buyerViewHolder.buyerFuncBtn1.setVisibility(View.VISIBLE);
                        buyerViewHolder.buyerFuncBtn2.setVisibility(View.VISIBLE);
                        buyerViewHolder.buyerFuncBtn3.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                    case "4":
                        buyerViewHolder.buyerFuncBtn1.setVisibility(View.GONE);
                        buyerViewHolder.buyerFuncBtn2.setVisibility(View.GONE);
                        buyerViewHolder.buyerFuncBtn3.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

                userViewHolder.userAvatarImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/run/user/info/act").navigation();
                    }
                });
                userViewHolder.userNickText.setText(UserSession.getUserInfo().getName());
                userViewHolder.userTypeText.setText(UserSession.getUserInfo().getMobile());

                // When logged in, the mobile number text is hidden and the VIP badge takes its
                // place. The logged-out branch reverses both.
                userViewHolder.userTypeText.setVisibility(View.INVISIBLE);
                userViewHolder.vipTypeLayout.setVisibility(View.VISIBLE);

                ImageLoader.loadCircleUrl(container.getContext(), UserSession.getUserInfo().getPhoto(), userViewHolder.userAvatarImage);
                // VIP types "1" to "4" each pick a background and a label. An empty or unknown
                // value leaves the badge as it was.
                if (!TextUtils.isEmpty(UserSession.getUserInfo().getVipType())) {
                    switch (UserSession.getUserInfo().getVipType()) {
                        case "1":
                            userViewHolder.vipTypeLayout.setBackgroundResource(2131230993);
                            userViewHolder.userTypeStatusText.setText("普通用户");
                            break;
                        case "2":
                            userViewHolder.vipTypeLayout.setBackgroundResource(2131230995);
                            userViewHolder.userTypeStatusText.setText("月卡用户");
                            break;
                        case "3":
                            userViewHolder.vipTypeLayout.setBackgroundResource(2131230992);
                            userViewHolder.userTypeStatusText.setText("季度卡用户");
                            break;
                        case "4":
                            userViewHolder.vipTypeLayout.setBackgroundResource(2131230994);
                            userViewHolder.userTypeStatusText.setText("年卡用户");
                            break;
                        default:
                            break;
                    }
                }

            }
            userViewHolder.userTypeBtn.setVisibility(View.VISIBLE);
            // userSwitchType：1 用户页面，2 商家页面
            if (SPUtils.getInstance().getInt("userSwitchType", -1) != 1 && null != UserSession.getUserInfo() && !TextUtils.isEmpty(UserSession.getUserInfo().getRole()) && !UserSession.getUserInfo().getRole().equals("1")) {
                SPUtils.getInstance().put("userSwitchType", 2);
            }

            if (SPUtils.getInstance().getInt("userSwitchType", -1) == 2) {
                container.contentView.removeAllViews();
                container.contentView.addView(buyerView);
            } else {
                container.contentView.removeAllViews();
                container.contentView.addView(userView);
            }


            loadUserInfo();
        } else {
            // Only the customer header is reset. The merchant page keeps the last user's details
            // but is detached from contentView.
            userViewHolder.userNickText.setText("立即登录");
            userViewHolder.userTypeText.setText("登录获取更多服务");
            userViewHolder.userTypeBtn.setVisibility(View.INVISIBLE);
            userViewHolder.userAvatarImage.setImageResource(2131230913);
            userViewHolder.vipTypeLayout.setVisibility(View.INVISIBLE);
            userViewHolder.userTypeText.setVisibility(View.VISIBLE);

            container.contentView.removeAllViews();
            container.contentView.addView(userView);
        }
    }

    public final void showJoinStoreDialog() {
        // Shown whether or not the user is logged in. Confirm opens the same store-check route
        // that storeJoinLayout uses, and cancel runs no code here.
        CommonDialog dialog = new CommonDialog();
        dialog.create(container.getContext());
        dialog.setContent("您还不是商家！是否要去入驻成为商家？");
        dialog.setConfirmText("去入驻");
        dialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                ARouter.getInstance().build("/run/store/check/act").navigation();
            }
        });
        dialog.show();
    }

    /**
     * Views of the customer page, bound through MyPresenter$ViewHolder2_ViewBinding. That class
     * also checks ids kept in no field here, such as orderCardView and funcCardView, so the layout
     * must contain them too.
     */
    public static class ViewHolder2 {
        @BindView(R.id.userAvatarImage)
        public ImageView userAvatarImage;
        @BindView(R.id.userNickText)
        public TextView userNickText;
        @BindView(R.id.userTypeText)
        public TextView userTypeText;
        @BindView(R.id.messageImage)
        public ImageView messageImage;
        @BindView(R.id.orderAllBtn)
        public TextView orderAllBtn;
        @BindView(R.id.unpayOrderLayout)
        public LinearLayout unpayOrderLayout;
        @BindView(R.id.unServiceLayout)
        public LinearLayout unServiceLayout;
        @BindView(R.id.inServiceLayout)
        public LinearLayout inServiceLayout;
        @BindView(R.id.unReplyLayout)
        public LinearLayout unReplyLayout;
        @BindView(R.id.cancelLayout)
        public LinearLayout cancelLayout;
        @BindView(R.id.storeJoinLayout)
        public LinearLayout storeJoinLayout;
        @BindView(R.id.callMasterLayout)
        public LinearLayout callMasterLayout;
        @BindView(R.id.addressCtlLayout)
        public LinearLayout addressCtlLayout;
        @BindView(R.id.aboutUsLayout)
        public LinearLayout aboutUsLayout;
        @BindView(R.id.userTypeBtn)
        public TextView userTypeBtn;
        @BindView(R.id.vipTypeLayout)
        public RelativeLayout vipTypeLayout;
        @BindView(R.id.userTypeStatusText)
        public TextView userTypeStatusText;

        public ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
