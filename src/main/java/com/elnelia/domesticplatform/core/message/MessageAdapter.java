/*
 * Turns a list of MessageBean items into rows inflated from item_message_list, filling the title,
 * time and content texts. LoadMoreModule adds the base adapter's paging support.
 */
package com.elnelia.domesticplatform.core.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.MessageBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * <p>
 * 文件描述： 消息列表适配器
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> implements LoadMoreModule {

    public MessageAdapter(List<MessageBean> data) {
        super(R.layout.item_message_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.time, item.getCreateDate())
                .setText(R.id.content, item.getContent());
    }
}
