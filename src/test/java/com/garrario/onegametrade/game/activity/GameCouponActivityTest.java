/*
 * Claims coupons of game 1001 through the account popup against a local BackendServer. The server
 * marks a coupon claimed in memory and refuses one whose hasget is already 1, answering with that
 * refusal's message. The @Before waits for the three coupons. Each claim follows the same path:
 * tap tv_state, wait for CouponSelecteAccount1Pop, tap its tv_exchange, then wait for hasget to
 * change.
 */
package com.garrario.onegametrade.game.activity;

import static com.garrario.onegametrade.TestHelper.popup;
import static com.garrario.onegametrade.TestHelper.row;
import static com.garrario.onegametrade.TestHelper.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.onegametrade.R;
import com.garrario.onegametrade.TestHelper;
import com.garrario.onegametrade.game.adapter.GameCouponAdapter;
import com.garrario.onegametrade.home.coupon.CouponSelecteAccount1Pop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GameCouponActivityTest {
    private BackendServer server;
    private GameCouponActivity activity;
    private RecyclerView list;
    private GameCouponAdapter adapter;

    @Before
    public void openTheSampleGamesCoupons() throws Exception {
        server = TestHelper.startBackend();
        activity = TestHelper.open(GameCouponActivity.class, launcher -> GameCouponActivity.toActivity(launcher, "1001"));
        list = activity.findViewById(R.id.recyclerView);
        adapter = (GameCouponAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 3);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void claimingThroughTheAccountPopupMarksTheCouponClaimed() throws Exception {
        assertEquals("满100减10", adapter.getItem(0).getName());
        assertEquals(0, adapter.getItem(0).getHasget());
        row(list, 0).findViewById(R.id.tv_state).performClick();
        // The popup is polled for, as it may appear only after the click has returned.
        waitFor(() -> popup(activity, CouponSelecteAccount1Pop.class) != null);
        popup(activity, CouponSelecteAccount1Pop.class).findViewById(R.id.tv_exchange).performClick();
        waitFor(() -> adapter.getItem(0).getHasget() == 1);
        // Once hasget reads 1, the row's tv_state reads 已领取.
        assertEquals("已领取", ((TextView) row(list, 0).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void aRefusedClaimToastsTheBackendsMessage() throws Exception {
        // Two taps before the first popup is answered open two pickers for the same coupon.
        row(list, 2).findViewById(R.id.tv_state).performClick();
        waitFor(() -> popup(activity, CouponSelecteAccount1Pop.class) != null);
        CouponSelecteAccount1Pop first = popup(activity, CouponSelecteAccount1Pop.class);
        row(list, 2).findViewById(R.id.tv_state).performClick();
        // Waits until the popup lookup finds a popup other than first, which is the one the second
        // tap opened.
        waitFor(() -> popup(activity, CouponSelecteAccount1Pop.class) != first);
        popup(activity, CouponSelecteAccount1Pop.class).findViewById(R.id.tv_exchange).performClick();
        waitFor(() -> adapter.getItem(2).getHasget() == 1);

        // first still offers the claim, but the server finds coupon 2 already claimed and answers
        // code 0 with 该优惠券已领取; the test expects that msg as the toast.
        first.findViewById(R.id.tv_exchange).performClick();
        waitFor(() -> "该优惠券已领取".equals(ShadowToast.getTextOfLatestToast()));
    }
}
