/*
 * Adapter for a paged list of review records, each shown with item_service_recommend_layout. The
 * load-more module it implements lets the list request further pages. convert fills one row from a
 * CommentsBean and then calls the empty onItemBound hook.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.master.fg.recommend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.CommentsBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.image.ImageLoader;

import java.util.List;

import per.wsj.library.AndRatingBar;

/**
 * 推荐列表适配器
 */
public class RecommendAdapter extends BaseQuickAdapter<CommentsBean, BaseViewHolder> implements
    LoadMoreModule {


  public RecommendAdapter(List<CommentsBean> data) {
    super(R.layout.item_service_recommend_layout,data);

  }

  /**
   * Binds one review: reviewer, date, rating, text and the store's reply ("0" = no reply).
   */
  @Override
  public void convert(BaseViewHolder baseViewHolder, CommentsBean item) {
    // Without user info the nickname is empty. The reply line is hidden only when replyStatus is
    // exactly "0", so a null status leaves it showing. For example, status "1" shows the reply
    // after its fixed prefix.
    baseViewHolder.setText(R.id.userNickText, item.getUserInfo() != null ? item.getUserInfo().getName() : "")
        .setText(R.id.createTimeText, item.getCreateDate())
        .setText(R.id.replyValueText, item.getComment())
        .setText(R.id.storeReplyValueText, String.format("商家回复：%s", item.getReply()))
        .setGone(R.id.storeReplyValueText, "0".equals(item.getReplyStatus()));
    // The rating bar takes the record's average score as it is, with no rounding here.
    AndRatingBar ratingBar = baseViewHolder.getView(R.id.ratingBar);
    ratingBar.setRating(item.getAverageScore());
    // The avatar loads only when user info is present, which matches the empty nickname case
    // above.
    if (item.getUserInfo() != null) {
      ImageLoader.loadCircleUrl(getContext(), item.getUserInfo().getPhoto(), baseViewHolder.getView(R.id.userHeadImage));
    }
    onItemBound();
  }

  public void onItemBound() {

  }
}
