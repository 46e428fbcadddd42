/*
 * Runs the app from its launcher screen under Robolectric with native graphics, and saves a PNG of
 * each screen it reaches. main runs the single test through JUnit so that it can be started as a
 * program. start brings up the FreightServer first and stops it in finally, so the server also
 * shuts down when a step fails. shoot draws an activity's decor view at its current size, so the
 * activity must already be set up and laid out.
 */
package cn.bririlor.freight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stub.server.FreightServer;

/**
 * The start: runs the app as its host does, with the server stand-in running. The launcher
 * activity of the manifest is created under Robolectric and followed to the login screen; each
 * screen it shows is written as a PNG under target/screens. mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * Prints each failure's trace and exits with 0 only when every test passed, so a calling
     * script can read the outcome from the exit code.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static void shoot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the view must already be measured.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println(activity.getClass().getSimpleName() + " shown: " + out.getPath());
    }

    @Test
    public void start() throws Exception {
        FreightServer server = FreightServer.start();
        try {
            // The launcher intent is resolved through the package manager, so the first screen is
            // whatever the manifest declares rather than a class named here.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            String name = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(launcher, 0).activityInfo.name;
            Activity splash = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
            shoot(splash, "1-" + splash.getClass().getSimpleName());

            // Advances main-looper time by two seconds so work that the first screen posted with a
            // delay up to that long runs before its next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity login = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            View progress = login.findViewById(R.id.title_refresh);
            // Polls up to 500 times at 10 ms, about five seconds of wall clock. Sleeping lets the
            // server's replies arrive, and idle runs their callbacks. If the indicator is still
            // visible after that, the shot is taken anyway.
            for (int i = 0; i < 500 && progress.getVisibility() == View.VISIBLE; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shoot(login, "2-" + login.getClass().getSimpleName());
        } finally {
            server.stop();
        }
    }
}
