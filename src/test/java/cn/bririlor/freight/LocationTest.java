/*
 * Checks that the service MainActivity starts sends each simulated GPS fix to the server, and
 * sends nothing once destroyed. The test logs in and sets up MainActivity to capture the started
 * service intent. It resolves that intent to a class and drives the service through a
 * ServiceController. Fixes go in through the shadow LocationManager and are read back from the
 * server's driver record, with waitUntil polling until an upload lands.
 */
package cn.bririlor.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import cn.bririlor.freight.activity.MainActivity;

/** The location service MainActivity starts uploads the driver's position. */
public class LocationTest extends FreightTestBase {

    /**
     * Stamps the fix with both the wall clock and elapsed realtime, so it carries the current time
     * on each clock.
     */
    private static Location at(double lng, double lat) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(lng);
        location.setLatitude(lat);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void startedServiceUploadsEachPositionUntilStopped() throws Throwable {
        loggedIn("13800000001", "123456");
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = shadowOf(app).getNextStartedService();
        String name = app.getPackageManager().resolveService(intent, 0).serviceInfo.name;
        // create then startCommand(0, 1) runs onCreate and onStartCommand with flags 0 and start
        // id 1, as for a service started by the system.
        ServiceController<Service> controller = Robolectric.buildService(
                (Class<Service>) Class.forName(name), intent).create().startCommand(0, 1);

        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(at(120.1551, 30.2741));
        waitUntil(() -> serverDriver("T1001").has("location"));
        JsonObject uploaded = serverDriver("T1001").getAsJsonObject("location");
        assertEquals("120.1551", uploaded.get("lng").getAsString());
        assertEquals("30.2741", uploaded.get("lat").getAsString());
        assertEquals("", uploaded.get("address").getAsString());

        // Thirty seconds of looper time pass before the second fix. The wait then holds until the
        // server's stored longitude reads 120.2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        shadowOf(lm).simulateLocation(at(120.2, 30.3));
        waitUntil(() -> "120.2".equals(serverDriver("T1001").getAsJsonObject("location").get("lng").getAsString()));

        controller.destroy();
        // The location field is removed before the third fix, so its absence afterwards shows
        // nothing was sent after destroy.
        serverDriver("T1001").remove("location");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        shadowOf(lm).simulateLocation(at(121.0, 31.0));
        // There is no event to wait for when no upload should happen, so a fixed 300 ms pause
        // gives a stray upload time to reach the server before the check.
        Thread.sleep(300);
        assertFalse(serverDriver("T1001").has("location"));
    }
}
