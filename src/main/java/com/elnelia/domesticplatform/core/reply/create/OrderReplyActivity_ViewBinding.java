/*
 * Connects OrderReplyActivity to its layout for ButterKnife.bind: each id goes through a required
 * lookup that throws, quoting the given field description, when the view is missing, and typed
 * lookups also check the class. Only the back icon and the third rating bar get a debouncing click
 * listener routed to onViewClicked. The other rating bars, the content field, the counter and the
 * confirm button are stored as plain fields. Header and label views are looked up into unused
 * locals, which still makes the layout supply them.
 */
package com.elnelia.domesticplatform.core.reply.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.elnelia.domesticplatform.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import per.wsj.library.AndRatingBar;

public class OrderReplyActivity_ViewBinding implements Unbinder {
  @UiThread
  public OrderReplyActivity_ViewBinding(final OrderReplyActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    // Debouncing ignores a click that comes right after another, so rapid taps on the back icon
    // call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    TextView backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    TextView rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    ImageView rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    TextView text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.number_text, "field 'numberText'", TextView.class);
    TextView text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.rating_bar_1, "field 'ratingBar1'", AndRatingBar.class);
    TextView text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar_2, "field 'ratingBar2'", AndRatingBar.class);
    TextView text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    // The third rating bar is fetched untyped first so the same view can both be cast into the
    // field and receive the click listener.
    view = Utils.findRequiredView(source, R.id.rating_bar_3, "field 'ratingBar3' and method 'onViewClicked'");
    target.ratingBar3 = Utils.castView(view, R.id.rating_bar_3, "field 'ratingBar3'", AndRatingBar.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
