// Stand-in for XPopup's PartShadowPopupView (XPopup is not served by any registry here): a dropdown
// at the top of its area, which the builder's atView puts under the anchor view, shading the rest.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.TOP;
    }
}
