/*
 * Runs the game account list against a local BackendServer, which pages twelve accounts at a time,
 * orders them highest first by "time" or by "paytotal", and filters them by type. The @Before
 * starts the server, opens the sample game 1001 through toActivity and waits for the first page.
 * The @After stops whichever server the field holds at the end, so a test that restarts the
 * backend must store the new one there. The tests cover paging with a retry after a failed page,
 * the pay-total order, the type filter and opening an account's details.
 */
package com.garrario.onegametrade.game.activity;

import static com.garrario.onegametrade.TestHelper.popup;
import static com.garrario.onegametrade.TestHelper.row;
import static com.garrario.onegametrade.TestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.TestHelper;
import com.garrario.onegametrade.game.adapter.GameAccountAdapter;
import com.garrario.onegametrade.game.bean.GameAccountBean;
import com.garrario.onegametrade.game.bean.GameListForGenerBean;
import com.garrario.onegametrade.game.pop.GameAccountPop;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GameAccountActivityTest {
    private BackendServer server;
    private GameAccountActivity activity;
    private GameAccountAdapter adapter;

    @Before
    public void openTheSampleGame() throws Exception {
        server = TestHelper.startBackend();
        GameListForGenerBean game = new Gson().fromJson("{\"gameid\":\"1001\",\"gamename\":\"示例游戏\"}", GameListForGenerBean.class);
        activity = TestHelper.open(GameAccountActivity.class, launcher -> GameAccountActivity.toActivity(launcher, game));
        adapter = (GameAccountAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        // Twelve rows is one full page; waitFor polls because the rows arrive only after the
        // request answers.
        waitFor(() -> adapter.getData().size() == 12);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void pagesNewestFirstThenOrdersByPayTotalAndFilters() throws Exception {
        assertEquals("示例游戏", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Newest first puts 账号14 at row 0 and 账号3 at row 11, and the test expects two more
        // accounts on page 2.
        assertEquals("账号14", adapter.getItem(0).getTitle());
        assertEquals("账号3", adapter.getItem(11).getTitle());
        // A failed page 2 is asked for again on the next load more.
        server.stop();
        adapter.getLoadMoreModule().loadMoreToLoading();
        // With the server down, the test expects the load to settle at Complete rather than ending
        // the list.
        waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Complete);
        server = TestHelper.startBackend();
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getData().size() == 14);
        // Page 2 brings two accounts, fewer than PAGE_SIZE, and the test expects the module to
        // stop at End.
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        TextView mostKe = activity.findViewById(R.id.tv_most_ke);
        mostKe.performClick();
        // Ordering by pay total puts 账号6 then 账号2 first, and the chosen sort label turns teal_200.
        waitFor(() -> "账号6".equals(adapter.getItem(0).getTitle()));
        assertEquals("账号2", adapter.getItem(1).getTitle());
        assertEquals(activity.getColor(R.color.teal_200), mostKe.getCurrentTextColor());

        activity.findViewById(R.id.tv_selecte).performClick();
        GameAccountPop pop = popup(activity, GameAccountPop.class);
        ((ViewGroup) pop.findViewById(R.id.lin_items)).getChildAt(2).performClick();
        // The third item in the popup's lin_items filters to type "3". The test expects four
        // accounts, the popup closed, and tv_selecte showing that item's label.
        waitFor(() -> adapter.getData().size() == 4);
        for (GameAccountBean bean : adapter.getData()) {
            assertEquals("3", bean.getType());
        }
        assertEquals("福利号", ((TextView) activity.findViewById(R.id.tv_selecte)).getText().toString());
        assertNull(popup(activity, GameAccountPop.class));
    }

    @Test
    public void tappingAKeJinAccountOpensItsDetailsByUnid() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 is the newest account, and its unid u14 is the extra the details screen receives.
        assertEquals("u14", next.getStringExtra("unid"));
        // Building the details activity from that same intent checks that it starts and sets its
        // title.
        GameDetailsActivity details = Robolectric.buildActivity(GameDetailsActivity.class, next).setup().get();
        assertEquals("商品详情", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
    }
}
