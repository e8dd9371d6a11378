// Stand-in for XPopup's builder (XPopup is not served by any registry here): only the members the
// app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    public static class Builder {
        private XPopupCallback callback;
        private View atView;
        private boolean dismissOnTouchOutside = true;
        private boolean clickThrough;

        /**
         * The popup shows in its own view's context, so this one is not kept.
         */
        public Builder(Context context) {
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder isClickThrough(boolean clickThrough) {
            this.clickThrough = clickThrough;
            return this;
        }

        // Options that mean nothing for a popup laid over the activity's own content (back is the
        // activity's to handle): kept and ignored.
        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            return this;
        }

        public Builder isRequestFocus(boolean requestFocus) {
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(callback, atView, dismissOnTouchOutside, clickThrough);
            return popupView;
        }
    }
}
