/*
 * Binds each ProfitBean to a row of the item_profit layout. Implementing LoadMoreModule gives it
 * the load-more module that the presenter uses for paging.
 */
package app.profit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.ProfitBean;

import java.util.List;

public class ProfitAdapter extends BaseQuickAdapter<ProfitBean, BaseViewHolder> implements LoadMoreModule {
    public ProfitAdapter(List<ProfitBean> records) {
        super(R.layout.item_profit, records);
    }

    @Override
    public void convert(BaseViewHolder helper, ProfitBean item) {
        // Payment, time and price go into three text views; each setText returns the holder, so
        // the calls chain.
        helper.setText(R.id.profit_path_text,item.getPayment())
                .setText(R.id.profit_time_text,item.getTime())
                .setText(R.id.profit_amt_text,item.getPrice());
    }
}
