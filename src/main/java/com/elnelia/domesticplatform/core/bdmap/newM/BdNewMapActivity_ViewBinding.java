/*
 * Assigns each view of the map screen to the matching public field of BdNewMapActivity, looking it
 * up under the given root view. ButterKnife.bind(activity) finds this class by name and calls the
 * constructor with the activity's window decor view. Every lookup uses a required finder, which
 * throws IllegalStateException naming the field if the id is missing or the view has another type.
 * Removing or retyping any of these views in the layout therefore fails at bind time instead of
 * later.
 */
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

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.baidu.mapapi.map.MapView;
import com.elnelia.domesticplatform.R;

public class BdNewMapActivity_ViewBinding implements Unbinder {
  @UiThread
  public BdNewMapActivity_ViewBinding(BdNewMapActivity target, View source) {
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.arrowBtn = Utils.findRequiredViewAsType(source, R.id.arrowBtn, "field 'arrowBtn'", ImageView.class);
    ImageView searchImage = Utils.findRequiredViewAsType(source, R.id.searchImage, "field 'searchImage'", ImageView.class);
    target.searchBtnLayout = Utils.findRequiredViewAsType(source, R.id.searchBtnLayout, "field 'searchBtnLayout'", RelativeLayout.class);
    // Uses a raw numeric id instead of an R.id constant, so it must keep matching the id given in
    // the field's @BindView.
    target.searchEdit = Utils.findRequiredViewAsType(source, 2131296835, "field 'searchEdit'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", TextView.class);
    target.searchDateLayout = Utils.findRequiredViewAsType(source, R.id.searchDateLayout, "field 'searchDateLayout'", LinearLayout.class);
    target.addressRecycler = Utils.findRequiredViewAsType(source, R.id.addressRecycler, "field 'addressRecycler'", RecyclerView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.mapLayout, "field 'mapLayout'", ConstraintLayout.class);
  }

  /**
   * Nothing is cleared here, so the activity's fields keep their view references after unbind is
   * called.
   */
  @Override
  public void unbind() {
  }
}
