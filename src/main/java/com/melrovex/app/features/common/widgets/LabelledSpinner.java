package com.melrovex.app.features.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * A spinner with a label above it and an error line below. The spinner is a direct child, so a
 * selection listener finds this view as the spinner's parent.
 */
public class LabelledSpinner extends LinearLayout {

    private final TextView label;
    private final Spinner spinner;
    private final TextView errorLabel;

    public LabelledSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        spinner = new Spinner(context);
        errorLabel = new TextView(context);
        addView(label);
        addView(spinner);
        addView(errorLabel);
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public CharSequence getLabelText() {
        return label.getText();
    }

    public void setLabelText(CharSequence text) {
        label.setText(text);
    }

    public TextView getErrorLabel() {
        return errorLabel;
    }
}
