/*
 * Base for Robolectric tests that drive the app against a local FreightServer. The server starts
 * once per JVM and is reset before every test. Helpers read its JSON data, log a driver in, start
 * activities, tap list rows and trap System.exit. waitUntil is central: the app's worker threads
 * talk to the server while the test thread idles the main looper so that their handlers run.
 */
package cn.bririlor.freight;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.Permission;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bririlor.freight.api.FreightApi;
import cn.bririlor.freight.application.AppContext;
import stub.server.FreightServer;

/** Runs the app under Robolectric against the server stand-in, reset before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class FreightTestBase {

    /**
     * Static, so one server serves every test class in the JVM; it is created lazily in
     * resetServer.
     */
    private static FreightServer server;

    protected AppContext app;

    @Before
    public void resetServer() throws Exception {
        // Locking on the class keeps parallel tests from starting two servers.
        synchronized (FreightTestBase.class) {
            if (server == null) {
                server = FreightServer.start();
            }
        }
        // Reset on every test, so each test starts from the server's reset data.
        server.reset();
        app = (AppContext) RuntimeEnvironment.getApplication();
    }

    protected static JsonObject serverData() {
        return server.data();
    }

    /** An order as the server holds it: a mileage order, a merge, or an area order of a merge. */
    protected static JsonObject serverOrder(String num) {
        // Searches milOrders first, then merges. Inside a merge, the merge's own num is checked
        // before its orderAreaVos, so an equal number resolves to the merge. Returns null when
        // nothing matches.
        for (String list : new String[] {"milOrders", "merges"}) {
            for (JsonElement e : server.data().getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("num").getAsString().equals(num)) {
                    return o;
                }
                if (o.has("orderAreaVos")) {
                    for (JsonElement a : o.getAsJsonArray("orderAreaVos")) {
                        if (a.getAsJsonObject().get("num").getAsString().equals(num)) {
                            return a.getAsJsonObject();
                        }
                    }
                }
            }
        }
        return null;
    }

    protected static JsonObject serverDriver(String num) {
        for (JsonElement e : server.data().getAsJsonArray("drivers")) {
            if (e.getAsJsonObject().get("num").getAsString().equals(num)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Logs the driver in as LoginAuthThread does, so the screens after login find their settings. */
    protected void loggedIn(String phone, String pwd) throws Throwable {
        // The login request runs directly on the test thread, not through a worker.
        app.saveTransporter(FreightApi.loginTransporter(phone, pwd), pwd);
    }

    /** Runs the main looper until the condition holds, while the app's threads talk to the server. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Fifteen-second wall-clock deadline. Each round idles the main looper, checks the
        // condition, then sleeps 10 ms so worker threads can progress.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idling runs handler messages already posted, which is how worker results reach the
            // screens.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    protected static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a matching toast followed by another one does not
        // count.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the action, catching the System.exit that HttpUtils.exitApp calls; true when it was called. */
    @SuppressWarnings("removal")
    protected static boolean exits(Runnable action) {
        final boolean[] exited = {false};
        // checkPermission is left empty, so installing this manager permits everything except
        // exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                // Records the exit and throws, so the JVM keeps running.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
        } finally {
            System.setSecurityManager(null);
        }
        return exited[0];
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Logs in the first driver and opens a list screen on the tab, waiting for its list to load. */
    protected <T extends Activity> T openList(Class<T> cls, int tab) throws Throwable {
        loggedIn("13800000001", "123456");
        T activity = start(cls, new Intent().putExtra("tabNum", tab));
        // The list counts as loaded once loading_info_view is GONE.
        waitUntil(() -> activity.findViewById(R.id.loading_info_view).getVisibility() == View.GONE);
        return activity;
    }

    /** Taps the list's first shown row with a finger, as a driver does, and returns what it starts. */
    protected static Intent tapFirstRow(ListView list) {
        // Cleared first, so getNextStartedActivity returns only what this tap starts, or null.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View row = list.getChildAt(0);
        // The touch lands at x 10 and the row's vertical centre; example: a row from 0 to 80 is
        // tapped at y 40.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        // UP comes 50 ms after DOWN, well under the long-press timeout, so the gesture counts as a
        // tap.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, y, 0));
        // Idling one second of looper time lets the delayed click callback run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
