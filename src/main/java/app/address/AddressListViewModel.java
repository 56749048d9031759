/*
 * Holds the list shared with the address adapter. It is null until onLoadMore installs a new empty
 * list, and onRefresh empties the list and then drops it.
 */
package app.address;

import com.elnelia.domesticplatform.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

import app.mvp.base.Paginator;

public class AddressListViewModel extends Paginator {


    public List<AddressBean> addresses;

    @Override
    public void onLoadMore() {
        addresses =new ArrayList<>();
    }

    @Override
    public void onRefresh() {
        addresses.clear();
        addresses = null;
    }

    public List<AddressBean> getAddresses() {
        return addresses;
    }
}
