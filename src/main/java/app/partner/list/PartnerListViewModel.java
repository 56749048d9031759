/*
 * Holds the store rows that PartnerListPresenter requests page by page and its adapter shows; the
 * page counter is inherited.
 */
package app.partner.list;

import com.elnelia.domesticplatform.bean.StoreListResult;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

public class PartnerListViewModel extends Paginator {

  public List<StoreListResult> stores;

  @Override public void onRefresh() {
    stores.clear();
    stores = null;
  }

  @Override public void onLoadMore() {
    stores = new ArrayList<>();
  }

  public List<StoreListResult> getStores() {
    return stores;
  }
}
