/*
 * Binds order rows for a paged list in two layouts chosen by item type. Type 2 orders get an icon,
 * dates, remaining time, address and a nested list of their serves; other orders get an icon,
 * dates, service name, address and paid price. Clicks inside a type 2 row's serve list go out
 * through ChildListener as a pair: the order's row position and the serve's index. The host uses
 * that pair to find both the order and the serve.
 */
package com.elnelia.domesticplatform.core.fixes.fg.negtive;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.OrderBean;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;

import app.image.ImageLoader;
import app.util.AppUtils;

import java.util.List;

/**
 * Implementing LoadMoreModule opts this adapter into the library's load-more support for paging.
 */
public class FixesNegtiveAdapter extends BaseMultiItemQuickAdapter<OrderBean, BaseViewHolder> implements LoadMoreModule {

    public ChildListener childListener;

    /**
     * Registers item type 1 to the plain layout and type 2 to the vip layout. Any exception while
     * registering is printed, and the adapter is still built.
     */
    public FixesNegtiveAdapter(List<OrderBean> data) {
        super(data);
        try {
            addItemType(1, R.layout.item_fix_negative);
            addItemType(2, R.layout.item_fix_negative_vip);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(final BaseViewHolder baseViewHolder, OrderBean children) {
        // Type 1, and any other type except 2, take this branch.
        if (children.getItemType() != 2) {

            ImageLoader.loadCircleUrl(getContext(), children.getServeIcon(), (ImageView) baseViewHolder.getView(R.id.iv_icon));
            baseViewHolder.setText(R.id.tv_price, String.format("下单时间：%s", children.getCreateDate()));

            // The service name is written only when the order has at least one serve; otherwise
            // the text keeps what the view held before.
            if (children.getServes() != null && children.getServes().size() > 0) {
                baseViewHolder.setText(R.id.tv_order_num, String.format("服务名称：%s", children.getServeName()));
            }

            baseViewHolder.setText(R.id.tv_order_key, String.format("服务地址：%s", children.getAdressName()));
            baseViewHolder.setText(R.id.tv_price_all, String.format("¥%s", children.getPaymentPrice()));

        } else {
            ImageLoader.loadCircleUrl(getContext(), children.getVipIcon(), (ImageView) baseViewHolder.getView(R.id.iv_icon));
            baseViewHolder.setText(R.id.tv_price, String.format("下单时间：%s", children.getCreateDate()));

            baseViewHolder.setText(R.id.tv_order_num, String.format("服务名称：%s", children.getServeName()));

            // The end date string is parsed to epoch milliseconds and paired with the current
            // time, and AppUtils.getRemainingTime turns the two into the text shown.
            long tsEnd = AppUtils.parseDateTimeToMillis(children.getEffectiveDataEnd());
            long tsCurrent = TimeUtils.getNowMills();

            baseViewHolder.setText(R.id.tv_time, AppUtils.getRemainingTime(tsEnd, tsCurrent));

            baseViewHolder.setText(R.id.tv_order_key, String.format("服务地址：%s", children.getAdressName()));


            final RecyclerView rvNews = baseViewHolder.getView(R.id.rv_menu);
            rvNews.setLayoutManager(new BaseLinearLayoutManager(getContext()));
            rvNews.setNestedScrollingEnabled(false);
            rvNews.setHasFixedSize(true);


            // Each bind builds a fresh serve adapter with fresh listeners, so a recycled holder
            // never keeps the previous order's serves.
            FixesNegtiveItemAdapter adapter = new FixesNegtiveItemAdapter(children.getServes());
            rvNews.setAdapter(adapter);

            adapter.addChildClickViewIds(R.id.btn_order);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (view.getId() == R.id.btn_order) {
                        //点击了服务
                        if (childListener != null) {

                            // The order's position is read at click time, not at bind time, so it
                            // stays correct after rows above are inserted or removed.
                            int layoutPos = baseViewHolder.getLayoutPosition();

                            childListener.onChildDealClick(layoutPos, position);
                        }
                    }
                }
            });

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    //点击了服务
                    if (childListener != null) {

                        int layoutPos = baseViewHolder.getLayoutPosition();

                        childListener.onChildItemClick(layoutPos, position);
                    }
                }
            });
        }

    }

    /**
     * Passing null turns click forwarding off, since both handlers check for null before calling.
     */
    public void setChildListener(ChildListener listener) {
        this.childListener = listener;
    }

    /**
     * A serve's button reports onChildDealClick, a serve row tap onChildItemClick.
     */
    public interface ChildListener {
        /**
         * groupPosition is the order row's layout position in this list, and position is the
         * serve's index in its nested list.
         */
        void onChildItemClick(int groupPosition, int position);

        void onChildDealClick(int groupPosition, int position);
    }
}
