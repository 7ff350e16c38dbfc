/*
 * Adds nothing to AppCompatRadioButton: it only passes its context and layout attributes on.
 */
package com.melrovex.app.helper.customViews.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button of the themed screens.
 */
public class CustomRadioButton extends AppCompatRadioButton {

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
