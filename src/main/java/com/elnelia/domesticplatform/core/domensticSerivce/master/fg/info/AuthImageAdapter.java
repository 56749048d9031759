/*
 * List adapter over strings that inflates item_auth_image for each entry. convert writes nothing
 * into the row and only calls the empty onItemBound hook, so every row shows the layout as it was
 * inflated.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.master.fg.info;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;

import java.util.List;

/**
 * 认证图片适配器
 */
public class AuthImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


  public AuthImageAdapter(List<String> data) {
    super(R.layout.item_auth_image,data);
  }

  @Override
  public void convert(BaseViewHolder baseViewHolder, String item) {
    onItemBound();
  }

  public void onItemBound() {

  }
}
