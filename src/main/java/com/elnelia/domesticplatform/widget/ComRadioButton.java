package com.elnelia.domesticplatform.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The app's radio button, used in layouts by its class name.
 */
public class ComRadioButton extends AppCompatRadioButton {

    public ComRadioButton(Context context) {
        super(context);
    }

    public ComRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
