/*
 * Unbound service that registers itself for GPS fixes when started with startingMode 2. For each
 * fix it starts a LocationUploadThread with the number saved under "tran.num", and onDestroy
 * unregisters it.
 */
package cn.bririlor.freight.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import cn.bririlor.freight.application.AppContext;

/**
 * 实时追踪：以startingMode 2启动后跟踪设备位置，并上传司机位置；服务停止时停止跟踪
 */
public class MyLocationService extends Service implements LocationListener {

	private LocationManager locationManager;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The null check makes repeated start commands register only once. A null intent, which a
		// sticky restart can deliver, registers nothing, and so does any other mode.
		if (intent != null && intent.getIntExtra("startingMode", 0) == 2 && locationManager == null) {
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			// Fixes are requested at most every 30000 ms with no minimum distance. With no looper
			// passed, they arrive on the calling thread's looper.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 30000, 0, this);
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {
		// 上传在工作线程中进行
		new LocationUploadThread(this, ((AppContext) getApplication()).getString("tran.num"), location).start();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
