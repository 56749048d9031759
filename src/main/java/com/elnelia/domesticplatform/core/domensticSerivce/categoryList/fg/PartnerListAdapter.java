/*
 * Fills each store row of a list that supports loading more: name, service count, score, lowest
 * price and distance as text, plus the store image loaded as a circle. Each row also holds a
 * nested list that wraps its tags onto new lines. That nested list is driven by a FlexBoxAdapter
 * with two fixed labels, so every row shows the same two tags whatever the item holds.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.categoryList.fg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.elnelia.domesticplatform.bean.StoreListResult;

import app.image.ImageLoader;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing LoadMoreModule turns on the base adapter's load-more support for this list.
 */
public class PartnerListAdapter extends BaseQuickAdapter<StoreListResult, BaseViewHolder> implements LoadMoreModule {
    public PartnerListAdapter(List<StoreListResult> data) {
        super(2131492935, data);
    }

    @Override
    public void convert(BaseViewHolder helper, StoreListResult item) {
        helper.setText(2131296440, item.getName())
                .setText(2131297022,"累计服务"+item.getBusinessType()+"次")
                .setText(2131297037,item.getScore()+"")
                .setText(2131296743,"价格低至 "+item.getSalePrice()+"元")
                .setText(2131297047,item.getDistance());
        ImageLoader.loadCircleUrl(getContext(), item.getImages(), helper.getView(2131297027));
        RecyclerView flexBox = helper.getView(2131296522);
        // A new layout manager, list and adapter are built on every bind, including for recycled
        // rows, so no tag state is carried over from an earlier item.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        flexBox.setLayoutManager(layoutManager);
        // A fixed size and disabled nested scrolling let the tag list lay out inside the scrolling
        // outer list without taking the scroll gestures.
        flexBox.setHasFixedSize(true);
        flexBox.setNestedScrollingEnabled(false);

        List<String> dataList=new ArrayList<>();
        dataList.add("实名认证");
        dataList.add("技能认证");
        FlexBoxAdapter adapter=new FlexBoxAdapter(dataList);
        flexBox.setAdapter(adapter);
        flexBox.setVisibility(View.VISIBLE);
    }
}
