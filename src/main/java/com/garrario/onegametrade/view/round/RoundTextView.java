/*
 * Keeps the rounded drawable that roundBackground installs, so setBackgroungColor recolours it in
 * place and the corners stay.
 */
package com.garrario.onegametrade.view.round;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView on a rounded background whose colour can be changed.
 */
public class RoundTextView extends TextView {
    private final GradientDrawable background;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = RoundLinearLayout.roundBackground(this);
    }

    /**
     * Takes a colour int, such as ResCompat.getColor returns, not a resource id.
     */
    public void setBackgroungColor(int color) {
        background.setColor(color);
    }
}
