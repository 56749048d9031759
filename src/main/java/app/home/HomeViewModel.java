/*
 * Holds the home screen's data as public lists that the paginator callbacks fill and empty.
 * onLoadMore creates fresh lists, and only the banner list gets content, from three bundled
 * images. onRefresh empties the same lists in place, so it relies on onLoadMore having run first.
 */
package app.home;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.BannerBean;
import com.elnelia.domesticplatform.bean.ServiceDetailBean;
import com.elnelia.domesticplatform.bean.ServicePeriodBean2;
import com.elnelia.domesticplatform.bean.UserInfoBean;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends Paginator {
    public UserInfoBean userInfo;//用户信息
    public List<BannerBean> banners;//轮播图列表
    public List<ServicePeriodBean2> periods;//服务商品列表
    public List<ServiceDetailBean> services;
    public List<BannerBean> recommendedBanners;
    public long systemTime;//服务器时间


    @Override
    public void onLoadMore() {
        // Each call replaces the lists with new instances, so anything still holding the old list
        // references no longer sees these contents.
        periods = new ArrayList<>();

        banners = new ArrayList<>();
        BannerBean bannerBean = new BannerBean();
        bannerBean.setImgRes(R.mipmap.icon_banner1);
        BannerBean bannerBean2 = new BannerBean();
        bannerBean2.setImgRes(R.mipmap.icon_banner2);
        BannerBean bannerBean3 = new BannerBean();
        bannerBean3.setImgRes(R.mipmap.icon_banner3);
        banners.add(bannerBean);
        banners.add(bannerBean2);
        banners.add(bannerBean3);

        services = new ArrayList<>();

        recommendedBanners = new ArrayList<>();

    }

    @Override
    public void onRefresh() {
        // Clearing keeps the same list objects, so views bound to them stay attached. Each of
        // these lists is null here if onLoadMore has not run.
        periods.clear();
        banners.clear();
        services.clear();
        recommendedBanners.clear();
    }

    public List<ServiceDetailBean> getServices() {
        return services;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    public List<ServicePeriodBean2> getPeriods() {
        return periods;
    }
}
