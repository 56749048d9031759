/*
 * Shows a date group's products as rows of the item_fix_date_vip layout, serving as
 * FixDateAdapter's inner list; each bind hands off to refresh.
 */
package com.elnelia.domesticplatform.core.fixes.fg;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;

import app.fixes.FixDateGroup;

import java.util.List;

@Deprecated
public class FixVipAdapter  extends BaseQuickAdapter<FixDateGroup.ProductBean, BaseViewHolder> {

    public FixVipAdapter(List<FixDateGroup.ProductBean> data) {
        super( R.layout.item_fix_date_vip, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FixDateGroup.ProductBean children) {

        refresh();
    }

    public void refresh() {
    }
}
