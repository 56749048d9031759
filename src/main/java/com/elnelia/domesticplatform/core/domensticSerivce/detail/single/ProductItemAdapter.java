/*
 * Lists service items, one row per ServiceDetailBean.ItmesBean, showing the item name and its
 * frequency count.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.detail.single;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.bean.ServiceDetailBean;

import java.util.List;

public class ProductItemAdapter extends BaseQuickAdapter<ServiceDetailBean.ItmesBean, BaseViewHolder> {


    public ProductItemAdapter(List<ServiceDetailBean.ItmesBean> data) {
        super(2131493052, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceDetailBean.ItmesBean data) {
        // The frequency gets a 次 suffix by string concatenation, so a frequency of 3 reads 3次.
        helper.setText(2131296966, data.getItmeName())
        .setText(2131296695,data.getFrequency()+"次");
    }
}
