// Stand-in for XPopup's CenterPopupView (XPopup is not served by any registry here): a popup centred
// over the screen.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
