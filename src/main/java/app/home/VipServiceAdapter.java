/*
 * Binds VipServiceBean items to item_home_service rows, showing each bean's name and loading its
 * local drawable id through the transformed image loader.
 */
package app.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.VipServiceBean;

import app.image.ImageLoader;

import java.util.List;

public class VipServiceAdapter extends BaseQuickAdapter<VipServiceBean, BaseViewHolder> {
    public VipServiceAdapter(List<VipServiceBean> mData) {
        super(R.layout.item_home_service, mData);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VipServiceBean bean) {
        // The two views are looked up by literal integer ids rather than R.id references, so these
        // values must match the ids generated for the layout.
        baseViewHolder
                .setText(2131297073, bean.getName());
        ImageLoader.loadResIdTransformed(getContext(),bean.getImgRes(),baseViewHolder.getView(2131297068));

    }
}
