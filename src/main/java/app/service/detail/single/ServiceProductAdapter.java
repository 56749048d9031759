/*
 * Binds each ServiceDetailBean to an item_service_product row. The row shows the name, the market
 * price and the sale price with a "¥" prefix. When the bean has items, the row also gets a nested
 * vertical list driven by ProductItemAdapter.
 */
package app.service.detail.single;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.ServiceDetailBean;
import com.elnelia.domesticplatform.core.domensticSerivce.detail.single.ProductItemAdapter;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import java.util.List;

public class ServiceProductAdapter extends BaseQuickAdapter<ServiceDetailBean,BaseViewHolder> {

    public ServiceProductAdapter(List<ServiceDetailBean> data) {
        super(R.layout.item_service_product,data);
    }

    @Override
    public void convert(BaseViewHolder holder, ServiceDetailBean bean) {

        holder.setText(R.id.productNameText,bean.getName())
                .setText(R.id.productMarketPriceText,"市场价：¥" + bean.getGuidePrice())
                .setText(R.id.productPriceText,"优惠价：¥" + bean.getSalePrice());

        TextView marketText = holder.getView(R.id.productMarketPriceText);
        // setFlags replaces every paint flag with these two, so the market price is drawn struck
        // through and anti-aliased. Setting it on each bind keeps recycled rows consistent.
        marketText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        if (bean.getItmes() != null) {
            RecyclerView productResourceRecycler = holder.getView(R.id.productResourceRecycler);
            // A new layout manager and adapter are built on every bind, and nested scrolling is
            // turned off for the inner list.
            productResourceRecycler.setLayoutManager(new BaseLinearLayoutManager(getContext()));
            productResourceRecycler.setNestedScrollingEnabled(false);
            productResourceRecycler.setHasFixedSize(true);

            ProductItemAdapter itemAdapter = new ProductItemAdapter(bean.getItmes());
            productResourceRecycler.setAdapter(itemAdapter);
        }
    }
}
