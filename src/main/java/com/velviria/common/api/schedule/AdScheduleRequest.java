package com.velviria.common.api.schedule;

import android.content.Context;

import com.velviria.man.data.AdData;

/**
 * Asks the ad server when the slot may request again. The ad server can't be reached from this
 * build (ads report no fill), so request() leaves adResult null and the slot is free at once.
 */
public final class AdScheduleRequest {
	public Context context;
	public AdData adData;
	public Result adResult;

	public void request() {
		adResult = null;
	}

	/** time: seconds until the next request. */
	public static final class Result {
		public String time;
	}
}
