/*
 * Connects the password screen's layout to UpdatePwdActivity. Each view is fetched by id with a
 * required lookup. The back image and the three password fields are stored in the activity's
 * public fields. The back image and the confirm button get click listeners that both forward to
 * onViewClicked. The other views are fetched only to check that they exist and have the expected
 * type; their locals are thrown away. The source view must already hold the inflated layout, or
 * the first lookup fails.
 */
package com.elnelia.domesticplatform.core.updatePwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;
import butterknife.Unbinder;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    View view;
    // The same lookup serves both the field and the listener. The description string names both so
    // that the error for a missing id points at them.
    view= Utils.findRequiredView(source, 2131296380, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, 2131296380, "field 'backImg'", ImageView.class);
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // pending one, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These locals are never stored. The lookups only make the binding fail early if the layout
    // lacks these views or they have another type.
    TextView backText = Utils.findRequiredViewAsType(source, 2131296381, "field 'backText'", TextView.class);
    TextView titleText = Utils.findRequiredViewAsType(source, 2131296988, "field 'titleText'", TextView.class);
    TextView rightText = Utils.findRequiredViewAsType(source, 2131296796, "field 'rightText'", TextView.class);
    ImageView rightImage = Utils.findRequiredViewAsType(source, 2131296795, "field 'rightImage'", ImageView.class);
    ImageView mobileImg = Utils.findRequiredViewAsType(source, 2131296644, "field 'mobileImg'", ImageView.class);
    target.oldPwdEdit = Utils.findRequiredViewAsType(source, 2131296700, "field 'oldPwdEdit'", EditText.class);
    // This is a presence check only. Any view type is accepted, and the result is discarded.
    Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    ImageView answerImg = Utils.findRequiredViewAsType(source, 2131296357, "field 'answerImg'", ImageView.class);
    target.newPwdEdit = Utils.findRequiredViewAsType(source, 2131296687, "field 'newPwdEdit'", EditText.class);
    Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    ImageView pwdImg = Utils.findRequiredViewAsType(source, 2131296769, "field 'pwdImg'", ImageView.class);
    target.newPwd2Edit = Utils.findRequiredViewAsType(source, 2131296686, "field 'newPwd2Edit'", EditText.class);
    Utils.findRequiredView(source, 2131296604, "field 'line4'");
    // The confirm button is not kept on the activity. Only its listener matters, and onViewClicked
    // tells it apart from the back image by view id.
    view= Utils.findRequiredView(source, 2131296442, "field 'confirmBtn' and method 'onViewClicked'");
    TextView confirmBtn = Utils.castView(view, 2131296442, "field 'confirmBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
