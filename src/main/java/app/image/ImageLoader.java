/*
 * Static helpers that load images into an ImageView through Glide, from a local Uri, a network
 * address or a drawable resource id. Every helper builds its RequestOptions fresh and then runs
 * the same Glide.with(context).asDrawable().load(...).apply(options).into(imageView) chain, so
 * each load is asynchronous and its result reaches the view later. The string variants first
 * normalise relative paths against the image_base_url string resource. Variants differ only in the
 * error/placeholder drawable, the cache settings and an optional rounded-corner or circular
 * transformation.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.elnelia.domesticplatform.R;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    /**
     * 加载本地Uri
     *
     * @param context
     * @param uri                本地uri
     * @param imageView
     */
    public static void loadUri(final Context context, Uri uri, final ImageView imageView) {
        // The same drawable serves as error and placeholder, so a failed load looks exactly like
        // one still in progress.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_def_error)
                .placeholder(R.drawable.ic_def_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .asDrawable()
                .load(uri)
                .apply(options)
                .into(imageView);
    }


    /**
     * 加载网络资源地址
     *
     * @param context
     * @param url       网络地址
     * @param imageView
     */
    public static void loadUrl(final Context context, String url, final ImageView imageView) {
        // A null address is logged and nothing is loaded, so the view keeps whatever it already
        // showed.
        if (url == null) {
            LogUtils.e("glideManager", "图片地址为null");
            return;
        }

        // Any address containing "http:" or "https:" anywhere is used unchanged. Anything else is
        // treated as a relative path and appended to the image_base_url resource, so "img/a.png"
        // becomes that base followed by "img/a.png".
        if (!url.contains("http:") && !url.contains("https:")) {
            url = context.getString(R.string.image_base_url) + url;
        }

        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_def_error)
                .placeholder(R.drawable.ic_def_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // The string form of the address is handed to Glide, after the prefix step above.
        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    //加载网络资源地址，并附加图片变换
    public static void loadUrlTransformed(final Context context, String url, final ImageView imageView) {
        // The null handling and relative-path prefixing match loadUrl exactly.
        if (url == null) {
            LogUtils.e("glideManager", "图片地址为null");
            return;
        }

        if (!url.contains("http:") && !url.contains("https:")) {
            url = context.getString(R.string.image_base_url) + url;
        }

        // These are the loadUrl options with RoundedCorners(7) added after them. loadResIdTransformed uses the
        // identical set.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_def_error)
                .placeholder(R.drawable.ic_def_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(7)));

        // Glide applies RoundedCorners(7) to the decoded bitmap, so the corner radius is 7 pixels
        // regardless of screen density.
        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }


    /**
     * 加载图片资源
     *
     * @param context
     * @param res
     * @param imageView
     */
    public static void loadResId(final Context context, int res, final ImageView imageView) {
        // A resource id is loaded without any null check; the error drawable covers an id that
        // cannot be decoded.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_def_error)
                .placeholder(R.drawable.ic_def_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .asDrawable()
                .load(res)
                .apply(options)
                .into(imageView);
    }

    //加载图片资源，并附加图片变换
    public static void loadResIdTransformed(final Context context, int res, final ImageView imageView) {
        // This builds the same option set as loadUrlTransformed, but the source is a resource id
        // rather than an address.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_def_error)
                .placeholder(R.drawable.ic_def_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(7)));

        Glide.with(context)
                .asDrawable()
                .load(res)
                .apply(options)
                .into(imageView);
    }


    /**
     * 加载网络地址
     *
     * @param context
     * @param url 网络URL
     * @param imageView 图标显示在 ImageView
     */
    public static void loadCircleUrl(final Context context,
                                     String url, final ImageView imageView) {
        // The address handling is the same as loadUrl. The options differ by using the ic_def_head
        // drawable for the placeholder and error and by adding a circular crop.
        if (url == null) {
            LogUtils.e("glideManager", "图片地址为null");
            return;
        }

        if (!url.contains("http:") && !url.contains("https:")) {
            url = context.getString(R.string.image_base_url) + url;
        }

        // CircleCrop is applied after decoding, so any rectangular image is shown as a circle that
        // fits the view.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_def_head)
                .placeholder(R.drawable.ic_def_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()));

        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }


    public static void loadCircleUri(final Context context, Uri uri, final ImageView imageView) {
        // A null Uri is logged and skipped, as for the address variants.
        if (uri == null) {
            LogUtils.e("glideManager", "图片地址为null");
            return;
        }

        // Unlike loadCircleUrl, this adds skipMemoryCache(true) and uses NONE rather than ALL. Keep that
        // difference if the two are merged.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_def_head)
                .placeholder(R.drawable.ic_def_head)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()));

        // Because memory and disk caching are both off, each call decodes the Uri again.
        Glide.with(context)
                .asDrawable()
                .load(uri)
                .apply(options)
                .into(imageView);
    }


}
