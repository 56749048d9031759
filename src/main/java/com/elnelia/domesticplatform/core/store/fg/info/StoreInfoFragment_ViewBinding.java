/*
 * Wires a store-info form fragment to its layout by finding each view in the root view and storing
 * the editable fields, the image list and the confirm button on the fragment. Every lookup uses
 * the required variant, so the layout must hold every listed id with the listed type, or
 * construction throws before the fragment can use any field. Labels, arrows and row containers are
 * checked but not kept, and no click listeners are attached.
 */
package com.elnelia.domesticplatform.core.store.fg.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.elnelia.domesticplatform.R;

public class StoreInfoFragment_ViewBinding implements Unbinder {

  /**
   * Meant for the main thread. Fields are assigned in order, and the first missing view aborts
   * with an exception that names the field from its message string, leaving the later fields
   * unset.
   */
  @UiThread
  public StoreInfoFragment_ViewBinding(StoreInfoFragment target, View source) {
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.storeNameEdit = Utils.findRequiredViewAsType(source, R.id.storeNameEdit, "field 'storeNameEdit'", EditText.class);
    // The result is discarded: this call only enforces that the name row exists as a
    // ConstraintLayout, so removing it from the layout would break binding even though the
    // fragment never reads it.
    Utils.findRequiredViewAsType(source, R.id.storeNameLayout, "field 'storeNameLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.storeAddressEdit = Utils.findRequiredViewAsType(source, R.id.storeAddressEdit, "field 'storeAddressEdit'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.arrow4, "field 'arrow4'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.storeAddressLayout, "field 'storeAddressLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userNameEdit, "field 'userNameEdit'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.arrow5, "field 'arrow5'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.userNameLayout, "field 'userNameLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    // The mobile field is stored on this fragment, unlike the join form binding, which checks the
    // same id but keeps no reference.
    target.userMobileEdit = Utils.findRequiredViewAsType(source, R.id.userMobileEdit, "field 'userMobileEdit'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.arrow6, "field 'arrow6'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.userMobileLayout, "field 'userMobileLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.userCardEdit = Utils.findRequiredViewAsType(source, R.id.userCardEdit, "field 'userCardEdit'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.arrow7, "field 'arrow7'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.userCardLayout, "field 'userCardLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    target.serviceEdit = Utils.findRequiredViewAsType(source, R.id.serviceEdit, "field 'serviceEdit'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.arrow8, "field 'arrow8'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.serviceLayout, "field 'serviceLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", TextView.class);
    target.payTypeEdit = Utils.findRequiredViewAsType(source, R.id.payTypeEdit, "field 'payTypeEdit'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.arrow9, "field 'arrow9'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.payTypeLayout, "field 'payTypeLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text10, "field 'text10'", TextView.class);
    target.payUserEdit = Utils.findRequiredViewAsType(source, R.id.payUserEdit, "field 'payUserEdit'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.arrow10, "field 'arrow10'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.payUserLayout, "field 'payUserLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    // Binding only finds the list; a RecyclerView draws nothing until a layout manager and an
    // adapter are set on it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    Utils.findRequiredViewAsType(source, R.id.licenseLayout, "field 'licenseLayout'", ConstraintLayout.class);
    // confirmBtn is bound as a TextView with no listener attached here; any view in the layout
    // that derives from TextView passes the type check.
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
