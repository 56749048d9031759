/*
 * Fills the index fragment's public view fields from the inflated root. Each lookup is required
 * and fails with the field name if the id is missing from the layout. The slogan and
 * service-heading texts are looked up only for that check and not stored.
 */
package com.elnelia.domesticplatform.core.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding implements Unbinder {
    @UiThread
    public IndexFragment_ViewBinding(IndexFragment target, View source) {

        target.locationImg= Utils.findRequiredViewAsType(source, R.id.location_img, "field 'locationImg'", ImageView.class);
        target.locationText= Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationText'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.slogan_text, "field 'sloganText'", TextView.class);
        // Cast by the raw Banner class, so the BannerBean and adapter type arguments on the field
        // are not checked at runtime.
        target.topBanner= Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'topBanner'", Banner.class);
        target.topBannerLayout= Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", ConstraintLayout.class);
        Utils.findRequiredViewAsType(source, R.id.service_text, "field 'serviceText'", TextView.class);
        target.serviceRecycler= Utils.findRequiredViewAsType(source, R.id.service_recycler, "field 'serviceRecycler'", RecyclerView.class);
        target.vipLayout= Utils.findRequiredViewAsType(source, R.id.vip_layout, "field 'vipLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }

}
