/*
 * Binds each AddressBean to one list row: name and mobile go into their text views, and the
 * address line is the street address followed by the house number. A bean marked as default gets a
 * two-character prefix in front of that line, drawn slightly smaller and with a colour gradient,
 * so the default address stands out from the rest.
 */
package com.elnelia.domesticplatform.core.address;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.AddressBean;

import app.module.main.span.GradientTextSpan;

import java.util.List;

/**
 * 描述：
 *      地址Adapter
 */
public class AddressAdapter  extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public AddressAdapter(List<AddressBean> dataList) {
        super(2131492926,dataList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, AddressBean item) {
        TextView address = helper.getView(R.id.address_item);

        // Only the exact string "1" marks a default; any other value takes the plain branch.
        // getIsDefault must not return null here, or equals throws.
        if(item.getIsDefault().equals("1")){
            SpannableStringBuilder style=new SpannableStringBuilder("默认"+ item.getAddress() + item.getHouseNumber());
            // Both spans cover indices 0 to 2, exactly the two-character prefix. The exclusive
            // flags keep text inserted at either edge unstyled. For example, prefix + "Main St" +
            // "5" styles only the first two characters.
            style.setSpan(new RelativeSizeSpan(0.9f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new GradientTextSpan(ContextCompat.getColor(getContext(),2131099709),ContextCompat.getColor(getContext(),2131099714)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            address.setText(style);
        }else{
            address.setText( item.getAddress() + item.getHouseNumber());
        }
        helper.setText(R.id.name_item,item.getName())
                .setText(R.id.mobile_item,item.getMobile());
    }
}
