/*
 * Finds each view of the order screen inside the given source view and stores the ones the
 * activity keeps in its fields. It also attaches click listeners that forward to the activity's
 * onViewClicked. Views the activity does not keep are still looked up as required, so the layout
 * must contain every one of these ids with a matching type. All the binding happens once, in the
 * constructor. unbind does nothing.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.createOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lihang.ShadowLayout;
import com.elnelia.domesticplatform.R;

public class StoreCreateOrderActivity_ViewBinding implements Unbinder {
    @UiThread
    public StoreCreateOrderActivity_ViewBinding(final StoreCreateOrderActivity target, View source) {
        // view is reused for each clickable view: it is found as a plain View, cast into its typed
        // field or local, then given a listener.
        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method, and it appears in that exception's message.
        view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
        // castView checks the type and throws if the view is not an ImageView.
        target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
        // ButterKnife's DebouncingOnClickListener ignores repeated taps in quick succession, and
        // this block is shared across all debounced listeners. As a result, a fast double tap on
        // pay or back acts only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Locals such as backText are looked up only to enforce that the id exists with the right
        // type. The result is discarded.
        TextView backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        TextView rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
        ImageView rightImage = Utils.findRequiredViewAsType(source, R.id.rightImage, "field 'rightImage'", ImageView.class);
        TextView text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text1Value = Utils.findRequiredViewAsType(source, R.id.text1Value, "field 'text1Value'", TextView.class);
        TextView text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        TextView text2Value = Utils.findRequiredViewAsType(source, R.id.text2Value, "field 'text2Value'", TextView.class);
        View line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        TextView text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        // The same find, cast and listen steps as backImg, so a tap on this field also reaches
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.text3Value, "field 'text3Value' and method 'onViewClicked'");
        target.text3Value = Utils.castView(view, R.id.text3Value, "field 'text3Value'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        TextView text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text4Value, "field 'text4Value' and method 'onViewClicked'");
        target.text4Value = Utils.castView(view, R.id.text4Value, "field 'text4Value'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        TextView text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
        // Cast as EditText to match the activity's field type, which the clear button relies on
        // when it empties the text.
        target.text5Value = Utils.findRequiredViewAsType(source, R.id.text5Value, "field 'text5Value'", EditText.class);
        View line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
        ShadowLayout shadowLayout1 = Utils.findRequiredViewAsType(source, R.id.shadowLayout1, "field 'shadowLayout1'", ShadowLayout.class);
        TextView text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
        ImageView image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
        TextView weChatText = Utils.findRequiredViewAsType(source, R.id.weChatText, "field 'weChatText'", TextView.class);
        target.weChatCheckBox = Utils.findRequiredViewAsType(source, R.id.weChatCheckBox, "field 'weChatCheckBox'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.weChatPay, "field 'weChatPay' and method 'onViewClicked'");
        // The whole row is the clickable view. Only the check box image inside it is stored on the
        // activity.
        ConstraintLayout weChatPay = Utils.castView(view, R.id.weChatPay, "field 'weChatPay'", ConstraintLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ImageView image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
        TextView aliText = Utils.findRequiredViewAsType(source, R.id.aliText, "field 'aliText'", TextView.class);
        target.aliCheckBox = Utils.findRequiredViewAsType(source, R.id.aliCheckBox, "field 'aliCheckBox'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.aliPay, "field 'aliPay' and method 'onViewClicked'");
        ConstraintLayout aliPay = Utils.castView(view, R.id.aliPay, "field 'aliPay'", ConstraintLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ShadowLayout shadowLayout2 = Utils.findRequiredViewAsType(source, R.id.shadowLayout2, "field 'shadowLayout2'", ShadowLayout.class);
        TextView bottomText = Utils.findRequiredViewAsType(source, R.id.bottomText, "field 'bottomText'", TextView.class);
        target.bottomPayValue = Utils.findRequiredViewAsType(source, R.id.bottomPayValue, "field 'bottomPayValue'", TextView.class);
        // A tap here reaches onViewClicked, which calls the presenter's checkAndSubmit.
        view = Utils.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'onViewClicked'");
        TextView payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ConstraintLayout bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", ConstraintLayout.class);
        // If any earlier lookup threw, this field and the ones after it stay unset, because the
        // lookups run in order.
        view = Utils.findRequiredView(source, R.id.editCloseBtn, "field 'editCloseBtn' and method 'onViewClicked'");
        target.editCloseBtn = Utils.castView(view, R.id.editCloseBtn, "field 'editCloseBtn'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Empty, so no field is cleared and no listener is removed. The activity keeps its view
     * references after unbind.
     */
    @Override
    public void unbind() {

    }
}
