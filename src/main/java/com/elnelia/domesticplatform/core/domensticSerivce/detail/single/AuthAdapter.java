/*
 * Fills each row of a list of certification images from LocalImageBean items, using the
 * item_auth_report_img row layout.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.detail.single;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.LocalImageBean;
import app.image.ImageLoader;

import java.util.List;

public class AuthAdapter extends BaseQuickAdapter<LocalImageBean, BaseViewHolder> {


    public AuthAdapter(List<LocalImageBean> data) {
        super(R.layout.item_auth_report_img, data);
    }

    @Override
    public void convert(BaseViewHolder holder, LocalImageBean item) {
        holder.setText(R.id.auth_text, item.getName());
        ImageView imageView = holder.getView(R.id.auth_image);
        ImageLoader.loadResId(getContext(),item.getImgRes(),imageView);

    }
}
