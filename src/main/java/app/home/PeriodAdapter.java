/*
 * Binds the items of a service period to item_service_period rows, one row per ItmesBean, with
 * text fields and an icon loaded from a URL.
 */
package app.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.ServicePeriodBean2;

import app.image.ImageLoader;

import java.util.List;

public class PeriodAdapter extends BaseQuickAdapter<ServicePeriodBean2.ItmesBean, BaseViewHolder> {
    public PeriodAdapter(List<ServicePeriodBean2.ItmesBean> mData) {
        super(R.layout.item_service_period, mData);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ServicePeriodBean2.ItmesBean bean) {
        // The price gets a market-price label and yuan sign as a prefix, and the frequency gets a
        // "times" suffix. For example, price 99 and frequency 4 give "市场价：¥99" and "4次".
        baseViewHolder
                .setText(R.id.tv_price_name, bean.getName())
                .setText(R.id.tv_market_price, "市场价：¥" + bean.getPrice())
                .setText(R.id.tv_net_price, bean.getFrequency() + "次");
        ImageLoader.loadUrl(getContext(), bean.getIcon(), baseViewHolder.getView(R.id.iv_period_pic));

    }
}
