/*
 * Adapts a list of ImageBean items to image tiles. Each item's URL, checked flag and path choose
 * whether it shows as an add tile captioned with checkedText, a local file preview or a remote
 * image. setCheckedText changes the add tile's caption and rebinds every row.
 */
package com.elnelia.domesticplatform.core.store.join;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.ImageBean;
import com.elnelia.domesticplatform.widget.RoundImageView;

import app.image.ImageLoader;

import java.io.File;
import java.util.List;

public class AuthImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    /**
     * Caption for the add tile; it stays null until setCheckedText is called.
     */
    public String checkedText;

    public AuthImageAdapter(List<ImageBean> data) {
        super(R.layout.item_auth_image, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ImageBean item) {
        RoundImageView resImage = helper.getView(R.id.resImage);
        TextView textTips = helper.getView(R.id.textTips);
        ImageView deleteBtn = helper.getView(R.id.deleteBtn);

        // A non-empty URL always takes priority: the item is loaded from the URL even if it is
        // checked or has a local path.
        if(TextUtils.isEmpty(item.getImgUrl())){
            if(item.isChecked()){//是否展示添加按钮
                textTips.setVisibility(View.VISIBLE);
                textTips.setText(checkedText);
                // INVISIBLE rather than GONE keeps the delete icon's space in the layout.
                deleteBtn.setVisibility(View.INVISIBLE);

                resImage.setScaleType(ImageView.ScaleType.CENTER);
                resImage.setImageResource(2131230813);
            }else {
                textTips.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.VISIBLE);

                resImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // An unchecked item without a URL is a local file, so imgPath must be non-null,
                // because new File(null) throws a NullPointerException.
                ImageLoader.loadUri(getContext(), Uri.fromFile(new File(item.getImgPath())),  helper.getView(R.id.resImage));
            }
        }else {
            textTips.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.VISIBLE);

            resImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadUrl(getContext(), item.getImgUrl(), helper.getView(R.id.resImage));
        }
    }

    public void setCheckedText(String checkedText) {
        this.checkedText = checkedText;
        // Rebinds every row because the caption is held by the adapter, not by each item.
        notifyDataSetChanged();
    }
}
