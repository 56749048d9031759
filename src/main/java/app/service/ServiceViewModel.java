/*
 * Holds the service list that ServicePresenter's adapter wraps; onLoadMore creates a new list and
 * onRefresh empties the existing one.
 */
package app.service;

import com.elnelia.domesticplatform.bean.StoreServiceBean;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

public class ServiceViewModel extends Paginator {

    public List<StoreServiceBean> services;

    @Override
    public void onLoadMore() {
        services = new ArrayList<>();
    }

    @Override
    public void onRefresh() {
        services.clear();
    }

    public List<StoreServiceBean> getServices() {
        return services;
    }

}
