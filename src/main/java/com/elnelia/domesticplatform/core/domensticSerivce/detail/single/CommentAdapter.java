/*
 * Renders user reviews as list rows and implements the load-more module interface so the list can
 * page in more items.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.detail.single;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.bean.CommentsBean;
import app.image.ImageLoader;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class CommentAdapter extends BaseQuickAdapter<CommentsBean, BaseViewHolder> implements LoadMoreModule {


    public CommentAdapter(List<CommentsBean> data) {
        super(2131493056, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final CommentsBean data) {
        TextView nameText = helper.getView(2131297035);
        TextView dateText = helper.getView(2131296462);
        TextView replyContentText = helper.getView(2131296919);
        AndRatingBar ratingBar = helper.getView(2131296777);
        ratingBar.setRating(data.getAverageScore());
        ImageView headImg = helper.getView(2131297027);
        // Without user info, the name text and avatar are left untouched.
        if (data.getUserInfo()!=null) {
            nameText.setText(data.getUserInfo().getName());
            ImageLoader.loadCircleUrl(getContext(), data.getUserInfo().getPhoto(), headImg);
        }
        dateText.setText(data.getCreateDate());
        helper.setText(2131296792,data.getComment());

        // A reply status of "0" hides the reply row. Any other value shows it with a
        // merchant-reply prefix, so a reply of "ok" becomes 商家回复：ok.
        if (data.getReplyStatus().equals("0")) {
            replyContentText.setVisibility(View.GONE);
        } else {
            replyContentText.setVisibility(View.VISIBLE);
            replyContentText.setText(String.format("商家回复：%s", data.getReply()));
        }

    }
}
