/*
 * Holds the detail screen's state: the current detail plus the product and comment lists that the
 * presenter's adapters wrap.
 */
package app.service.detail.single;

import com.elnelia.domesticplatform.bean.CommentsBean;
import com.elnelia.domesticplatform.bean.ServiceDetailBean;

import java.util.ArrayList;
import java.util.List;

import app.mvp.base.Paginator;

public class SingleServiceDetailViewModel extends Paginator {

    public ServiceDetailBean detail;
    public List<ServiceDetailBean> products;
    public List<CommentsBean> comments;


    @Override
    public void onRefresh() {
        products.clear();
        comments.clear();
    }

    @Override
    public void onLoadMore() {
        // The lists are created here, not at declaration, so this must run before the presenter
        // builds its adapters and before onRefresh clears them. Adapters keep the list instances
        // they were given.
        comments = new ArrayList<>();
        products = new ArrayList<>();
    }

    public void setDetail(ServiceDetailBean detail) {
        this.detail = detail;
    }

    public ServiceDetailBean getDetail() {
        return detail;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public List<ServiceDetailBean> getProducts() {
        return products;
    }
}
