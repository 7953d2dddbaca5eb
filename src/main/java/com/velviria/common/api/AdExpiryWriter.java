/*
 * Runnable that sends a schedule request for an ad and stores, under the ad's expiry key in
 * "AdManData", the time after which AdExpiryChecker treats the ad as expired. The result is read
 * as soon as request() returns, so this code relies on request() having filled adResult by then.
 */
package com.velviria.common.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.velviria.common.api.schedule.AdScheduleRequest;
import com.velviria.man.data.AdData;

import java.util.Calendar;

public final class AdExpiryWriter implements Runnable {

	public final AdExpiryManager mgr;
	public final Context context;
	public final AdData ad;

	public AdExpiryWriter(final AdExpiryManager mgr, final Context context, final AdData ad) {
		this.mgr = mgr;
		this.context = context;
		this.ad = ad;
	}

	public final void run() {
		AdScheduleRequest schedule = new AdScheduleRequest();
		schedule.context = context;
		schedule.adData = ad;
		schedule.request();
		// A missing, empty or unparsable time leaves this at 0, so the stored value is simply now,
		// and the checker reports expired on its next run. Example: time "30" at current time T
		// stores T + 30000 ms.
		long expiredTime = 0;
		try {
			if (schedule.adResult != null && schedule.adResult.time != null) {
				if (!"".equals(schedule.adResult.time)) {
					expiredTime = Long.parseLong(schedule.adResult.time);
				}
			}
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}
		// Stores the next allowed request time; the interval is given in seconds.
		SharedPreferences preferences = context.getSharedPreferences("AdManData", Context.MODE_PRIVATE);
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			if (editor != null) {
				editor.putLong(AdExpiryManager.getExpiryKey(ad), expiredTime * 1000L + Calendar.getInstance().getTimeInMillis());
				editor.commit();
			}
		}
	}
}
