/*
 * Holds the lists that the detail presenter shares with its adapters: periods, product items and
 * comments. onLoadMore allocates all three as empty lists, so the getters return null until it has
 * run; onRefresh clears all three but then sets periods and items to null while keeping the
 * comments list.
 */
package app.vip.multiservice;

import com.elnelia.domesticplatform.bean.CommentsBean;
import com.elnelia.domesticplatform.bean.ServicePeriodBean2;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

public class MultiServiceViewModel extends Paginator {

    public List<ServicePeriodBean2> periods;

    public List<ServicePeriodBean2.ItmesBean> items;

    public List<CommentsBean> comments;

    @Override
    public void onLoadMore() {
        periods = new ArrayList<>();
        items = new ArrayList<>();
        comments = new ArrayList<>();
    }

    @Override
    public void onRefresh() {
        periods.clear();
        periods = null;
        items.clear();
        items = null;
        comments.clear();
    }

    public List<ServicePeriodBean2> getPeriods() {
        return periods;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public List<ServicePeriodBean2.ItmesBean> getItems() {
        return items;
    }
}
