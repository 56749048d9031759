/*
 * Deprecated list adapter that shows each Baidu PoiInfo as a row, with its name in the title view
 * and its address in the content view.
 */
package com.elnelia.domesticplatform.core.bdmap;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;

import java.util.List;

@Deprecated
public class MapPoiAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    public MapPoiAdapter(List<PoiInfo> dataList) {
        super(2131492992,dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, PoiInfo item) {
        // Reads PoiInfo's public name and address fields directly and keeps no selection state.
        helper.setText(R.id.title,item.name)
                .setText(R.id.content,item.address);
    }
}
