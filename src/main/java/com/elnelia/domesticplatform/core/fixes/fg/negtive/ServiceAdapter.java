/*
 * Fills each cell of a serve's item grid, in the item_fix_date_vip_time layout, with the item's
 * name and its icon loaded from a URL by ImageLoader. FixesNegtiveItemAdapter builds one of these
 * for each serve row.
 */
package com.elnelia.domesticplatform.core.fixes.fg.negtive;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.OrderBean;

import app.image.ImageLoader;

import java.util.List;

public class ServiceAdapter  extends BaseQuickAdapter<OrderBean.ServesBean.ServeItmesBean, BaseViewHolder> {


    public ServiceAdapter(List<OrderBean.ServesBean.ServeItmesBean> data) {
        super( R.layout.item_fix_date_vip_time, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, OrderBean.ServesBean.ServeItmesBean item) {

        ImageLoader.loadUrl(getContext(), item.getIcon(), (ImageView)baseViewHolder.getView(R.id.iv_pic));

        baseViewHolder.setText(R.id.tv_name, item.getItmeName());
    }
}
