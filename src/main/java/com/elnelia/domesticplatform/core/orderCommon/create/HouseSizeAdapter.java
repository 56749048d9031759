/*
 * Binds each HouseSizeBean to one row of R.layout.layout_size_item_layout, showing its parameter
 * name and styling the row by its selected flag. The list shown is the one passed to the
 * constructor, and BaseQuickAdapter calls convert once for each row it displays.
 */
package com.elnelia.domesticplatform.core.orderCommon.create;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.HouseSizeBean;

import java.util.List;

public class HouseSizeAdapter extends BaseQuickAdapter<HouseSizeBean, BaseViewHolder> {

    public HouseSizeAdapter(List<HouseSizeBean> data) {
        super(R.layout.layout_size_item_layout, data);

    }

    /**
     * Rows are recycled, so both branches set the background and the text colour. Without the else
     * branch, a reused row could keep the selected style.
     */
    @Override
    public void convert(BaseViewHolder helper, HouseSizeBean item) {

        TextView sizeText = helper.getView(2131296764);
        sizeText.setText(item.getParameterName());

        if (item.isSelected()) {
            sizeText.setBackgroundResource(R.drawable.shape_rectangle_bg_yellow);
            sizeText.setTextColor(ContextCompat.getColor(getContext(), R.color.blackColor));

        } else {
            sizeText.setTextColor(ContextCompat.getColor(getContext(), R.color.black33Color));
            sizeText.setBackgroundResource(R.drawable.shape_rectangle_bg_white);

        }


    }
}
