/*
 * Shows each ServiceDetailBean in an item_service_label row, with its name as text and its icon
 * URL loaded through the transformed loader into the avatar image.
 */
package app.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.ServiceDetailBean;

import app.image.ImageLoader;

import java.util.List;

public class ServiceAdapter2 extends BaseQuickAdapter<ServiceDetailBean, BaseViewHolder> {
    public ServiceAdapter2(List<ServiceDetailBean> mData) {
        super(R.layout.item_service_label, mData);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ServiceDetailBean bean) {
        baseViewHolder
                .setText(R.id.tv_name, bean.getName());
        // Uses loadUrlTransformed, unlike PeriodAdapter's plain loadUrl, so icons here get the
        // loader's extra transformation.
        ImageLoader.loadUrlTransformed(getContext(), bean.getIcon(), baseViewHolder.getView(R.id.iv_avatar));
    }
}
