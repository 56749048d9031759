/*
 * Connects OrderCreateActivity to the views of its layout. ButterKnife.bind(activity) finds this
 * class by its name and runs the constructor with the activity and its root view. The constructor
 * looks up each id and stores the views the activity declares as fields. It also gives the six
 * clickable views listeners that all call onViewClicked with the tapped view. After construction
 * the activity's fields are filled, and this class holds no further state.
 */
package com.elnelia.domesticplatform.core.orderCommon.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.elnelia.domesticplatform.R;

public class OrderCreateActivity_ViewBinding implements Unbinder {

    /**
     * Lookups use Utils.findRequiredView and findRequiredViewAsType, which throw
     * IllegalStateException naming the field description when the id is absent, and castView
     * throws when the view has another type. So if an id is removed from the layout, or its view
     * type changes, this code must change too, or binding fails during onCreate.
     */
    @UiThread
    public OrderCreateActivity_ViewBinding(final OrderCreateActivity target, View source) {

        View view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        // DebouncingOnClickListener drops further clicks on any debounced view until its re-enable
        // step runs on the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Like every lookup here, this one throws when the layout lacks the id, so the layout must
        // keep this view even though the activity has no field for it.
        TextView backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        TextView rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        ImageView rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        target.headNameImage = Utils.findRequiredViewAsType(source, R.id.head_name_image, "field 'headNameImage'", ImageView.class);
        target.headNameText = Utils.findRequiredViewAsType(source, R.id.head_name_text, "field 'headNameText'", TextView.class);
        target.headDescText = Utils.findRequiredViewAsType(source, R.id.head_desc_text, "field 'headDescText'", TextView.class);
        TextView productNameText = Utils.findRequiredViewAsType(source, R.id.product_name_text, "field 'productNameText'", TextView.class);
        target.sizeRecycler = Utils.findRequiredViewAsType(source, R.id.size_recycler, "field 'sizeRecycler'", RecyclerView.class);
        TextView text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
        // view is reused for each clickable lookup. It must be reassigned before
        // setOnClickListener, or the listener would land on the previous view.
        view = Utils.findRequiredView(source, R.id.text_3_value, "field 'text3Value' and method 'onViewClicked'");
        target.text3Value = Utils.castView(view, R.id.text_3_value, "field 'text3Value'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        TextView text4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text4'", TextView.class);
        target.text4Value = Utils.findRequiredViewAsType(source, R.id.text_4_value, "field 'text4Value'", TextView.class);
        Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        TextView text6 = Utils.findRequiredViewAsType(source, R.id.text_6, "field 'text6'", TextView.class);
        TextView text6Value = Utils.findRequiredViewAsType(source, R.id.text_6_value, "field 'text6Value'", TextView.class);
        Utils.findRequiredView(source, R.id.line6, "field 'line6'");
        target.serviceTypeLayout = Utils.findRequiredViewAsType(source, R.id.service_type_layout, "field 'serviceTypeLayout'", ConstraintLayout.class);
        TextView text5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'text5'", TextView.class);
        // text5Value is bound as an EditText, so the view at text_5_value must be an EditText or a
        // subclass. The activity clears it when edit_close_btn is tapped.
        target.text5Value = Utils.findRequiredViewAsType(source, R.id.text_5_value, "field 'text5Value'", EditText.class);
        Utils.findRequiredView(source, R.id.line5, "field 'line5'");
        TextView text7 = Utils.findRequiredViewAsType(source, R.id.text_7, "field 'text7'", TextView.class);
        ImageView image1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image1'", ImageView.class);
        TextView weChatText = Utils.findRequiredViewAsType(source, R.id.weChat_text, "field 'weChatText'", TextView.class);
        target.weChatCheckBox = Utils.findRequiredViewAsType(source, R.id.weChat_check_box, "field 'weChatCheckBox'", ImageView.class);
        // The listener goes on the whole weChat_pay row, and onViewClicked receives that row, so
        // its id R.id.weChat_pay picks the branch there.
        view = Utils.findRequiredView(source, R.id.weChat_pay, "field 'weChatPay' and method 'onViewClicked'");
        ConstraintLayout weChatPay = Utils.castView(view, R.id.weChat_pay, "field 'weChatPay'", ConstraintLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        ImageView image2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image2'", ImageView.class);
        TextView aliText = Utils.findRequiredViewAsType(source, R.id.ali_text, "field 'aliText'", TextView.class);
        target.aliCheckBox = Utils.findRequiredViewAsType(source, R.id.ali_check_box, "field 'aliCheckBox'", ImageView.class);
        // As with weChat_pay, the ali_pay row is the click target, and it is cast to
        // ConstraintLayout.
        view = Utils.findRequiredView(source, R.id.ali_pay, "field 'aliPay' and method 'onViewClicked'");
        ConstraintLayout aliPay = Utils.castView(view, R.id.ali_pay, "field 'aliPay'", ConstraintLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        ShadowLayout shadowLayout2 = Utils.findRequiredViewAsType(source, R.id.shadowLayout2, "field 'shadowLayout2'", ShadowLayout.class);
        NestedScrollView rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", NestedScrollView.class);
        TextView bottomText = Utils.findRequiredViewAsType(source, R.id.bottom_text, "field 'bottomText'", TextView.class);
        target.bottomPayValue = Utils.findRequiredViewAsType(source, R.id.bottom_pay_value, "field 'bottomPayValue'", TextView.class);
        TextView bottom2Text = Utils.findRequiredViewAsType(source, R.id.bottom2_text, "field 'bottom2Text'", TextView.class);
        target.bottomPay2Value = Utils.findRequiredViewAsType(source, R.id.bottom_pay2_value, "field 'bottomPay2Value'", TextView.class);
        // A pay_btn click reaches the presenter's submitOrder through onViewClicked.
        view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
        TextView payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        ConstraintLayout bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", ConstraintLayout.class);
        // edit_close_btn is both stored on the activity and given a listener, so the field and the
        // click come from the same view.
        view = Utils.findRequiredView(source, R.id.edit_close_btn, "field 'editCloseBtn' and method 'onViewClicked'");
        target.editCloseBtn = Utils.castView(view, R.id.edit_close_btn, "field 'editCloseBtn'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // timeLayout and marksLayout, like serviceTypeLayout, are only looked up and stored; this
        // class attaches no listener to them.
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", ConstraintLayout.class);
        target.marksLayout = Utils.findRequiredViewAsType(source, R.id.marks_layout, "field 'marksLayout'", ConstraintLayout.class);
    }

    /**
     * ButterKnife.bind returns this object as the Unbinder, so calling unbind also leaves the
     * click listeners attached.
     */
    @Override
    public void unbind() {
        // The bound views are not cleared.
    }

}
