/*
 * Renders each StoreOrderBean as a row of the serve_order_list_item layout. It fills in the date,
 * contact, service, address and paid price texts, then picks which of the two action buttons to
 * show from the order's status code. Implementing LoadMoreModule lets BaseQuickAdapter attach its
 * load-more footer for paged lists.
 */
package com.elnelia.domesticplatform.core.my.orderStore;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.StoreOrderBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<StoreOrderBean, BaseViewHolder> implements LoadMoreModule {


    public OrderAdapter(@Nullable List<StoreOrderBean> data) {
        super(R.layout.serve_order_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, StoreOrderBean order) {
        baseViewHolder
                .setText(R.id.order_time, order.getSubscribeDate())
                .setText(R.id.order_name, String.format("预约人：%s", order.getContactsName()))
                .setText(R.id.order_content,String.format("服务项目：%s",order.getServeName()))
                .setText(R.id.order_address_text, String.format("服务地址：%s", order.getAddresName()))
                .setText(R.id.pay_price_text,String.format("¥%s",TextUtils.isEmpty(order.getPaidPrice())?"0":order.getPaidPrice()));
        TextView nvOrderBtn = baseViewHolder.getView(R.id.left_btn);
        TextView catchOrderBtn = baseViewHolder.getView(R.id.right_btn);
        // the buttons shown depend on the order status
        switch (order.getStatus()) {
            // Status "5" shows only the right button, labelled to accept the order now. "6" shows
            // both buttons, for contacting the customer and starting service. "7" shows only a
            // confirm-completion button.
            case "5":
                nvOrderBtn.setVisibility(View.GONE);
                catchOrderBtn.setVisibility(View.VISIBLE);
                nvOrderBtn.setText("拒单");
                catchOrderBtn.setText("立即接单");
                break;
            case "6":
                nvOrderBtn.setVisibility(View.VISIBLE);
                catchOrderBtn.setVisibility(View.VISIBLE);
                nvOrderBtn.setText("联系Ta");
                catchOrderBtn.setText("开始服务");
                break;
            case "7":
                nvOrderBtn.setVisibility(View.GONE);
                catchOrderBtn.setVisibility(View.VISIBLE);
                catchOrderBtn.setText("确认完成");
                break;
            default:
                nvOrderBtn.setVisibility(View.GONE);
                catchOrderBtn.setVisibility(View.GONE);
                break;
        }
    }
}
