/*
 * Runs the app under Robolectric against a local backend server on sample data, with native
 * graphics so that drawing yields real pixels. It opens the launcher, the accounts and coupons
 * screens of game 1001, and IntegralToCouponActivity, and saves each drawn screen as a PNG.
 * Screens started from the launcher are built from the recorded intent and held until their list
 * has rows.
 */
package com.garrario.onegametrade;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.onegametrade.game.activity.GameAccountActivity;
import com.garrario.onegametrade.game.activity.GameCouponActivity;
import com.garrario.onegametrade.game.bean.GameListForGenerBean;
import com.garrario.onegametrade.task.activity.IntegralToCouponActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.BackendServer;

/**
 * Not a test: runs the app under Robolectric (its host) against the backend stand-in and writes a
 * PNG of each screen under target/. Run with: mvn -B test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppExample {

    @Test
    public void run() throws Exception {
        // Started first so AppConfig.BASE_URL points at the server before any presenter sends a
        // request.
        BackendServer server = TestHelper.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the manifest's launch intent rather than being named here.
        Activity launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        snapshot(launcher, "coupon-center");

        // Built from JSON because GameListForGenerBean has no setters.
        GameAccountActivity.toActivity(launcher, new Gson().fromJson("{\"gameid\":\"1001\",\"gamename\":\"示例游戏\"}", GameListForGenerBean.class));
        snapshot(startedFrom(launcher, GameAccountActivity.class), "game-accounts");
        GameCouponActivity.toActivity(launcher, "1001");
        snapshot(startedFrom(launcher, GameCouponActivity.class), "game-coupons");
        // Built directly and not waited on, so its image shows what has loaded by the first idle.
        snapshot(Robolectric.buildActivity(IntegralToCouponActivity.class).setup().get(), "integral-to-coupon");
        server.stop();
    }

    private static Activity startedFrom(Activity launcher, Class<? extends Activity> screen) throws Exception {
        // Robolectric records startActivity instead of launching, so the screen is built from that
        // intent, extras included.
        Activity activity = Robolectric.buildActivity(screen, shadowOf(launcher).getNextStartedActivity()).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        // Answers arrive from a background thread, so the main looper runs until the adapter has
        // rows.
        TestHelper.waitFor(() -> !adapter.getData().isEmpty());
        return activity;
    }

    private static void snapshot(Activity activity, String name) throws Exception {
        // Flushes posted answers and pending layout before drawing.
        shadowOf(getMainLooper()).idle();
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // target/ must already exist, since FileOutputStream creates no folders.
        try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/" + name + ".png");
    }
}
