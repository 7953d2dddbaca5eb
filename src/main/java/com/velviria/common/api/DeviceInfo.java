/*
 * Reads device properties for ad requests: display size, the location held in LocationStore,
 * network type and mobile operator codes. Each reading has a fixed fallback ("-", "0.0" or zeros)
 * instead of null. getNetworkState calls getOperatorInfo(2) first for the network name and falls
 * back to connectivity type names. Coordinates are reported only when AdData's location flag is
 * "1".
 */
package com.velviria.common.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.velviria.man.data.AdData;

public final class DeviceInfo {

	public final Context context;
	public final AdData adData;

	public DeviceInfo(final Context context, final AdData adData) {
		this.context = context;
		this.adData = adData;
	}

	/**
	 * Returns {width, height} of the default display in pixels, or {0, 0} when there is no
	 * display.
	 */
	public final long[] getScreenSize() {
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		if(display != null){
			return new long[] { display.getWidth(), display.getHeight() };
		} else {
			return new long[] { 0, 0 };
		}
	}

	/**
	 * Returns "0.0" both when the location flag is off and when the stored value is exactly 0, so
	 * the two cases look the same.
	 */
	public final String getLongitude() {
		if ("1".equals(adData.isLocation())) {
			if (LocationStore.longitude != 0) {
				return String.valueOf(LocationStore.longitude);
			}
		}
		return "0.0";
	}

	public final String getLatitude() {
		if ("1".equals(adData.isLocation())) {
			if (LocationStore.latitude != 0) {
				return String.valueOf(LocationStore.latitude);
			}
		}
		return "0.0";
	}

	/**
	 * The index is "2" for Wi-Fi and "0" for mobile. Mobile is checked second, so it wins when
	 * both are up. With READ_PHONE_STATE granted, the mobile index becomes TelephonyManager's
	 * network type number. The name is the data network type from getOperatorInfo(2), or else the
	 * Wi-Fi type name or mobile subtype name, or "-".
	 */
	public final String[] getNetworkState() {
		ConnectivityManager connectivityManager = null;
		String networkIndex = "-";
		connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		String networkName = "-";
		if (connectivityManager != null) {
			int subtype = -1;
			String type = getOperatorInfo(2);
			NetworkInfo.State wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
			if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
				if ("-".equals(type)) {
					type = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getTypeName(); // ConnectivityManager.TYPE_WIFI
				}
				networkIndex = "2";
			}
			try {
				NetworkInfo.State mobileState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
				if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING) {
					networkIndex = "0";
					try {
						TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
						if ((ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED)) {
								subtype = telephonyManager.getNetworkType();
								networkIndex = String.valueOf(subtype);
						}
					} catch (final Exception e) {
						Log.getStackTraceString(e);
					}
					if ("-".equals(type)) {
						type = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getSubtypeName();
					}
				}
			} catch (final Exception e) {
				Log.getStackTraceString(e);
			}
			networkName = type;
		}
		return new String[] {networkIndex, networkName};
	}

	/**
	 * getNetworkOperator gives MCC followed by MNC, so "310260" yields "310" for type 0 and "260"
	 * for type 1. Type 2 returns the data network type number on API 24 and later. Any other type,
	 * an empty operator, or an exception returns "-".
	 */
	public final String getOperatorInfo(int type) {
		String infoString = "-";
		try {
			TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			String operator = telephonyManager.getNetworkOperator();
			if(!TextUtils.isEmpty(operator)) {
				if(type == 0) {
					infoString = operator.substring(0,3);
				} else if(type == 1) {
					infoString = operator.substring(3);
				} else if(type == 2) {
					if(Build.VERSION.SDK_INT >= 24) {
						infoString = String.valueOf(telephonyManager.getDataNetworkType());
					}
				}
			}
		} catch(final Exception e) {
			Log.getStackTraceString(e);
		}
		return infoString;
	}
}
