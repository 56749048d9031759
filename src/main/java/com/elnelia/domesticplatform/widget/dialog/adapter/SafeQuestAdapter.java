/*
 * Binds a list of security question strings to item_safe_quest rows; convert writes each string
 * into its row's quest_text view.
 */
package com.elnelia.domesticplatform.widget.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;

import java.util.List;

/**
 * One row a security question.
 */
public class SafeQuestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SafeQuestAdapter(List<String> data) {
        super(R.layout.item_safe_quest, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.quest_text, item);
    }
}
