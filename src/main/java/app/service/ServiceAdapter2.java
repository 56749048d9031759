/*
 * Binds each store service to one row of item_master_service_2, showing a labelled name and
 * description, a ¥-prefixed sale price and the score. Implementing LoadMoreModule gives the
 * adapter the load-more footer that ServicePresenter drives.
 */
package app.service;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.StoreServiceBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ServiceAdapter2 extends BaseQuickAdapter<StoreServiceBean, BaseViewHolder> implements LoadMoreModule{

    public ServiceAdapter2(List<StoreServiceBean> data) {
        super(R.layout.item_master_service_2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, StoreServiceBean item) {
        // Name and description get fixed labels meaning "service name" and "service description",
        // e.g. a name X shows as 服务名称：X; the price is the ¥ sign followed by getSalePrice().
        helper
                .setText(R.id.textName, String.format("服务名称：%s", item.getName()))
                .setText(R.id.textIntroduce, String.format("服务描述：%s", item.getIntroduce()))
                .setText(R.id.textPrice,"¥" + item.getSalePrice())
                .setText(R.id.textScore,item.getScore())
        ;
    }
}
