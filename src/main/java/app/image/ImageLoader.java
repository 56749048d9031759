package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.elnelia.domesticplatform.R;

import d.c.a.b.q;
import d.d.a.h_2;
import d.d.a.m.o.j_2;
import d.d.a.m.q.d.k_2;
import d.d.a.m.q.d.z;
import d.d.a.q.e_2;

/**
 * Static loaders. loadUrl, loadUrlTransformed and loadCircleUrl repeat the same null check and the
 * same base-address rule, so a change to either must be made in all three.
 */
public class ImageLoader {

    /**
     * 加载本地Uri
     *
     * @param context
     * @param uri                本地uri
     * @param imageView
     */
    public static void loadUri(final Context context, Uri uri, final ImageView imageView) {
        e_2 options = new e_2()
                .i(R.drawable.ic_def_error)
                .U(R.drawable.ic_def_error)
                .f(j_2.a);

        h_2<Drawable> builder = d.d.a.b_2.t(context)
                .l();
        builder.v0(uri);
        builder.a(options)
                .t0(imageView);
    }


    /**
     * 加载网络资源地址
     *
     * @param context
     * @param url       网络地址
     * @param imageView
     */
    public static void loadUrl(final Context context, String url, final ImageView imageView) {
        // A null url is only logged. The ImageView keeps whatever it showed before.
        if (url == null) {
            q.k("glideManager", "图片地址为null");
            return;
        }

        // A url with "http:" or "https:" anywhere in it is used as is. Anything else is treated as
        // a path on the app's server: "img/a.jpg" becomes the base address followed by
        // "img/a.jpg". The base already ends in "/", so a leading slash would be doubled.
        if (!url.contains("http:") && !url.contains("https:")) {
            url = "http://203.0.113.10:7018/" + url;
        }

        e_2 options = new e_2()
                .i(R.drawable.ic_def_error)
                .U(R.drawable.ic_def_error)
                .f(j_2.a);

        h_2<Drawable> builder = d.d.a.b_2.t(context)
                .l();
        builder.y0(url);
        builder.a(options)
                .t0(imageView);
    }

    //加载网络资源地址，并附加图片变换
    public static void loadUrlTransformed(final Context context, String url, final ImageView imageView) {
        if (url == null) {
            q.k("glideManager", "图片地址为null");
            return;
        }

        if (!url.contains("http:") && !url.contains("https:")) {
            url = "http://203.0.113.10:7018/" + url;
        }

        // These are the loadUrl options with z(7) added after them. loadResIdTransformed uses the
        // identical set.
        e_2 options = ((e_2) new e_2()
                .i(R.drawable.ic_def_error)
                .U(R.drawable.ic_def_error)
                .f(j_2.a))
                .a(e_2.j0(new z(7)));

        h_2<Drawable> builder = d.d.a.b_2.t(context)
                .l();
        builder.y0(url);
        builder.a(options)
                .t0(imageView);
    }


    /**
     * 加载图片资源
     *
     * @param context
     * @param res
     * @param imageView
     */
    public static void loadResId(final Context context, int res, final ImageView imageView) {
        e_2 options = new e_2()
                .i(R.drawable.ic_def_error)
                .U(R.drawable.ic_def_error)
                .f(j_2.a);

        d.d.a.b_2.t(context)
                .l()
                .w0(res)
                .a(options)
                .t0(imageView);
    }

    //加载图片资源，并附加图片变换
    public static void loadResIdTransformed(final Context context, int res, final ImageView imageView) {
        e_2 options = ((e_2) new e_2()
                .i(R.drawable.ic_def_error)
                .U(R.drawable.ic_def_error)
                .f(j_2.a))
                .a(e_2.j0(new z(7)));

        d.d.a.b_2.t(context)
                .l()
                .w0(res)
                .a(options)
                .t0(imageView);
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
        if (url == null) {
            q.k("glideManager", "图片地址为null");
            return;
        }

        if (!url.contains("http:") && !url.contains("https:")) {
            url = "http://203.0.113.10:7018/" + url;
        }

        // The circle loaders fall back to ic_def_head instead of ic_def_error.
        e_2 options = ((e_2) new e_2()
                .i(R.drawable.ic_def_head)
                .U(R.drawable.ic_def_head)
                .f(j_2.a))
                .a(e_2.j0(new k_2()));

        h_2<Drawable> builder = d.d.a.b_2.t(context)
                .l();
        builder.y0(url);
        builder.a(options)
                .t0(imageView);
    }


    public static void loadCircleUri(final Context context, Uri uri, final ImageView imageView) {
        if (uri == null) {
            q.k("glideManager", "图片地址为null");
            return;
        }

        // Unlike loadCircleUrl, this adds d0(true) and uses j_2.b rather than j_2.a. Keep that
        // difference if the two are merged.
        e_2 options = (e_2) ((e_2) new e_2()
                .i(R.drawable.ic_def_head)
                .U(R.drawable.ic_def_head)
                .d0(true)
                .f(j_2.b))
                .a(e_2.j0(new k_2()));

        h_2<Drawable> builder = d.d.a.b_2.t(context)
                .l();
        builder.v0(uri);
        builder.a(options)
                .t0(imageView);
    }


}
