/*
 * Holds the store screen's certificate labels. The list exists only after onLoadMore fills it with
 * two fixed labels, and onRefresh empties it. setStore keeps nothing.
 */
package app.service.master;

import com.elnelia.domesticplatform.bean.StoreListResult;

import java.util.ArrayList;
import java.util.List;

import app.mvp.base.Paginator;

public class MasterViewModel extends Paginator {

    public List<String> certificates;


    @Override
    public void onRefresh() {
        certificates.clear();
    }

    @Override
    public void onLoadMore() {
        certificates = new ArrayList<>();
        certificates.add("实名认证");
        certificates.add("技能认证");
    }


    public void setStore(StoreListResult store) {

    }

    public List<String> getCertificates() {
        return certificates;
    }
}
