/*
 * Shows VIP service items as a three-column table of name, count and market price, with the first
 * row turned into column headings.
 */
package com.elnelia.domesticplatform.core.index;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.ServicePeriodBean2;

import java.util.List;

public class VipProductAdapter extends BaseQuickAdapter<ServicePeriodBean2.ItmesBean, BaseViewHolder> {


    public VipProductAdapter(List<ServicePeriodBean2.ItmesBean> data) {
        super(R.layout.adapter_vip_service_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ServicePeriodBean2.ItmesBean bean) {
        // Layout position 0 is the heading row, so the first item's own values are never shown.
        if (holder.getLayoutPosition() == 0) {
            holder.setText(R.id.service_name_tv, "项目");
            holder.setText(R.id.service_num_tv, "次数");
            holder.setText(R.id.sale_num_tv, "市场价");
            holder.setBackgroundResource(R.id.service_name_tv, R.color.color_e6e2fa);
            holder.setBackgroundResource(R.id.service_num_tv, R.color.color_e6e2fa);
            holder.setBackgroundResource(R.id.sale_num_tv, R.color.color_e6e2fa);
            // Both branches set the backgrounds and the price colour because holders are reused; a
            // reused heading row would otherwise keep its tinted cells.
            holder.setTextColor(R.id.sale_num_tv, ContextCompat.getColor(getContext(), R.color.color_666666));
        } else {
            holder.setText(R.id.service_name_tv, bean.getName());
            holder.setText(R.id.service_num_tv, bean.getFrequency() + "");
            // The frequency is turned into text by appending an empty string, and the price gets a
            // yuan sign, so a price of 199 shows as ¥199.
            holder.setText(R.id.sale_num_tv, "¥" + bean.getPrice());
            holder.setTextColor(R.id.sale_num_tv, ContextCompat.getColor(getContext(), R.color.text_color));
            holder.setBackgroundResource(R.id.service_name_tv, R.color.color_ffffff);
            holder.setBackgroundResource(R.id.service_num_tv, R.color.color_ffffff);
            holder.setBackgroundResource(R.id.sale_num_tv, R.color.color_ffffff);
        }

    }
}
