package com.elnelia.domesticplatform.core.store.fg.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b.b.c_2;

import butterknife.Unbinder;

import com.elnelia.domesticplatform.R;

/**
 * Binds StoreInfoFragment's view fields from its inflated layout. Every id comes from R.id, so
 * renaming a view in the layout means changing both the id and the matching field name here.
 */
public class StoreInfoFragment_ViewBinding implements Unbinder {

  /**
   * Build this only on the main thread, because it reads the view hierarchy.
   */
  @UiThread
  public StoreInfoFragment_ViewBinding(StoreInfoFragment target, View source) {
    // Each assigned lookup passes the class of its target field. The edit boxes are plain EditText
    // here, so the fragment's fields must be declared as EditText or a supertype.
    target.text3 = c_2.c(source, R.id.text3, "field 'text3'", TextView.class);
    target.storeNameEdit = c_2.c(source, R.id.storeNameEdit, "field 'storeNameEdit'", EditText.class);
    c_2.c(source, R.id.storeNameLayout, "field 'storeNameLayout'", ConstraintLayout.class);
    c_2.c(source, R.id.text4, "field 'text4'", TextView.class);
    target.storeAddressEdit = c_2.c(source, R.id.storeAddressEdit, "field 'storeAddressEdit'", EditText.class);
    c_2.c(source, R.id.arrow4, "field 'arrow4'", ImageView.class);
    c_2.c(source, R.id.storeAddressLayout, "field 'storeAddressLayout'", ConstraintLayout.class);
    c_2.c(source, R.id.text5, "field 'text5'", TextView.class);
    target.userNameEdit = c_2.c(source, R.id.userNameEdit, "field 'userNameEdit'", EditText.class);
    c_2.c(source, R.id.arrow5, "field 'arrow5'", ImageView.class);
    c_2.c(source, R.id.userNameLayout, "field 'userNameLayout'", ConstraintLayout.class);
    c_2.c(source, R.id.text6, "field 'text6'", TextView.class);
    target.userMobileEdit = c_2.c(source, R.id.userMobileEdit, "field 'userMobileEdit'", EditText.class);
    c_2.c(source, R.id.arrow6, "field 'arrow6'", ImageView.class);
    c_2.c(source, R.id.userMobileLayout, "field 'userMobileLayout'", ConstraintLayout.class);
    c_2.c(source, R.id.text7, "field 'text7'", TextView.class);
    target.userCardEdit = c_2.c(source, R.id.userCardEdit, "field 'userCardEdit'", EditText.class);
    c_2.c(source, R.id.arrow7, "field 'arrow7'", ImageView.class);
    c_2.c(source, R.id.userCardLayout, "field 'userCardLayout'", ConstraintLayout.class);
    c_2.c(source, R.id.text8, "field 'text8'", TextView.class);
    target.serviceEdit = c_2.c(source, R.id.serviceEdit, "field 'serviceEdit'", EditText.class);
    c_2.c(source, R.id.arrow8, "field 'arrow8'", ImageView.class);
    c_2.c(source, R.id.serviceLayout, "field 'serviceLayout'", ConstraintLayout.class);
    c_2.c(source, R.id.text9, "field 'text9'", TextView.class);
    target.payTypeEdit = c_2.c(source, R.id.payTypeEdit, "field 'payTypeEdit'", EditText.class);
    c_2.c(source, R.id.arrow9, "field 'arrow9'", ImageView.class);
    c_2.c(source, R.id.payTypeLayout, "field 'payTypeLayout'", ConstraintLayout.class);
    c_2.c(source, R.id.text10, "field 'text10'", TextView.class);
    target.payUserEdit = c_2.c(source, R.id.payUserEdit, "field 'payUserEdit'", EditText.class);
    c_2.c(source, R.id.arrow10, "field 'arrow10'", ImageView.class);
    c_2.c(source, R.id.payUserLayout, "field 'payUserLayout'", ConstraintLayout.class);
    c_2.c(source, R.id.text11, "field 'text11'", TextView.class);
    target.recyclerView = c_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    c_2.c(source, R.id.licenseLayout, "field 'licenseLayout'", ConstraintLayout.class);
    // confirmBtn is bound as a TextView, not a Button, so the field on the fragment has to accept
    // TextView.
    target.confirmBtn = c_2.c(source, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
