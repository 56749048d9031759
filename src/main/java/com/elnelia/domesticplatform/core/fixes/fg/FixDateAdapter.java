/*
 * Binds each date group to an item_fix_date row. A group whose product list is non-null gets a
 * nested vertical list of its products through FixVipAdapter; a group with a null list shows the
 * empty view instead.
 */
package com.elnelia.domesticplatform.core.fixes.fg;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import app.fixes.FixDateGroup;

import java.util.List;

@Deprecated
public class FixDateAdapter extends BaseQuickAdapter<FixDateGroup, BaseViewHolder> {

    public FixDateAdapter(List<FixDateGroup> data) {
        super( R.layout.item_fix_date, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FixDateGroup children) {
        // Only null selects the empty view; an empty but non-null list still shows the nested
        // list, with no rows. Both branches set both visibilities because row holders are
        // recycled.
        if (children.getProducts() != null) {
            baseViewHolder.setVisible(R.id.recyclerView, true);
            baseViewHolder.setVisible(R.id.viewEnptyView, false);

            // A new inner adapter and layout manager are built on every bind, so a recycled row
            // never shows the previous group's products.
            FixVipAdapter vipAdapter = new FixVipAdapter(children.getProducts());
            final RecyclerView rvNews = baseViewHolder.getView(R.id.recyclerView);
            rvNews.setLayoutManager(new BaseLinearLayoutManager(getContext()));
            rvNews.setNestedScrollingEnabled(false);
            rvNews.setHasFixedSize(true);
            rvNews.setAdapter(vipAdapter);
        } else {
            baseViewHolder.setVisible(R.id.viewEnptyView, true);
            baseViewHolder.setVisible(R.id.recyclerView, false);
        }
    }
}
