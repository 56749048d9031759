package com.elnelia.domesticplatform.core.bdmap.newM;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.support.ViewBindingUtils;

import butterknife.Unbinder;

import com.baidu.mapapi.map.MapView;
import com.elnelia.domesticplatform.R;

/**
 * Fills the activity's fields from the inflated view, looking each one up by id and the stated
 * class.
 */
public class BdNewMapActivity_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread. Every assignment needs its id present in source, because each field is
   * filled straight from that lookup.
   */
  @UiThread
  public BdNewMapActivity_ViewBinding(BdNewMapActivity target, View source) {
    target.mapView = ViewBindingUtils.findViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.arrowBtn = ViewBindingUtils.findViewAsType(source, R.id.arrowBtn, "field 'arrowBtn'", ImageView.class);
    ImageView searchImage = ViewBindingUtils.findViewAsType(source, R.id.searchImage, "field 'searchImage'", ImageView.class);
    target.searchBtnLayout = ViewBindingUtils.findViewAsType(source, R.id.searchBtnLayout, "field 'searchBtnLayout'", RelativeLayout.class);
    target.searchEdit = ViewBindingUtils.findViewAsType(source, 2131296835, "field 'searchEdit'", EditText.class);
    target.searchBtn = ViewBindingUtils.findViewAsType(source, R.id.searchBtn, "field 'searchBtn'", TextView.class);
    target.searchDateLayout = ViewBindingUtils.findViewAsType(source, R.id.searchDateLayout, "field 'searchDateLayout'", LinearLayout.class);
    target.addressRecycler = ViewBindingUtils.findViewAsType(source, R.id.addressRecycler, "field 'addressRecycler'", RecyclerView.class);
    target.cancel = ViewBindingUtils.findViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.confirm = ViewBindingUtils.findViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.titleLayout = ViewBindingUtils.findViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.contentView = ViewBindingUtils.findViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.mapLayout = ViewBindingUtils.findViewAsType(source, R.id.mapLayout, "field 'mapLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}
