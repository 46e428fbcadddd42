/*
 * Checks MainActivity's menu, the push binding and location service it starts, Back to exit, and a
 * clicked push notification. openMain saves a login and sets up the activity. opened clicks a
 * button and reports the started screen as its class name, plus "#" and tabNum when that extra is
 * set. The notification test sends the broadcast before logging in, then sets up MainActivity,
 * which then opens ReceivingActivity on the notification's tab.
 */
package cn.bririlor.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.baidu.android.pushservice.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.bririlor.freight.activity.MainActivity;
import cn.bririlor.freight.activity.OrderActivity;
import cn.bririlor.freight.activity.ReceivingActivity;
import cn.bririlor.freight.activity.SettingActivity;
import cn.bririlor.freight.activity.SplashScreenActivity;

/** The main menu, the push and location services it starts, Back, and the notification's tab. */
public class MainTest extends FreightTestBase {

    private MainActivity openMain() throws Throwable {
        loggedIn("13800000001", "123456");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String opened(MainActivity main, int id) {
        main.findViewById(id).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // For example, ReceivingActivity started with tabNum 0 yields its class name followed by
        // "#0"; with no extra, only the class name.
        return intent.getComponent().getClassName() + (intent.hasExtra("tabNum") ? "#" + intent.getIntExtra("tabNum", -1) : "");
    }

    @Test
    public void menuOpensScreensOrSaysNotOffered() throws Throwable {
        MainActivity main = openMain();
        assertEquals(SettingActivity.class.getName(), opened(main, R.id.go_setting));
        assertEquals(ReceivingActivity.class.getName() + "#0", opened(main, R.id.go_receiving));
        assertEquals(OrderActivity.class.getName() + "#0", opened(main, R.id.go_order));
        // These buttons only toast that the feature is not offered. ShadowToast.reset clears the
        // previous toast so each check sees its own, and no screen may start.
        for (int id : new int[] {R.id.go_message, R.id.go_income, R.id.go_addwei}) {
            ShadowToast.reset();
            main.findViewById(id).performClick();
            assertEquals("该区域暂时不提供此功能", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void startsPushWithTagsAndTheLocationService() throws Throwable {
        openMain();
        // Binding shows on the server as pushUserId and pushChannelId on the driver. The app also
        // stores bind_flag in default preferences and the tags value in its settings.
        waitUntil(() -> serverDriver("T1001").has("pushUserId"));
        waitForToast("成功绑定推送服务");
        assertTrue(serverDriver("T1001").has("pushChannelId"));
        assertEquals("ok", PreferenceManager.getDefaultSharedPreferences(app).getString("bind_flag", ""));
        assertEquals("L10571", app.getString("tags"));

        // The location service is started by its action name with a startingMode extra of 2.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals("cn.bririlor.freight.location.MyLocationService", service.getAction());
        assertEquals(2, service.getIntExtra("startingMode", 0));
    }

    @Test
    public void doubleBackWithinTwoSecondsExits() throws Throwable {
        MainActivity main = openMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back only shows the hint toast. After more than two seconds, a Back counts as
        // first again. Only a second Back within two seconds exits and finishes the activity.
        assertFalse(exits(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
        assertEquals(app.getString(R.string.MAIN_DOUBLE_BACK_TO_EXIT), ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the screen times Back by the wall clock
        assertFalse(exits(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
        assertTrue(exits(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
        assertTrue(main.isFinishing());
    }

    @Test
    public void clickedNotificationOpensReceivingOnItsTabOnce() throws Throwable {
        Intent click = new Intent(PushManager.ACTION_NOTIFICATION_CLICK).setPackage(app.getPackageName())
                .putExtra(PushManager.EXTRA_CUSTOM_CONTENT, "{\"orderType\":1}");
        // The click broadcast with orderType 1 in its custom content starts SplashScreenActivity.
        // idle delivers the broadcast on the main looper first.
        app.sendBroadcast(click);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // buildActivity only constructs the activity, so setup after loggedIn runs onCreate with
        // the saved login.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        loggedIn("13800000001", "123456");
        MainActivity main = controller.setup().get();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReceivingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("tabNum", -1));

        // Pausing and resuming starts nothing more, so the notification's tab is used only once.
        controller.pause().resume();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
