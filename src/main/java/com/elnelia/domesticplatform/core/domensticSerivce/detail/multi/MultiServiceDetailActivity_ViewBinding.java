/*
 * Connects MultiServiceDetailActivity to its inflated layout: the constructor looks up each id
 * under source, casts it to the expected widget type and stores it in the matching public field of
 * target. Utils.findRequiredView and findRequiredViewAsType throw when an id is absent or has the
 * wrong type. Because of that, even lookups whose result is dropped check that the layout carries
 * those views. The back, view-all and submit-order views get debouncing listeners that all forward
 * to target.onViewClicked, which tells them apart by id.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.detail.multi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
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
import com.elnelia.domesticplatform.widget.ComRadioButton;

public class MultiServiceDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public MultiServiceDetailActivity_ViewBinding(MultiServiceDetailActivity target, View source) {
    // Reused for the three clickable views, because each needs the found view both for the cast
    // and for attaching its listener.
    View view;
    // The description string is what the thrown exception reports if the id is missing, naming the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img_btn, "field 'backImg'", ImageView.class);
    // Clicks on any debounced view are ignored until the main thread runs the re-enable post, so a
    // quick double tap on back and submit fires only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Result discarded: this only asserts that the layout has a TextView with this id, and the
    // activity keeps no field for it.
    Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImage'", ImageView.class);
    target.headNameImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headNameImage'", ImageView.class);
    target.headNameText = Utils.findRequiredViewAsType(source, R.id.head_name_text, "field 'headNameText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.head_desc_text, "field 'headDescText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.auth_text_1, "field 'authText1'", TextView.class);
    target.authRecycler = Utils.findRequiredViewAsType(source, R.id.auth_recycler, "field 'authRecycler'", RecyclerView.class);
    Utils.findRequiredViewAsType(source, R.id.product_text, "field 'productText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.product_value_text, "field 'productValueText'", TextView.class);
    // The three radio buttons and their group are stored, but this binding attaches no
    // checked-change listener to them.
    target.radioBtn1 = Utils.findRequiredViewAsType(source, R.id.radio_btn_1, "field 'radioBtn1'", ComRadioButton.class);
    target.radioBtn2 = Utils.findRequiredViewAsType(source, R.id.radio_btn_2, "field 'radioBtn2'", ComRadioButton.class);
    target.radioBtn3 = Utils.findRequiredViewAsType(source, R.id.radio_btn_3, "field 'radioBtn3'", ComRadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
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
    // Checked as a RelativeLayout but neither stored nor given a listener here, so among the reply
    // controls only checkAllBtn is wired to onViewClicked.
    Utils.findRequiredViewAsType(source, R.id.product_reply_list_btn, "field 'productReplyListBtn'", RelativeLayout.class);
    target.productReplyRecycler = Utils.findRequiredViewAsType(source, R.id.product_reply_recycler, "field 'productReplyRecycler'", RecyclerView.class);
    Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", ConstraintLayout.class);
    // Checks only presence, not type, since any View is accepted.
    Utils.findRequiredView(source, R.id.waring_line, "field 'waringLine'");
    Utils.findRequiredViewAsType(source, R.id.waring_text, "field 'waringText'", TextView.class);
    Utils.findRequiredView(source, R.id.waring_line_2, "field 'waringLine2'");
    Utils.findRequiredViewAsType(source, R.id.waring_desc_value_text, "field 'waringDescValueText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", NestedScrollView.class);
    // The submit button is cast to TextView only to check its type. Its reference is kept only by
    // the listener below.
    view = Utils.findRequiredView(source, R.id.sub_order_btn, "field 'subOrderBtn' and method 'onViewClicked'");
    Utils.castView(view, R.id.sub_order_btn, "field 'subOrderBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three price views are bound last. Each lookup is independent of the others, though the
    // first missing id stops the constructor with an exception.
    target.oldPriceText = Utils.findRequiredViewAsType(source, R.id.old_price_text, "field 'oldPriceText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.old_price_tip_text, "field 'oldPriceTipText'", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'countText'", TextView.class);
    target.newPriceText = Utils.findRequiredViewAsType(source, R.id.new_price_text, "field 'newPriceText'", TextView.class);
  }

  /**
   * Clears nothing: the fields and listeners set in the constructor stay on the target and its
   * views after this call.
   */
  @Override
  public void unbind() {
  }
}
