/*
 * Feeds a carousel of BannerBean items, each shown as a full-size, center-cropped rounded image
 * view. The constructor fixes the corner radius and the image source for every page.
 * onCreateHolder builds the view and applies the radius, and onBindView loads either the bean's
 * URL or its local drawable id into it.
 */
package app.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelia.domesticplatform.bean.BannerBean;
import com.elnelia.domesticplatform.widget.RoundImageView;
import com.youth.banner.adapter.BannerAdapter;

import app.image.ImageLoader;

import java.util.List;

/**
 * <pre>
 *
 *     desc  : 轮播图 适配器
 *
 * </pre>
 */
public class BannerImageAdapter extends BannerAdapter<BannerBean, BannerImageAdapter.BannerViewHolder> {

    /**
     * A value of zero leaves the view's own corner setting untouched, because onCreateHolder calls
     * setRadius only for non-zero values.
     */
    public int radius = 0;//圆角角度
    /**
     * True makes every page load getImgUrl and false makes every page load getImgRes, so all data
     * in one adapter must carry the same kind of source.
     */
    public boolean fromNetwork;

    public BannerImageAdapter(List<BannerBean> mDatas, int radius, boolean fromNetwork) {
        super(mDatas);
        this.radius = radius;
        this.fromNetwork = fromNetwork;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundImageView imageView = new RoundImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (radius != 0) {
            imageView.setRadius(radius);
        }
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        if (fromNetwork) {
            ImageLoader.loadUrlTransformed(holder.imageView.getContext(), data.getImgUrl(), holder.imageView);
        } else {
            ImageLoader.loadResIdTransformed(holder.imageView.getContext(), data.getImgRes(), holder.imageView);
        }

    }


    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        /**
         * The image view is the holder's root view and is kept in imageView, so onBindView needs
         * no findViewById lookup.
         */
        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
