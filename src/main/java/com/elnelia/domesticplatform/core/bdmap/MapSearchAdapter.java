/*
 * Lists Baidu PoiInfo results as title and address rows, each built from the point's name and
 * address. One row at a time can be marked as selected by its position. The adapter also
 * implements the library's LoadMoreModule for paging.
 */
package com.elnelia.domesticplatform.core.bdmap;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;

import com.chad.library.adapter.base.module.LoadMoreModule;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MapSearchAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> implements LoadMoreModule{
    /**
     * NO_POSITION (-1) matches no row, so nothing is marked until setSelectedPosition is called.
     */
    public int selectedPosition=RecyclerView.NO_POSITION;
    public MapSearchAdapter(List<PoiInfo> dataList) {
        super(2131492992,dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.title,item.name)
                .setText(R.id.content,item.address);

        //当前点击的项
        if(selectedPosition==helper.getLayoutPosition()){
            helper.setVisible(2131296372,true);
        }else{
            helper.setVisible(2131296372,false);
        }
    }

    public void setSelectedPosition(int position){
        // This only stores the index. Rows are not rebound here, so the adapter has to be notified
        // before the new selection appears.
        selectedPosition=position;
    }
}
