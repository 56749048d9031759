/*
 * Adapts Glide to Matisse's ImageEngine interface so the picker draws its grid cells and previews
 * by cropping each image to fill its view. No callback keeps any state. Each one changes the
 * target view's scale type and then starts an asynchronous Glide request that delivers the
 * drawable into that view.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * All four callbacks behave the same: they set CENTER_CROP, then load uri with only the ALL
 * disk cache option. The resize sizes and the placeholder arguments are ignored.
 */
public class CenterCropImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // The scale type is set on the view itself, so it stays in force for later loads into the
        // same recycled cell, not just this one.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // ALL writes both the original data and the resized result to Glide's disk cache, so
        // scrolling back over a cell can be served from disk.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Glide.with(context) ties the request to that context's lifecycle, and into(imageView)
        // replaces any request still pending on the same view.
        Glide.with(context)
                .asDrawable()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // GIFs take the same asDrawable path as still images, so Glide picks the decoded drawable
        // type.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .asDrawable()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Without the resize hint, Glide sizes the decode from the ImageView's own measured size.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .asDrawable()
                .load(uri)
                .apply(options)
                .into(imageView);

    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .asDrawable()
                .load(uri)
                .apply(options)
                .into(imageView);
    }
}
