package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import d.d.a.h_2;
import d.d.a.m.o.j_2;
import d.d.a.q.e_2;

/**
 * All four callbacks behave the same: they set CENTER_CROP, then load uri with only the j_2.a
 * option. The resize sizes and the placeholder arguments are ignored.
 */
public class CenterCropImageEngine implements d.o.a.d.a_2 {

    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // The scale type is set on the view before loading, so the drawable fills the whole view
        // and any overflow is cropped.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        e_2 options = new e_2()
                .f(j_2.a);

        h_2<Drawable> builder = d.d.a.b_2.t(context)
                .l();
        builder.v0(uri);
        builder.a(options)
                .t0(imageView);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        e_2 options = new e_2()
                .f(j_2.a);

        h_2<Drawable> builder = d.d.a.b_2.t(context)
                .l();
        builder.v0(uri);
        builder.a(options)
                .t0(imageView);
    }

    @Override
    public void c(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        e_2 options = new e_2()
                .f(j_2.a);

        h_2<Drawable> builder = d.d.a.b_2.t(context)
                .l();
        builder.v0(uri);
        builder.a(options)
                .t0(imageView);

    }

    @Override
    public void d(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        e_2 options = new e_2()
                .f(j_2.a);

        h_2<Drawable> builder = d.d.a.b_2.t(context)
                .l();
        builder.v0(uri);
        builder.a(options)
                .t0(imageView);
    }
}
