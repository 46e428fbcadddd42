/*
 * Tests the launcher screen: it shows the app's versionName, then starts LoginActivity and
 * finishes after a delay posted to the main looper. Pressing back on it exits the app.
 */
package cn.bririlor.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.bririlor.freight.activity.LoginActivity;
import cn.bririlor.freight.activity.SplashScreenActivity;

/** The launcher screen. */
public class StartTest extends FreightTestBase {

    @Test
    public void splashShowsVersionThenOpensLogin() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals("1.0", ((TextView) splash.findViewById(R.id.version)).getText().toString());
        // Advances the main looper's clock by 2000 ms, so the delayed start of the login screen
        // runs within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnSplashExitsTheApp() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Passes a back key-down event directly to onKeyDown; exits checks that this exits the
        // app.
        assertTrue(exits(() -> splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
    }
}
