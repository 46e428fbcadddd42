/*
 * Exercises LoginActivity against the server: the version check on opening, auto login from saved
 * settings, local input checks, server refusals and the register link. openLogin waits until the
 * refresh indicator is gone, which marks the end of the version check, and the tests act only
 * after that. submit fills both fields, clicks login and returns the latest toast. Server data is
 * changed before the screen opens, so each test sets its own conditions.
 */
package cn.bririlor.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bririlor.freight.activity.LoginActivity;
import cn.bririlor.freight.activity.MainActivity;
import cn.bririlor.freight.activity.RegisterActivity;

/** The version check at login, and login itself. */
public class LoginTest extends FreightTestBase {

    /**
     * Setup runs the activity to resumed. waitUntil then polls until the version check hides the
     * refresh indicator.
     */
    private LoginActivity openLogin() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> login.findViewById(R.id.title_refresh).getVisibility() == View.GONE);
        return login;
    }

    private static String submit(LoginActivity login, String phone, String pwd) {
        ((EditText) login.findViewById(R.id.phonenum_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.password_edit)).setText(pwd);
        login.findViewById(R.id.go_login).performClick();
        // This is simply the most recent toast, so after a valid submit it can be an older one.
        // Callers that go on to the server wait for a screen or a named toast instead.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void newerVersionOffersTheUpdate() throws Exception {
        // Setting the server's versionCode to 2 makes the check offer an update in a dialog whose
        // message is the server's updateLog.
        serverData().getAsJsonObject("version").addProperty("versionCode", 2);
        openLogin();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(serverData().getAsJsonObject("version").get("updateLog").getAsString(),
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void sameVersionLogsInWithSavedSettingsOnlyWhenComplete() throws Throwable {
        // With complete saved settings, the phone field is filled and MainActivity starts without
        // a click.
        loggedIn("13800000001", "123456");
        LoginActivity login = openLogin();
        assertEquals("13800000001", ((EditText) login.findViewById(R.id.phonenum_edit)).getText().toString());
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // After the saved settings are cleared, the password field stays empty and no screen
        // starts.
        app.clearLoginSettings();
        LoginActivity again = openLogin();
        assertEquals("", ((EditText) again.findViewById(R.id.password_edit)).getText().toString());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkTheCheckShowsTheError() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the error toast is already present when openLogin returns.
        shadowOf(cm).setActiveNetworkInfo(null);
        openLogin();
        assertEquals(app.getString(R.string.ERROR_NET_FAIL), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginChecksPhoneAndPasswordThenOpensMain() throws Exception {
        LoginActivity login = openLogin();
        String phoneMsg = app.getString(R.string.LOGIN_MSG_PHONE);
        // Empty, 12-prefixed and ten-digit phones all give the phone message. Passwords of 3 and
        // 11 characters give the password message. All of these are rejected before anything
        // starts.
        assertEquals(phoneMsg, submit(login, "", "123456"));
        assertEquals(phoneMsg, submit(login, "12800000001", "123456"));
        assertEquals(phoneMsg, submit(login, "1380000000", "123456"));
        assertEquals(app.getString(R.string.LOGIN_MSG_PWD), submit(login, "13800000001", "123"));
        assertEquals(app.getString(R.string.LOGIN_MSG_PWD), submit(login, "13800000001", "12345678901"));
        assertNull(shadowOf(login).getNextStartedActivity());

        // A valid pair goes to the server. Success starts MainActivity, finishes the login screen,
        // saves tran.num and tran.pwd, and marks the driver online on the server.
        submit(login, "13800000001", "123456");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("T1001", app.getString("tran.num"));
        assertEquals("123456", app.getString("tran.pwd"));
        assertTrue(serverDriver("T1001").get("online").getAsBoolean());
    }

    @Test
    public void serverRefusalShowsItsMessage() throws Exception {
        LoginActivity login = openLogin();
        // A wrong password and then an unregistered phone each get the server's own refusal toast.
        // The screen stays open and tran.num stays empty.
        submit(login, "13800000001", "999999");
        waitForToast("手机号码或密码错误");
        submit(login, "13700000009", "123456");
        waitForToast("该手机号码未注册");
        assertFalse(login.isFinishing());
        assertEquals("", app.getString("tran.num"));
    }

    @Test
    public void registerOpensTheRegisterPage() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.go_register).performClick();
        // Register is an ACTION_VIEW of REGISTER_URL, and the manifest resolves it to
        // RegisterActivity.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(app.getString(R.string.REGISTER_URL), intent.getDataString());
        assertEquals(RegisterActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }
}
