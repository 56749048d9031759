package com.elnelia.domesticplatform.core.domensticSerivce.master.fg.recommend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.CommentsBean;

import d.e.a.a.a.h.d_2;

import java.util.List;

/**
 * 推荐列表适配器
 */
public class RecommendAdapter extends BaseQuickAdapter<CommentsBean, BaseViewHolder> implements
    d_2 {


  /**
   * Items are CommentsBean objects, each shown with item_service_recommend_layout.
   */
  public RecommendAdapter(List<CommentsBean> data) {
    super(R.layout.item_service_recommend_layout,data);

  }

  /**
   * The CommentsBean is not read here; binding only calls the onItemBound hook.
   */
  @Override
  public void convert(BaseViewHolder baseViewHolder, CommentsBean item) {
    onItemBound();
  }

  public void onItemBound() {

  }
}
