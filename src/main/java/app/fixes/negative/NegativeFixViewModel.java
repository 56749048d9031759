/*
 * Holds the orders list that presenter and adapter share; onLoadMore assigns a new empty list,
 * while onRefresh clears the current one in place.
 */
package app.fixes.negative;

import app.mvp.base.Paginator;
import com.elnelia.domesticplatform.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class NegativeFixViewModel extends Paginator {

    public List<OrderBean> orders;

    @Override
    public void onLoadMore() {
        orders = new ArrayList<>();
    }

    @Override
    public void onRefresh() {
        orders.clear();
    }

    public List<OrderBean> getOrders(){
        return orders;
    }
}
