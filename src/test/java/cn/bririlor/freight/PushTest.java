/*
 * Drives the push receiver through the push SDK's entry points and through notification-click
 * broadcasts, then checks what it leaves behind: default shared preferences, stored tags, toasts
 * and the stub server's driver record. A bind attempt writes the "bind_flag" preference, and an
 * unbind sets it to "not". A successful bind also sends the push user id and device type for the
 * logged-in driver to the server. A click stores the tab named in its custom content and then
 * launches the splash screen. Each step idles the main looper or waits for a toast, because the
 * receiver's work runs there.
 */
package cn.bririlor.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.baidu.android.pushservice.PushManager;

import java.util.Arrays;

import org.junit.Test;

import cn.bririlor.freight.activity.SplashScreenActivity;
import cn.bririlor.freight.push.PushUtils;

/** The push receiver, driven by the push SDK's broadcasts. */
public class PushTest extends FreightTestBase {

    /**
     * The bind flag is kept in the default shared preferences, apart from the values that the
     * tests read through app.getString.
     */
    private SharedPreferences bindPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * Limits the broadcast to this package so that only the app's receiver gets it, and idles the
     * main looper so the receiver has run before the caller asserts.
     */
    private void click(String customContent) {
        app.sendBroadcast(new Intent(PushManager.ACTION_NOTIFICATION_CLICK).setPackage(app.getPackageName())
                .putExtra(PushManager.EXTRA_CUSTOM_CONTENT, customContent));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindRegistersThePushIdsAndUnbindClearsTheFlag() throws Throwable {
        // Logs in first so that the bind has a driver, T1001, to register the push ids under.
        loggedIn("13800000001", "123456");
        // With a null key the bind never answers, so the flag stays empty.
        PushManager.startWork(app, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", bindPrefs().getString("bind_flag", ""));

        // With the api_key read from manifest meta-data the bind goes through, and the flag
        // becomes "ok".
        PushManager.startWork(app, 0, PushUtils.getMetaData(app, "api_key"));
        waitForToast("成功绑定推送服务");
        assertEquals("ok", bindPrefs().getString("bind_flag", ""));
        String userId = serverDriver("T1001").get("pushUserId").getAsString();
        assertFalse(userId.isEmpty());
        assertEquals("3", serverDriver("T1001").get("deviceType").getAsString());

        // Unbinding sets the flag to "not"; it does not remove it.
        PushManager.stopWork(app);
        waitForToast("成功取消推送服务");
        assertEquals("not", bindPrefs().getString("bind_flag", ""));
    }

    @Test
    public void registrationRefusedShowsTheServerMessage() throws InterruptedException {
        // No login here, so the server refuses the registration and its message is shown as a
        // toast. The flag is still "ok", so it records the SDK's bind result and not the server's
        // answer.
        PushManager.startWork(app, 0, PushUtils.getMetaData(app, "api_key"));
        waitForToast("司机不存在");
        assertEquals("ok", bindPrefs().getString("bind_flag", ""));
    }

    @Test
    public void listedTagsAreStoredJoined() {
        // The stored value is the listed tags joined by commas in the order the SDK reports them
        // ("0571,L1"), not the order they were set; after every tag is deleted it is the empty
        // string.
        PushManager.setTags(app, Arrays.asList("L1", "0571"));
        PushManager.listTags(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0571,L1", app.getString("tags"));
        PushManager.delTags(app, Arrays.asList("L1", "0571"));
        PushManager.listTags(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", app.getString("tags"));
    }

    @Test
    public void clickedNotificationStoresItsTabAndLaunchesTheApp() {
        // A click with no custom content still launches the splash screen but leaves
        // autoOpenReceiving false.
        click(null);
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(app.getBoolean("autoOpenReceiving"));

        // Custom content with orderType 1 stores openReceiving 1 and sets autoOpenReceiving. The
        // launch carries FLAG_ACTIVITY_NEW_TASK, since it is started from a receiver and not from
        // an activity.
        click("{\"orderType\":1}");
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(true, app.getBoolean("autoOpenReceiving"));
        assertEquals(1, app.getInt("openReceiving"));
    }
}
