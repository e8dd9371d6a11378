/*
 * Walks the coupon exchange flow with no backend. A row's exchange button opens ExchangeCouponPop,
 * its exchange opens SelecteAccountPop, and that one's exchange opens CouponExchangeSuccessPop,
 * each step closing the popup before it. The click helper idles the main looper after each tap, so
 * the popups' show and dismiss have run before the asserts.
 */
package com.garrario.onegametrade.task.activity;

import static android.os.Looper.getMainLooper;
import static com.garrario.onegametrade.TestHelper.popup;
import static com.garrario.onegametrade.TestHelper.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.onegametrade.R;
import com.garrario.onegametrade.task.pop.CouponExchangeSuccessPop;
import com.garrario.onegametrade.task.pop.ExchangeCouponPop;
import com.garrario.onegametrade.task.pop.SelecteAccountPop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntegralToCouponActivityTest {

    @Test
    public void exchangeLeadsThroughTheAccountPickerToSuccess() {
        IntegralToCouponActivity activity = Robolectric.buildActivity(IntegralToCouponActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(20, list.getAdapter().getItemCount());

        click(row(list, 0).findViewById(R.id.tv_echange_coupon));
        click(popup(activity, ExchangeCouponPop.class).findViewById(R.id.tv_exchange));
        // The sheet closes before the picker appears.
        assertNull(popup(activity, ExchangeCouponPop.class));
        SelecteAccountPop picker = popup(activity, SelecteAccountPop.class);
        RecyclerView accounts = picker.findViewById(R.id.recyclerView);
        // The picker lists seven accounts with the first one selected.
        assertEquals(7, accounts.getAdapter().getItemCount());
        assertSelected(accounts, 0);
        // Tapping row 2 moves the mark there, so only row 2 shows iv_selected.
        click(row(accounts, 2));
        assertSelected(accounts, 2);

        click(picker.findViewById(R.id.tv_exchange));
        assertNull(popup(activity, SelecteAccountPop.class));
        click(popup(activity, CouponExchangeSuccessPop.class).findViewById(R.id.tv_confirm));
        assertNull(popup(activity, CouponExchangeSuccessPop.class));
    }

    @Test
    public void closeOnlyDismissesTheSheetWhichIsReused() {
        IntegralToCouponActivity activity = Robolectric.buildActivity(IntegralToCouponActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        click(row(list, 1).findViewById(R.id.tv_echange_coupon));
        ExchangeCouponPop sheet = popup(activity, ExchangeCouponPop.class);
        // tv_close dismisses the sheet without going on to the account picker.
        click(sheet.findViewById(R.id.tv_close));
        assertNull(popup(activity, ExchangeCouponPop.class));
        assertNull(popup(activity, SelecteAccountPop.class));

        click(row(list, 3).findViewById(R.id.tv_echange_coupon));
        // A later row's exchange button shows the same ExchangeCouponPop object, not a new one.
        assertSame(sheet, popup(activity, ExchangeCouponPop.class));
    }

    private static void assertSelected(RecyclerView accounts, int selected) {
        // Idles first so a rebind posted by the tap has run. Only rows laid out as children are
        // checked, each needing iv_selected VISIBLE at the selected adapter position and GONE
        // everywhere else.
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < accounts.getChildCount(); i++) {
            View row = accounts.getChildAt(i);
            int visibility = accounts.getChildAdapterPosition(row) == selected ? View.VISIBLE : View.GONE;
            assertEquals(visibility, row.findViewById(R.id.iv_selected).getVisibility());
        }
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
