/*
 * Shows service subclasses as a sectioned list, with BaseSectionQuickAdapter choosing a header or
 * an item layout for each entry. Headers show only a name. Items show an icon loaded from a URL
 * plus a name.
 */
package com.elnelia.domesticplatform.core.domensticSerivce;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.ServiceTypeBean;

import app.image.ImageLoader;

import java.util.List;

public class ServiceAdapter extends BaseSectionQuickAdapter<ServiceTypeBean.SubclassInfoListBean, BaseViewHolder> {
    public ServiceAdapter( List<ServiceTypeBean.SubclassInfoListBean> data) {
        // The first id is the header layout and the second is the item layout. Both layouts must
        // contain the view ids that the convert methods look up.
        super(2131492983,2131492984,data);
    }


    @Override
    public void convertHeader(BaseViewHolder helper, ServiceTypeBean.SubclassInfoListBean item) {
        helper.setText(R.id.headline_TitleTextView,item.getName());
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceTypeBean.SubclassInfoListBean item) {
        ImageView view = helper.getView(2131296566);
        // The image is loaded through ImageLoader with the adapter's context, using the icon URL
        // stored on the bean.
        ImageLoader.loadUrl(getContext(), item.getIcon(),view);
        helper.setText(2131296966,item.getName());
    }
}
