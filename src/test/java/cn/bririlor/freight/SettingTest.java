/*
 * Tests the settings screen against the stub server's version and settings data: the update check,
 * the APK download and install hand-off, the official-site link, and logout. checkUpdate clicks
 * the menu item, checks that a progress dialog shows at once, then polls until the latest alert
 * dialog is no longer a ProgressDialog and returns that answer. Each test edits the stub data
 * before checking, and sets the external-storage state through ShadowEnvironment to choose the
 * download path.
 */
package cn.bririlor.freight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bririlor.freight.activity.LoginActivity;
import cn.bririlor.freight.activity.MainActivity;
import cn.bririlor.freight.activity.SettingActivity;

/** Settings, the update check and download, the official site and logout. */
public class SettingTest extends FreightTestBase {

    private SettingActivity openSettings() throws Throwable {
        // Logs in before the screen is created so that its calls run for driver T1001.
        loggedIn("13800000001", "123456");
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Clicks check-update and waits for the dialog that answers it. */
    private static AlertDialog checkUpdate(SettingActivity settings) throws InterruptedException {
        settings.findViewById(R.id.menu_check_up).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The check answers in the background; the loop ends when its answer dialog replaces the
        // progress dialog as the latest one.
        waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void checkSaysNewestOrThatTheVersionCouldNotBeHad() throws Throwable {
        SettingActivity settings = openSettings();
        assertEquals("您当前已经是最新版本", shadowOf(checkUpdate(settings)).getMessage().toString());

        // Clears the dialog record so that the next lookup cannot return the previous answer.
        ShadowAlertDialog.reset();
        // Changing the stub's password makes it refuse the app's digest credentials, so the check
        // can only report that no version information could be had.
        serverData().getAsJsonObject("settings").addProperty("password", "another");
        assertEquals("无法获取版本更新信息", shadowOf(checkUpdate(settings)).getMessage().toString());
    }

    @Test
    public void updateDownloadsWithProgressThenInstalls() throws Throwable {
        // A versionCode of 2 makes the stub offer an update; the versionName 1.1 later names the
        // downloaded file.
        serverData().getAsJsonObject("version").addProperty("versionCode", 2);
        serverData().getAsJsonObject("version").addProperty("versionName", "1.1");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingActivity settings = openSettings();
        AlertDialog later = checkUpdate(settings);
        // Choosing "later" closes the offer and starts nothing: the latest dialog is still the
        // offer itself.
        later.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(later.isShowing());
        assertEquals(later, ShadowAlertDialog.getLatestAlertDialog());

        AlertDialog offer = checkUpdate(settings);
        assertEquals(serverData().getAsJsonObject("version").get("updateLog").getAsString(),
                shadowOf(offer).getMessage().toString());
        // Accepting starts the download behind a progress dialog with its own title.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在下载新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // When the download ends, an ACTION_VIEW intent with the APK MIME type points at the saved
        // file. That file is byte-identical to the stub's APK, and the progress dialog is closed.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals("BririLorApp_1.1.apk", apk.getName());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/freight-update.apk").toPath()), Files.readAllBytes(apk.toPath()));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void downloadWithoutStorageSaysSo() throws Throwable {
        serverData().getAsJsonObject("version").addProperty("versionCode", 2);
        // With storage removed, accepting only toasts that the file cannot be downloaded.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        AlertDialog offer = checkUpdate(openSettings());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("无法下载安装文件，请检查SD卡是否挂载");
    }

    @Test
    public void aFailedDownloadClosesItsProgressAndSaysSo() throws Throwable {
        serverData().getAsJsonObject("version").addProperty("versionCode", 2);
        // The stub cannot serve this URL, so the download fails with the same toast, and its
        // progress dialog is closed rather than left showing.
        serverData().getAsJsonObject("version").addProperty("downloadUrl", "http://api.example:8091/download/missing.apk");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AlertDialog offer = checkUpdate(openSettings());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("无法下载安装文件，请检查SD卡是否挂载");
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void officialSiteOpensInTheBrowser() throws Throwable {
        SettingActivity settings = openSettings();
        // The official-site item hands SETTING_URL_GO_WEB to the browser as an ACTION_VIEW intent.
        settings.findViewById(R.id.menu_go_web).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(settings.getString(R.string.SETTING_URL_GO_WEB), web.getDataString());
    }

    @Test
    public void logoutClearsLoginStopsServicesAndOpensLogin() throws Throwable {
        loggedIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity stores the tags "L10571" in the background; the test waits for that so
        // logout has tags to clear.
        waitUntil(() -> "L10571".equals(app.getString("tags")));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.menu_login_out).performClick();
        // The negative button cancels logout, and the driver stays online on the server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(serverDriver("T1001").get("online").getAsBoolean());
        settings.findViewById(R.id.menu_login_out).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A confirmed logout sets the driver offline and finishes both MainActivity and settings.
        // It also empties the saved password, auto-login and tags, stops the location service,
        // opens LoginActivity and unbinds push, which sets bind_flag to "not".
        waitUntil(() -> settings.isFinishing());
        assertFalse(serverDriver("T1001").get("online").getAsBoolean());
        assertTrue(main.isFinishing());
        assertEquals("", app.getString("tran.pwd"));
        assertEquals("", app.getString("tran.isAutoLogin"));
        assertEquals("", app.getString("tags"));
        assertEquals("cn.bririlor.freight.location.MyLocationService", shadowOf(app).getNextStoppedService().getAction());
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        waitForToast("成功取消推送服务");
        assertEquals("not", PreferenceManager.getDefaultSharedPreferences(app).getString("bind_flag", ""));
    }

    @Test
    public void logoutRefusedShowsTheMessageAndKeepsTheMenu() throws Throwable {
        SettingActivity settings = openSettings();
        // Renumbering the stub's driver means the server no longer finds T1001, so logout is
        // refused.
        serverDriver("T1001").addProperty("num", "T1009");
        settings.findViewById(R.id.menu_login_out).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("司机不存在");
        // On refusal the screen stays open, the saved password is kept and the menu item still has
        // its listener, so logout can be tried again.
        assertFalse(settings.isFinishing());
        assertEquals("123456", app.getString("tran.pwd"));
        assertTrue(settings.findViewById(R.id.menu_login_out).hasOnClickListeners());
    }
}
