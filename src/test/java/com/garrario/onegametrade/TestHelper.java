package com.garrario.onegametrade;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.onegametrade.base.AppConfig;
import com.garrario.onegametrade.coupon.CouponCenterActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.BackendServer;

public class TestHelper {

    /** Starts the backend stand-in on its sample data and points the app at it. */
    public static BackendServer startBackend() throws IOException {
        BackendServer server = new BackendServer(Paths.get("stubs/backend/sample-data.json"));
        AppConfig.BASE_URL = server.getBaseUrl();
        return server;
    }

    /** Opens a screen as the app does: started from the launcher screen. */
    public static <T extends Activity> T open(Class<T> screen, Consumer<Activity> start) {
        Activity launcher = Robolectric.buildActivity(CouponCenterActivity.class).setup().get();
        start.accept(launcher);
        return Robolectric.buildActivity(screen, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    /** Runs the main looper until the condition holds, giving background requests time to answer. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in 5 s");
    }

    /** The topmost popup of the given class shown over the activity, or null. */
    public static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    public static View row(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
