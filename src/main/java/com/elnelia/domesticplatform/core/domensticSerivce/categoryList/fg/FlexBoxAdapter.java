/*
 * Shows each string as a tag. The string becomes the text of one view in the row layout passed to
 * the base adapter, and that view gets one of four background drawables chosen by the row's
 * position.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.categoryList.fg;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FlexBoxAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FlexBoxAdapter(List<String> data) {
        super(2131492971, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(2131296966,item);
        // 四种背景按位置循环
        switch (helper.getLayoutPosition()%4){
            // Position 5 gives 5 % 4 = 1, so it takes the second drawable. Positions 0, 4 and 8
            // all share the first.
            case 0:
                helper.setBackgroundResource(2131296966,2131230981);
                break;
            case 1:
                helper.setBackgroundResource(2131296966,2131230975);
                break;
            case 2:
                helper.setBackgroundResource(2131296966,2131230979);
                break;
            case 3:
                helper.setBackgroundResource(2131296966,2131230983);
                break;
        }
    }
}
