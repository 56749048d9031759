/*
 * Both paging hooks are empty; the edit form keeps its state in AddressEditPresenter.
 */
package app.address.edit;

import app.mvp.base.Paginator;

public class AddressEditViewModel extends Paginator {
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }
}
