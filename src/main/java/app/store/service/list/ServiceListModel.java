/*
 * Keeps the store services shown in the list. onLoadMore allocates the list, and onRefresh empties
 * that same instance, which the adapter shares.
 */
package app.store.service.list;

import com.elnelia.domesticplatform.bean.StoreServiceBean2;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

public class ServiceListModel extends Paginator {
    public List<StoreServiceBean2> services;

    @Override
    public void onLoadMore() {
        services = new ArrayList<StoreServiceBean2>();
    }

    @Override
    public void onRefresh() {
        services.clear();
    }

    public List<StoreServiceBean2> getServices() {
        return services;
    }
}
