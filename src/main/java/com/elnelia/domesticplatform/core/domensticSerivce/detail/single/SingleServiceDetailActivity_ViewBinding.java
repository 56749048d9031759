/*
 * Ties SingleServiceDetailActivity to its layout: the constructor finds each id under source,
 * casts it to the expected type and assigns the matching field of target. Required lookups throw
 * when an id is missing or of another type, so even discarded lookups check what the layout
 * contains. The back, view-all and submit-order views get debouncing listeners that forward to
 * target.onViewClicked.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.detail.single;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;

public class SingleServiceDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public SingleServiceDetailActivity_ViewBinding(SingleServiceDetailActivity target, View source) {
    View view;
    // The message names the field and the method, so a missing id reports what depends on it.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img_btn, "field 'backImg'", ImageView.class);
    // Clicks on any debounced view are ignored until the main thread runs the re-enable post, so a
    // quick double tap triggers only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept only as a check; the activity has no field for this TextView.
    Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImage'", ImageView.class);
    target.headNameImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headNameImage'", ImageView.class);
    target.headNameText = Utils.findRequiredViewAsType(source, R.id.head_name_text, "field 'headNameText'", TextView.class);
    // headDescText is stored here, unlike in the multi-service binding, where the same id is only
    // checked.
    target.headDescText = Utils.findRequiredViewAsType(source, R.id.head_desc_text, "field 'headDescText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.auth_text_1, "field 'authText1'", TextView.class);
    target.authRecycler = Utils.findRequiredViewAsType(source, R.id.auth_recycler, "field 'authRecycler'", RecyclerView.class);
    Utils.findRequiredViewAsType(source, R.id.product_text, "field 'productText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.product_value_text, "field 'productValueText'", TextView.class);
    // product_title is required by this binding only; the multi-service binding does not look it
    // up.
    Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.productRecycler = Utils.findRequiredViewAsType(source, R.id.product_recycler, "field 'productRecycler'", RecyclerView.class);
    target.productReplyText = Utils.findRequiredViewAsType(source, R.id.product_reply_text, "field 'productReplyText'", TextView.class);
    target.productReplyNumText = Utils.findRequiredViewAsType(source, R.id.product_reply_num_text, "field 'productReplyNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkAllBtn, "field 'checkAllBtn' and method 'onViewClicked'");
    target.checkAllBtn = Utils.castView(view, R.id.checkAllBtn, "field 'checkAllBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productArrowImage = Utils.findRequiredViewAsType(source, R.id.product_arrow_image, "field 'productArrowImage'", ImageView.class);
    // Checked as a RelativeLayout but given no listener, so only checkAllBtn is wired to
    // onViewClicked for the reply list.
    Utils.findRequiredViewAsType(source, R.id.product_reply_list_btn, "field 'productReplyListBtn'", RelativeLayout.class);
    target.productReplyRecycler = Utils.findRequiredViewAsType(source, R.id.product_reply_recycler, "field 'productReplyRecycler'", RecyclerView.class);
    Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", ConstraintLayout.class);
    // Any View type is accepted; only presence is checked.
    Utils.findRequiredView(source, R.id.waring_line, "field 'waringLine'");
    Utils.findRequiredViewAsType(source, R.id.waring_text, "field 'waringText'", TextView.class);
    Utils.findRequiredView(source, R.id.waring_line_2, "field 'waringLine2'");
    Utils.findRequiredViewAsType(source, R.id.waring_desc_value_text, "field 'waringDescValueText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.sub_order_btn, "field 'subOrderBtn' and method 'onViewClicked'");
    // The cast only verifies the type. The button is held by its listener, not by a field.
    Utils.castView(view, R.id.sub_order_btn, "field 'subOrderBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears nothing: the fields and listeners set in the constructor stay in place after this call.
   */
  @Override
  public void unbind() {
  }
}
