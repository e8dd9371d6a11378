package com.garrario.onegametrade.view.round;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose background colour from the layout is drawn with rounded corners.
 */
public class RoundLinearLayout extends LinearLayout {
    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundBackground(this);
    }

    /**
     * Replaces the view's background with a rounded one of the same colour and returns it.
     */
    static GradientDrawable roundBackground(View view) {
        GradientDrawable drawable = new GradientDrawable();
        if (view.getBackground() instanceof ColorDrawable) {
            drawable.setColor(((ColorDrawable) view.getBackground()).getColor());
        }
        drawable.setCornerRadius(view.getResources().getDisplayMetrics().density * 6);
        view.setBackground(drawable);
        return drawable;
    }
}
