/*
 * Renders each order as a list row and runs a per-row countdown for orders in status 4 or 5.
 * convert fills the text fields and uses the status string to choose which controls show. It
 * starts the countdown from the order's absolute countTime minus the current clock. The countdown
 * view belongs to a reused holder, so onViewDetachedFromWindow stops it and onViewAttachedToWindow
 * restarts it from the same absolute time. A row scrolled back into view therefore shows the real
 * remaining time instead of resuming where it paused. LoadMoreModule adds load-more paging to the
 * list.
 */
package com.elnelia.domesticplatform.core.fixes.fg.postive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.OrderBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class FixesPostiveAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The same list instance handed to the base adapter, kept so attach handling can look up the
     * bean by adapter position.
     */
    public List<OrderBean> orders;

    public FixesPostiveAdapter(List<OrderBean> data) {
        super(R.layout.adapter_fixer_order_item, data);
        orders = data;
    }

    @Override
    public void convert(BaseViewHolder holder, OrderBean bean) {

        TextView actionBtn = holder.getView(R.id.two_nv_order_btn);
        LinearLayout time_layout = holder.getView(R.id.timer_layout);
        CountdownView mCountView = holder.getView(R.id.fixer_order_item_count_tv);
        TextView waitOrderBtn = holder.getView(R.id.nv_order_btn);

        holder.setText(R.id.order_create_time_tv,String.format("下单时间：%s",bean.getCreateDate()));
        holder.setText(R.id.order_start_time_tv,String.format("预约时间：%s",bean.getSubscribeDate()));
        holder.setText(R.id.order_name_tv,String.format("服务名称：%s",bean.getServeName()));
        holder.setText(R.id.order_address_tv,String.format("服务地址：%s",bean.getAdressName()));

        // A status other than "4" to "7" changes neither the status text nor any visibility, so
        // the row keeps what the holder last had.
        switch (bean.getStatus()){
            case "7" :
                holder.setText(R.id.order_status_tv,"");
                holder.setVisible(R.id.timer_layout,false);
                holder.setVisible(R.id.two_nv_order_btn,false);
                break;
            case "5":
            case "4":
                holder.setText(R.id.order_status_tv,"");
                time_layout.setVisibility(View.VISIBLE);
                waitOrderBtn.setVisibility(View.VISIBLE);
                actionBtn.setVisibility(View.GONE);
                // countTime is treated as a deadline in epoch milliseconds; a deadline 90,000 ms
                // after now starts the view at 1:30.
                mCountView.start(bean.getCountTime() - System.currentTimeMillis());

                break;
            case "6":
                holder.setText(R.id.order_status_tv,String.format("%s已接单",bean.getTaskPublisherName()));
                time_layout.setVisibility(View.GONE);
                waitOrderBtn.setVisibility(View.VISIBLE);
                actionBtn.setVisibility(View.VISIBLE);
                break;
        }
    }



    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        try {
            CountdownView countdownView = holder.getView(R.id.fixer_order_item_count_tv);
            // getAdapterPosition is -1 once the holder is no longer bound to an item, and then the
            // countdown is left alone.
            int position = holder.getAdapterPosition();
            if (null != countdownView && position >= 0) {
                countdownView.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            int position = holder.getAdapterPosition();
            CountdownView countdownView = holder.getView(R.id.fixer_order_item_count_tv);
            OrderBean bean = orders.get(position);

            if (null != countdownView && position >= 0) {
                // Recomputed on every attach from the absolute deadline, so time spent off screen
                // is counted.
                long time = bean.getCountTime() - System.currentTimeMillis();
                if (time > 0) {
                    countdownView.start(bean.getCountTime() - System.currentTimeMillis());
                } else {
                    // A passed deadline stops the view and shows all zeros instead of a negative
                    // count.
                    countdownView.stop();
                    countdownView.allShowZero();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

}
