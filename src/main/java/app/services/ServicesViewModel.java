/*
 * Holds the two lists the services screen shows: the categories and the flattened
 * header-plus-subclass rows. onLoadMore creates fresh empty lists, and onRefresh empties and then
 * drops them, so both getters return null until onLoadMore runs again.
 */
package app.services;

import com.elnelia.domesticplatform.bean.ServiceTypeBean;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

public class ServicesViewModel extends Paginator {

    private List<ServiceTypeBean> serviceTypes;
    private List<ServiceTypeBean.SubclassInfoListBean> subclassItems;

    @Override
    public void onLoadMore() {
        serviceTypes = new ArrayList<>();
        subclassItems = new ArrayList<>();
    }

    @Override
    public void onRefresh() {
        serviceTypes.clear();
        serviceTypes = null;
        subclassItems.clear();
        subclassItems = null;
    }

    public List<ServiceTypeBean> getServiceTypes() {
        return serviceTypes;
    }

    public List<ServiceTypeBean.SubclassInfoListBean> getSubclassItems() {
        return subclassItems;
    }
}
