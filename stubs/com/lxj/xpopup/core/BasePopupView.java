// Stand-in for XPopup's BasePopupView (XPopup is not served by any registry here): the popup is a
// view laid over the activity's content, centred unless a subclass or an anchor view places it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    private XPopupCallback callback;
    private View atView;
    private boolean dismissOnTouchOutside = true;
    private boolean clickThrough;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x66000000);
    }

    public void setOptions(XPopupCallback callback, View atView, boolean dismissOnTouchOutside, boolean clickThrough) {
        this.callback = callback;
        this.atView = atView;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.clickThrough = clickThrough;
    }

    protected abstract int getImplLayoutId();

    /**
     * Runs once, the first time the popup shows, with its layout in place.
     */
    protected void onCreate() {
    }

    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        if (!created) {
            View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            ((LayoutParams) impl.getLayoutParams()).gravity = getPopupGravity();
            addView(impl);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (atView != null) {
            // Placed right under the anchor view.
            int[] anchor = new int[2];
            int[] origin = new int[2];
            atView.getLocationInWindow(anchor);
            content.getLocationInWindow(origin);
            params.topMargin = anchor[1] - origin[1] + atView.getHeight();
        }
        content.addView(this, params);
        if (!created) {
            created = true;
            onCreate();
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        if (callback != null) {
            callback.beforeShow(this);
            callback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        if (callback != null) {
            callback.beforeDismiss(this);
        }
        ((ViewGroup) getParent()).removeView(this);
        if (callback != null) {
            callback.onDismiss(this);
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public void toggle() {
        if (isShow()) {
            dismiss();
        } else {
            show();
        }
    }

    /**
     * Gets the touches that no view of the popup took: one outside the popup's layout dismisses it
     * unless turned off, and passes on to the views below when click-through is on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect rect = new Rect();
        getChildAt(0).getHitRect(rect);
        if (dismissOnTouchOutside && event.getAction() == MotionEvent.ACTION_DOWN
                && !rect.contains((int) event.getX(), (int) event.getY())) {
            dismiss();
        }
        return !clickThrough;
    }
}
