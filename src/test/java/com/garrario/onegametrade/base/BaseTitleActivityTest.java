/*
 * Checks the shared title bar and the app's wiring under Robolectric. It covers the right-hand
 * text on the game coupons screen, the screen that text opens, the back control, and a bar hidden
 * when the title is null. It also checks that the manifest registers every screen, the application
 * class and the launcher.
 */
package com.garrario.onegametrade.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrario.library.utils.ResCompat;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.TestHelper;
import com.garrario.onegametrade.coupon.CouponCenterActivity;
import com.garrario.onegametrade.game.activity.GameAccountActivity;
import com.garrario.onegametrade.game.activity.GameCouponActivity;
import com.garrario.onegametrade.game.activity.GameDetailsActivity;
import com.garrario.onegametrade.game.activity.ScListActivity;
import com.garrario.onegametrade.game.activity.VerifyAccountActivity;
import com.garrario.onegametrade.me.activity.MyCouponActivity;
import com.garrario.onegametrade.task.activity.IntegralToCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BaseTitleActivityTest {

    @Test
    public void rightTextOpensItsScreenAndBackFinishes() throws Exception {
        // The backend runs for this test so the coupons screen built next can reach it.
        BackendServer server = TestHelper.startBackend();
        GameCouponActivity activity = Robolectric.buildActivity(GameCouponActivity.class).setup().get();
        TextView right = activity.findViewById(R.id.tv_right);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("我的优惠券", right.getText().toString());
        // Compares resolved colour ints, so the text must be drawn in cFF5C6A itself.
        assertEquals(activity.getColor(R.color.cFF5C6A), right.getCurrentTextColor());
        right.performClick();
        // Clicking only records the intent under Robolectric; the screen is built from it to see
        // what opened.
        Intent next = shadowOf(activity).getNextStartedActivity();
        MyCouponActivity myCoupon = Robolectric.buildActivity(MyCouponActivity.class, next).setup().get();
        assertEquals("我的优惠券", ((TextView) myCoupon.findViewById(R.id.tv_title)).getText().toString());
        // A screen without right text leaves tv_right GONE.
        assertEquals(View.GONE, myCoupon.findViewById(R.id.tv_right).getVisibility());

        ((ViewGroup) activity.findViewById(R.id.title_layout)).getChildAt(0).performClick();
        // title_layout's first child, clicked just above, is the back control; finishing shows
        // that onBack ran.
        assertTrue(activity.isFinishing());
        server.stop();
    }

    @Test
    public void noTitleHidesTheBar() {
        // Needs no backend or intent; a null title alone hides title_layout.
        NoTitleActivity activity = Robolectric.buildActivity(NoTitleActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.title_layout).getVisibility());
    }

    /**
     * Reuses MyCouponActivity's layout and setup, changing only the title to null.
     */
    public static class NoTitleActivity extends MyCouponActivity {
        @Override
        public String getTitleName() {
            return null;
        }
    }

    @Test
    public void theManifestRegistersEveryScreenAndTheAppSetsUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        // ResCompat.getString works only after BaseApplication.onCreate has run ResCompat.init, so
        // this also checks that setup ran.
        assertEquals("OneGameTrade", ResCompat.getString(R.string.app_name));
        Class<?>[] screens = {CouponCenterActivity.class, IntegralToCouponActivity.class, GameAccountActivity.class,
                GameCouponActivity.class, ScListActivity.class, GameDetailsActivity.class, VerifyAccountActivity.class,
                MyCouponActivity.class};
        for (Class<?> screen : screens) {
            // getActivityInfo throws NameNotFoundException for a screen missing from the manifest,
            // which fails the test; the returned info is unused.
            app.getPackageManager().getActivityInfo(new ComponentName(app, screen), 0);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(CouponCenterActivity.class.getName(), launch.getComponent().getClassName());
    }
}
