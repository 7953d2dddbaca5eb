/*
 * Runnable that checks whether an ad's stored expiry time has been reached and reports the result
 * to the Handler: message 1 when the current time is at or past it, message 0 otherwise. It reads
 * the same "AdManData" entry that AdExpiryWriter fills.
 */
package com.velviria.common.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.velviria.man.data.AdData;

import java.util.Calendar;

public final class AdExpiryChecker implements Runnable {

	public final AdExpiryManager mgr;
	public final Context context;
	public final AdData ad;
	public final Handler handler;

	public AdExpiryChecker(final AdExpiryManager mgr, final Context context, final AdData ad, final Handler handler) {
		this.mgr = mgr;
		this.context = context;
		this.ad = ad;
		this.handler = handler;
	}

	public final void run() {
		Long curTime = Calendar.getInstance().getTimeInMillis();
		SharedPreferences preferences = context.getSharedPreferences("AdManData", Context.MODE_PRIVATE);
		// With no stored entry, the default 0 makes curTime >= expiredTime true, so an ad never
		// written is reported as expired.
		Long expiredTime = preferences != null ? preferences.getLong(AdExpiryManager.getExpiryKey(ad), 0L) : 0L;
		AdExpiryManager.getExpiryKey(ad);
		if (curTime >= expiredTime) {
			handler.sendEmptyMessage(1);
		} else {
			handler.sendEmptyMessage(0);
		}
	}
}
