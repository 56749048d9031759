/*
 * Holds the state of one order form: the size options, the parsed service or membership the form
 * was opened for, and the order number once the server creates the order. The presenter fills
 * these fields, binds the size list to its adapter, and later reads the order number for payment
 * and navigation.
 */
package app.order.create2;

import com.elnelia.domesticplatform.bean.AddressBean;
import com.elnelia.domesticplatform.bean.HouseSizeBean;
import com.elnelia.domesticplatform.bean.ServiceDetailBean;
import com.elnelia.domesticplatform.bean.ServicePeriodBean2;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单
 */
public class OrderCreateModel extends Paginator {
      public List<HouseSizeBean> houseSizes;

      public ServiceDetailBean serviceDetail;

      public ServicePeriodBean2 servicePeriod;
      public String orderNo;

    public String getOrderNo() {
        return orderNo;
      }

      public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
      }

      public ServiceDetailBean getServiceDetail() {
        return serviceDetail;
      }

      public void setServiceDetail(ServiceDetailBean serviceDetailBean) {
        serviceDetail = serviceDetailBean;
      }

      public void setDefaultAddress(AddressBean defAddressBean){

      }


      public ServicePeriodBean2 getServicePeriod() {
        return servicePeriod;
      }

      public void setServicePeriod(ServicePeriodBean2 mulServiceBean) {
        servicePeriod = mulServiceBean;
      }

  public List<HouseSizeBean> getHouseSizes() {
    return houseSizes;
  }

  @Override
  public void onLoadMore() {
    houseSizes = new ArrayList<>();

  }

  @Override
  public void onRefresh() {
    // After this runs, getHouseSizes returns null until onLoadMore creates a new list.
    houseSizes.clear();
    houseSizes = null;
  }
}
