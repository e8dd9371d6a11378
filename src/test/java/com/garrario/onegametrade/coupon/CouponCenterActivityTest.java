/*
 * Drives the coupon centre screen with no backend. It checks that picking a tab swaps both the
 * coupon list and the highlighted tab. It also checks that the search popup, opened by touching
 * the search field, is closed by back or by a touch in it before back can finish the activity. The
 * touch and pressBack helpers idle the main looper after dispatching, so work the screen posts has
 * run before the next assertion.
 */
package com.garrario.onegametrade.coupon;

import static android.os.Looper.getMainLooper;
import static com.garrario.onegametrade.TestHelper.popup;
import static com.garrario.onegametrade.TestHelper.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.onegametrade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CouponCenterActivityTest {

    @Test
    public void tabsPickTheCouponsAndSearchDropdownClosesBeforeBack() {
        CouponCenterActivity activity = Robolectric.buildActivity(CouponCenterActivity.class).setup().get();
        RecyclerView tabs = activity.findViewById(R.id.tab_recyclerview);
        RecyclerView coupons = activity.findViewById(R.id.coupon_recyclerView);
        CouponCenterGameCouponAdapter couponAdapter = (CouponCenterGameCouponAdapter) coupons.getAdapter();
        // The screen starts with 20 tabs and the first one selected; its coupon list holds the ten
        // labels "1" to "10".
        assertEquals(20, tabs.getAdapter().getItemCount());
        assertEquals(labels(1), couponAdapter.getData());
        assertEquals("特权5 · 10W绑元 · 超强50连抽", ((TextView) row(coupons, 0).findViewById(R.id.tv_tag)).getText().toString());
        assertEquals(0xFFFFFFFF, titleColor(tabs, 0));

        // Tab 3 shows labels(4), that is "4" to "13", and takes the white title while tab 0 turns
        // 0xFF80838C.
        row(tabs, 3).performClick();
        assertEquals(labels(4), couponAdapter.getData());
        assertEquals(0xFFFFFFFF, titleColor(tabs, 3));
        assertEquals(0xFF80838C, titleColor(tabs, 0));

        View search = activity.findViewById(R.id.et_search);
        touch(search);
        assertNotNull(popup(activity, CouponSearchPop.class));
        // While the popup is open, back only closes it and leaves the activity running.
        pressBack(activity);
        assertNull(popup(activity, CouponSearchPop.class));
        assertFalse(activity.isFinishing());

        touch(search);
        CouponSearchPop pop = popup(activity, CouponSearchPop.class);
        assertEquals(2, ((RecyclerView) pop.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        View content = pop.findViewById(R.id.lin_content);
        // The DOWN goes to lin_content in its own coordinates, on its last row of pixels, and the
        // test expects it to close the popup and hide the search field's cursor.
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, content.getHeight() - 1, 0));
        assertNull(popup(activity, CouponSearchPop.class));
        assertFalse(((TextView) search).isCursorVisible());

        // With no popup left, back finishes the activity.
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * Ten consecutive numbers as strings from first: labels(1) is "1" to "10", labels(4) is "4" to
     * "13".
     */
    private static List<String> labels(int first) {
        List<String> labels = new ArrayList<>();
        for (int i = first; i < first + 10; i++) {
            labels.add(String.valueOf(i));
        }
        return labels;
    }

    private static int titleColor(RecyclerView tabs, int position) {
        return ((TextView) row(tabs, position).findViewById(R.id.tv_title)).getCurrentTextColor();
    }

    private static void touch(View view) {
        // Only ACTION_DOWN is sent, at (1, 1) in the view's own coordinates, and no UP follows.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(getMainLooper()).idle();
    }

    private static void pressBack(Activity activity) {
        // Both DOWN and UP are sent because Activity acts on the back key when it is released.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
    }
}
