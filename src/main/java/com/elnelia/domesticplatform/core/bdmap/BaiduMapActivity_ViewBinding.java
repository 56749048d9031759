/*
 * Binds the map picker's views from the root view. The map, both recycler views, the search input,
 * the search entry button and the search results layout go to activity fields. The back text,
 * right text and image, centre mark, location button, search frame and search button are checked,
 * then dropped. Four views get debouncing click listeners that all forward to onViewClicked: the
 * back image, the location button, the search entry and the search button. These are exactly the
 * ids the activity's switch handles.
 */
package com.elnelia.domesticplatform.core.bdmap;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.elnelia.domesticplatform.R;

/**
 * 描述：定位选点
 */
public class BaiduMapActivity_ViewBinding implements Unbinder {
    @UiThread
    public BaiduMapActivity_ViewBinding(final BaiduMapActivity target, View source) {
        View view;
        // `view` is reassigned by each findRequiredView call, so the next setOnClickListener
        // targets the view just found.
        target.backImg = Utils.castView(view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'"),
                R.id.back_img, "field 'backImg'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        TextView backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        TextView rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        ImageView rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        // The activity forwards onResume and onPause to this field, so a missing or wrongly typed
        // map view throws here at bind time.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        // markImage is not kept; it is only checked for presence and type.
        ImageView markImage = Utils.findRequiredViewAsType(source, R.id.mark_image, "field 'markImage'", ImageView.class);
        // locationBtn is a local rather than a field, because the activity handles it purely by id
        // in its click switch.
        ImageView locationBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.location_btn, "field 'locationBtn' and method 'onViewClicked'"),
                R.id.location_btn, "field 'locationBtn'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.valueRecycler = Utils.findRequiredViewAsType(source, R.id.value_recycler, "field 'valueRecycler'", RecyclerView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'searchRecycler'", RecyclerView.class);
        // searchLayoutBtn is both stored and given a listener, since exitSearchOrFinish makes it
        // visible again when search closes.
        target.searchLayoutBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.search_layout_btn, "field 'searchLayoutBtn' and method 'onViewClicked'"),
                R.id.search_layout_btn, "field 'searchLayoutBtn'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        FrameLayout searchFl = Utils.findRequiredViewAsType(source, R.id.search_fl, "field 'searchFl'", FrameLayout.class);
        // Taps reach presenter.startSearch through onViewClicked. The debounce keeps one quick
        // double tap from starting two searches.
        TextView searchBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'"),
                R.id.search_btn, "field 'searchBtn'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        // Stored because exitSearchOrFinish hides this layout when leaving search mode.
        target.searchDateLayout = Utils.findRequiredViewAsType(source, R.id.search_date_layout, "field 'searchDateLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
