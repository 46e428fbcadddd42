/*
 * Sends one position for a transporter. It reverse-geocodes the location into an address line,
 * then uploads longitude, latitude and that address through FreightApi. Failures in either step
 * are printed or logged, not thrown.
 */
package cn.bririlor.freight.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;

import java.io.IOException;
import java.util.List;

import cn.bririlor.freight.api.FreightApi;
import cn.bririlor.freight.api.ServiceException;

/**
 * 上传司机位置：地址取Geocoder给出的第一行，没有时为空
 */
final class LocationUploadThread extends Thread {

	private Context context;

	private String tranNum;

	private Location location;

	LocationUploadThread(Context context, String tranNum, Location location) {
		this.context = context;
		this.tranNum = tranNum;
		this.location = location;
	}

	@Override
	public final void run() {
		String address = "";
		try {
			List<Address> addresses = new Geocoder(context).getFromLocation(
					location.getLatitude(), location.getLongitude(), 1);
			if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
				address = addresses.get(0).getAddressLine(0);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The upload still runs when geocoding failed, with the empty address.
		try {
			// Example: longitude 116.4 is sent as "116.4"; longitude comes before latitude in this
			// call.
			FreightApi.uploadTransporterLocation(tranNum, String.valueOf(location.getLongitude()),
					String.valueOf(location.getLatitude()), address);
		} catch (ServiceException e) {
			Log.w("MyLocationService", e.getMessage());
		}
	}
}
