/*
 * Wires the address creation screen. Each required view is looked up in the root view,
 * type-checked and stored on its activity field: the name, mobile and house number inputs, the
 * gender group with its two radio buttons, the toggle, the title, back text and right text. The
 * address chooser text, the save button and the back image get debouncing listeners that all route
 * to the single onViewClicked method, which distinguishes them by id. Labels and icons that the
 * activity has no field for are still checked, then dropped.
 */
package com.elnelia.domesticplatform.core.address.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.widget.MyToggleBtn;

/**
 * 描述：
 *      创建地址
 */
public class AddressCreateActivity_ViewBinding implements Unbinder {
    @UiThread
    public AddressCreateActivity_ViewBinding(final AddressCreateActivity target, View source) {
        // The single `view` local is reassigned by each findRequiredView call, so every
        // setOnClickListener applies to the view found just above it.
        View view;
        target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        ImageView rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        // This label is checked for presence and type only. A missing id throws even though the
        // reference is not kept.
        TextView nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
        TextView mobileText = Utils.findRequiredViewAsType(source, R.id.mobile_text, "field 'mobileText'", TextView.class);
        target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", EditText.class);
        TextView addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
        ImageView locationImg = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'locationImg'", ImageView.class);
        // castView checks that the found view is a TextView. A different widget type under this id
        // throws instead of being assigned.
        target.addressCheckText = Utils.castView(view = Utils.findRequiredView(source, R.id.address_check_text, "field 'addressCheckText' and method 'onViewClicked'"),
                R.id.address_check_text, "field 'addressCheckText'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        TextView houseNumberText = Utils.findRequiredViewAsType(source, R.id.house_number_text, "field 'houseNumberText'", TextView.class);
        target.houseEdit = Utils.findRequiredViewAsType(source, R.id.house_edit, "field 'houseEdit'", EditText.class);
        // saveBtn is held only long enough to attach its listener; the activity has no field for
        // it.
        TextView saveBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'"),
                R.id.save_btn, "field 'saveBtn'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        // Each lookup is independent, so binding order does not matter. What matters is that
        // `view` is reassigned before the listener below.
        target.backImg = Utils.castView(view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'"),
                R.id.back_img, "field 'backImg'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        // The two radio buttons and their group are bound as three separate fields.
        target.radioBtn1 = Utils.findRequiredViewAsType(source, R.id.radio_btn1, "field 'radioBtn1'", RadioButton.class);
        target.radioBtn2 = Utils.findRequiredViewAsType(source, R.id.radio_btn2, "field 'radioBtn2'", RadioButton.class);
        // The field is typed as MyToggleBtn, so the layout must use that widget class under
        // switch_btn, or the typed lookup throws.
        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", MyToggleBtn.class);
        target.genderGroup = Utils.findRequiredViewAsType(source, R.id.gender_group, "field 'genderGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }

}
