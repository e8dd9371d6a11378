package com.garrario.onegametrade.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's list view, used in layouts by its own class name.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
