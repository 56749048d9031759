/*
 * Looks up every view of the forgot-password layout in a given root and copies the ones the
 * activity declares into its public fields. It wires the back image, question field and confirm
 * button to onViewClicked. Each lookup is a required one, so a layout missing any of these ids
 * fails at construction with the field name in the message rather than later with a null field.
 * Views the activity does not hold, such as the title text and divider lines, are still looked up
 * for that check alone.
 */
package com.elnelia.domesticplatform.core.forgetPwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.elnelia.domesticplatform.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {


    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        View view;
        // One lookup feeds both the cast into the field and the listener, so the same view
        // instance gets both.
        view= Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first, so a double tap on back does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.mobile_img, "field 'mobileImg'", ImageView.class);
        target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", EditText.class);
        Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        Utils.findRequiredViewAsType(source, R.id.quest_img, "field 'questImg'", ImageView.class);
        // The question field gets the same listener so tapping it reaches the popup branch of
        // onViewClicked.
        view= Utils.findRequiredView(source, R.id.quest_edit, "field 'questEdit' and method 'onViewClicked'");
        target.questEdit = Utils.castView(view, R.id.quest_edit, "field 'questEdit'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        Utils.findRequiredViewAsType(source, R.id.answer_img, "field 'answerImg'", ImageView.class);
        target.answerEdit = Utils.findRequiredViewAsType(source, R.id.answer_edit, "field 'answerEdit'", EditText.class);
        Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        Utils.findRequiredViewAsType(source, R.id.pwd_img, "field 'pwdImg'", ImageView.class);
        target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
        Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        view= Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        // The button is cast only to check its type; it is not stored on the activity.
        TextView confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
