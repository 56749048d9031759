/*
 * Binds each serve of an order to an item_fix_negative_serve row. The row shows the serve's
 * creation date, a four-column grid of its serve items through ServiceAdapter, and an order button
 * styled by the serve's status. The grid passes its touches to the row so the row's click handling
 * still works.
 */
package com.elnelia.domesticplatform.core.fixes.fg.negtive;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.OrderBean;
import com.elnelia.domesticplatform.widget.recycler.GridSpacingItemDecoration;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FixesNegtiveItemAdapter extends BaseQuickAdapter<OrderBean.ServesBean, BaseViewHolder> {


    public FixesNegtiveItemAdapter(List<OrderBean.ServesBean> data) {
        super(R.layout.item_fix_negative_serve, data);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(BaseViewHolder baseViewHolder, OrderBean.ServesBean serve) {

        baseViewHolder.setText(R.id.tv_price, serve.getCreateDate());


        final RecyclerView recyclerItemView = baseViewHolder.getView(R.id.recyclerViewTime);
        // A new grid layout manager is set on every bind, replacing whatever the recycled holder
        // held.
        recyclerItemView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Spacing is 10dp converted to px with AutoSizeUtils, across 4 columns. It is added on the
        // holder's first bind only, so a rebound holder keeps one spacing.
        if (recyclerItemView.getItemDecorationCount() == 0) {
            recyclerItemView.addItemDecoration(new GridSpacingItemDecoration(4, AutoSizeUtils.dp2px(getContext(), 10), false));
        }
        recyclerItemView.setNestedScrollingEnabled(false);
        recyclerItemView.setHasFixedSize(true);

        ServiceAdapter adapter = new ServiceAdapter(serve.getServeItmes());
        // The grid gets a new ServiceAdapter each bind. Right after, its touches are forwarded to
        // the row's own view, returning that view's result, so a tap on the grid counts as a tap
        // on the whole serve row.
        recyclerItemView.setAdapter(adapter);

        //防止滑动冲突
        recyclerItemView.setOnTouchListener((v, event) -> baseViewHolder.itemView.onTouchEvent(event));

        TextView tvColl = baseViewHolder.getView(R.id.btn_order);
        // Status exactly "3" gets the done style; null, empty or any other value gets the go
        // style. Both branches set text color and background, so a recycled holder never keeps the
        // other style.
        if (!TextUtils.isEmpty(serve.getStatus()) && serve.getStatus().equals("3")) {

            tvColl.setTextColor(ContextCompat.getColor(getContext(), R.color.color_course));
            tvColl.setBackgroundResource(R.drawable.btn_course_done);
        } else {
            tvColl.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
            tvColl.setBackgroundResource(R.drawable.btn_order_go);
        }
    }
}
