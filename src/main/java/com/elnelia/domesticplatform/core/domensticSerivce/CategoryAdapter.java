/*
 * Lists service categories as one title per ServiceTypeBean, with each row inflated from a single
 * layout. A bean's selected flag sets the title's colour and size.
 */
package com.elnelia.domesticplatform.core.domensticSerivce;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.ServiceTypeBean;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<ServiceTypeBean, BaseViewHolder> {
    public CategoryAdapter(List<ServiceTypeBean> data) {
        super(2131492934,data);

    }


    @Override
    public void convert(BaseViewHolder helper, ServiceTypeBean item) {
        TextView view = helper.getView(R.id.categoryTitleText);
        // Both branches set the colour and the size because recycled holders keep the styling of
        // their last item. A selected title gets the theme colour at 20sp, and any other title
        // gets 18sp.
        if (item.isSelected()){
            helper.setTextColorRes(R.id.categoryTitleText, R.color.colorThemeColor);
            view.setTextSize(20);
        }else {
            helper.setTextColorRes(R.id.categoryTitleText, R.color.colorTheme);
            view.setTextSize(18);
        }
        helper.setText(R.id.categoryTitleText,item.getName());
       

    }
}
