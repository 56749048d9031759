/*
 * Binds order rows in a RecyclerView list. convert maps each order's status code to one of nine
 * layouts, toggling which labels, action buttons and countdown row show and filling their text.
 * Rows with status "5" count down toward the order's getCountTime. The attach and detach hooks
 * stop that countdown when a row leaves the screen and restart it with the time left when the row
 * returns. Those hooks look the order up by adapter position in orders, the same list the
 * constructor gives the base adapter.
 */
package app.order.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.OrderBean;

import app.image.ImageLoader;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Implementing LoadMoreModule lets BaseQuickAdapter provide its load-more module for this list,
 * and item_order is inflated for every row.
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * This is the same list object handed to the base adapter. The attach hook indexes it by
     * adapter position, so it must remain the list being displayed, in the same order.
     */
    public List<OrderBean> orders ;
    public OrderListAdapter(List<OrderBean> data) {
        super(R.layout.item_order, data);
        this.orders =data;
    }

    /**
     * Runs on every bind of a recycled holder, so each layout case below sets the visibility of
     * all nine views it manages. Text and colors, though, are set only where a case needs them;
     * otherwise a view keeps what the holder last showed.
     */
    @Override
    public void convert(BaseViewHolder helper, OrderBean item) {
        // 下单时间 (order time) and the price are filled for every status, before the layout switch.
        helper.setText(R.id.createDate,String.format("下单时间：%s",item.getCreateDate()));
        helper.setText(R.id.price,item.getPaymentPrice());


        ImageLoader.loadCircleUrl(getContext(), item.getServeIcon(),(ImageView) helper.getView(R.id.icon));
        TextView tvStatus = helper.getView(R.id.status);
        TextView item1 = helper.getView(R.id.item1);
        TextView item2= helper.getView(R.id.item2);
        TextView item3= helper.getView(R.id.item3);
        TextView item4= helper.getView(R.id.item4);
        TextView cancel = helper.getView(R.id.cancel);
        TextView order_bt_return = helper.getView(R.id.order_bt_return);
        TextView fix = helper.getView(R.id.fix);
        LinearLayout llTime = helper.getView(R.id.llTime);
        CountdownView countdownView = helper.getView(R.id.countView);

        // Map the order status code to the display layout used below
        int type;
        // Status is matched as a string, so a null status throws NullPointerException here.
        // Unlisted codes (such as "3", paid and not yet booked) take the plain layout of type 1,
        // so a recycled row is redrawn too. For example, "7" gives type 2 and "1" gives type 8.
        switch (item.getStatus()){
            case "14":
                type =0;
                break;
            case "16":
                type =1;
                break;
            case "7":
                type =2;
                break;
            case "5":
                type =3;
                break;
            case "6":
                type =4;
                break;
            case "0":
                type =5;
                break;
            case "10":
                type =6;
                break;
            case "13":
                type =7;
                break;
            case "1":
                type =8;
                break;
            default:
                type =1;

        }


        switch (type){
            // Status "14" shows name and address, with fix labelled 去评价 (leave a review); no
            // status text, cancel button or countdown row.
            case 0:
                tvStatus.setVisibility(View.GONE);
                item3.setVisibility(View.GONE);
                item4.setVisibility(View.GONE);
                item1.setVisibility(View.VISIBLE);
                item2.setVisibility(View.VISIBLE);
                fix.setVisibility(View.VISIBLE);
                order_bt_return.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);

                fix.setText("去评价");
                item1.setText(String.format("服务名称：%s",item.getServeName()));
                item2.setText(String.format("服务地址：%s",item.getAdressName()));

                break;
            // Status "16" and every unlisted code show only name and address, with all buttons and
            // the countdown row hidden.
            case 1:
                tvStatus.setVisibility(View.GONE);
                item3.setVisibility(View.GONE);
                item4.setVisibility(View.GONE);
                item1.setVisibility(View.VISIBLE);
                item2.setVisibility(View.VISIBLE);
                fix.setVisibility(View.GONE);
                order_bt_return.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                item1.setText(String.format("服务名称：%s",item.getServeName()));
                item2.setText(String.format("服务地址：%s",item.getAdressName()));

                break;
            // Status "7" shows four lines: booked time, name, address and the worker from
            // getTaskPublisherName. fix is labelled 确认完成 (confirm completion).
            case 2:
                tvStatus.setVisibility(View.GONE);
                item3.setVisibility(View.VISIBLE);
                item4.setVisibility(View.VISIBLE);
                item1.setVisibility(View.VISIBLE);
                item2.setVisibility(View.VISIBLE);
                fix.setVisibility(View.VISIBLE);
                order_bt_return.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                item1.setText(String.format("预约时间：%s",item.getSubscribeDate()));
                item2.setText(String.format("服务名称：%s",item.getServeName()));
                item3.setText(String.format("服务地址：%s",item.getAdressName()));
                item4.setText(String.format("服务人员：%s",item.getTaskPublisherName()));
                fix.setText("确认完成");
                break;
            // This is the only layout that shows llTime and starts the countdown with the time left
            // until getCountTime, as the attach hook does; every other case hides llTime.
            case 3:
                tvStatus.setVisibility(View.GONE);
                item3.setVisibility(View.GONE);
                item4.setVisibility(View.GONE);
                item1.setVisibility(View.VISIBLE);
                item2.setVisibility(View.VISIBLE);
                fix.setVisibility(View.GONE);
                order_bt_return.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                item1.setText(String.format("服务名称：%s",item.getServeName()));
                item2.setText(String.format("服务地址：%s",item.getAdressName()));
                llTime.setVisibility(View.VISIBLE);
                // The duration is the gap in milliseconds between the absolute getCountTime and
                // now. For example, a countTime 90000 ms ahead starts a 90-second countdown.
                countdownView.start(item.getCountTime() - System.currentTimeMillis());


                break;
            // Status "6" shows booked time, name and address. The status line reads "<worker>已接单"
            // (accepted by that worker) in the accent color, fix is labelled 联系Ta (contact them),
            // and cancel also shows.
            case 4:
                tvStatus.setVisibility(View.VISIBLE);
                item3.setVisibility(View.VISIBLE);
                item4.setVisibility(View.GONE);
                item1.setVisibility(View.VISIBLE);
                item2.setVisibility(View.VISIBLE);
                fix.setVisibility(View.VISIBLE);
                order_bt_return.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.GONE);

                item1.setText(String.format("预约时间：%s",item.getSubscribeDate()));
                item2.setText(String.format("服务名称：%s",item.getServeName()));
                item3.setText(String.format("服务地址：%s",item.getAdressName()));
                tvStatus.setText(String.format("%s已接单",item.getTaskPublisherName()));
                tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.accent_color));
                fix.setText("联系Ta");
                break;
            // Status "0" shows 已通过 (approved) in the brand color. order_bt_return, visible in no
            // other case, notes funds expected within two to three working days.
            case 5:
                tvStatus.setVisibility(View.VISIBLE);
                item3.setVisibility(View.GONE);
                item4.setVisibility(View.GONE);
                item1.setVisibility(View.VISIBLE);
                item2.setVisibility(View.VISIBLE);
                fix.setVisibility(View.GONE);
                order_bt_return.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);

                item1.setText(String.format("取消时间：%s","xxxxxxx"));
                item2.setText(String.format("服务名称：%s",item.getServeName()));
                item3.setText(String.format("服务地址：%s",item.getAdressName()));
                tvStatus.setText("已通过");
                tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.brand_color));

                order_bt_return.setText("预计2~3个工作日到账");
                order_bt_return.setTextColor(ContextCompat.getColor(getContext(),R.color.brand_color));
                break;
            // Status "10" shows 审核中 (under review) in the important color, and no action button is
            // visible.
            case 6:
                tvStatus.setVisibility(View.VISIBLE);
                item3.setVisibility(View.GONE);
                item4.setVisibility(View.GONE);
                item1.setVisibility(View.VISIBLE);
                item2.setVisibility(View.VISIBLE);
                fix.setVisibility(View.GONE);
                order_bt_return.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);

                item1.setText(String.format("取消时间：%s","xxxxxxx"));
                item2.setText(String.format("服务名称：%s",item.getServeName()));
                item3.setText(String.format("服务地址：%s",item.getAdressName()));
                tvStatus.setText("审核中");
                tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.important_color));

                break;
            // Status "13" shows 已驳回 (rejected) in the accent color, and item4 gives the reason
            // from getReason.
            case 7:
                tvStatus.setVisibility(View.VISIBLE);
                item3.setVisibility(View.GONE);
                item4.setVisibility(View.VISIBLE);
                item1.setVisibility(View.VISIBLE);
                item2.setVisibility(View.VISIBLE);
                fix.setVisibility(View.GONE);
                order_bt_return.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                item1.setText(String.format("取消时间：%s","xxxxxxx"));
                item2.setText(String.format("服务名称：%s",item.getServeName()));
                item3.setText(String.format("服务地址：%s",item.getAdressName()));
                item4.setText(String.format("驳回原因：%s",item.getReason()));
                tvStatus.setText("已驳回");

                tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.accent_color));

                break;
            // Status "1" awaits payment: fix is labelled 去支付 (pay) and cancel is labelled 取消.
            case 8:
                // INVISIBLE keeps the empty status line's space in the layout, unlike the GONE
                // used by the other cases.
                tvStatus.setVisibility(View.INVISIBLE);
                item3.setVisibility(View.GONE);
                item4.setVisibility(View.GONE);
                item1.setVisibility(View.VISIBLE);
                item2.setVisibility(View.VISIBLE);
                fix.setVisibility(View.VISIBLE);
                order_bt_return.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.GONE);

                item1.setText(String.format("服务名称：%s",item.getServeName()));
                item2.setText(String.format("服务地址：%s",item.getAdressName()));
                fix.setText("去支付");
                cancel.setText("取消");
                break;
        }


    }
    /**
     * Stops the ticking of a row that scrolls off screen. It is stopped whether or not that row
     * showed the countdown, and any exception is caught and printed so detaching continues.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        try {
            CountdownView countdownView = holder.getView(R.id.countView);
            // getAdapterPosition is -1 when the holder no longer has a place in the adapter; such
            // holders are left alone.
            int position = holder.getAdapterPosition();
            if (countdownView != null &&  position>=0) {
                countdownView.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Mirrors the detach hook: a returning row restarts from the order's current remaining time
     * rather than where it stopped, so time spent off screen is counted. It runs for rows of every
     * status, though only status "5" rows have llTime visible. Any exception, including get on a
     * position outside orders, is caught and printed, and the row stays as bound.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            int position = holder.getAdapterPosition();
            CountdownView countdownView = holder.getView(R.id.countView);
            OrderBean orderBean = orders.get(position);
            if (countdownView != null &&  position>=0) {
                // Resume with the remaining time, or reset the countdown once it has expired
                if((orderBean.getCountTime()-System.currentTimeMillis())>0){
                    countdownView.start((orderBean.getCountTime()-System.currentTimeMillis()));
                }else {

                    // Stopping and then calling allShowZero leaves an expired countdown showing
                    // zeros instead of a stale time. For example, a countTime 5000 ms in the past
                    // takes this branch.
                    countdownView.stop();
                    countdownView.allShowZero();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
