package com.velviria.common.api;

import com.velviria.man.data.AdData;

/**
 * Schedules ad requests per slot: AdExpiryWriter stores when a slot may request again and
 * AdExpiryChecker compares that with now, both under the key built here.
 */
public final class AdExpiryManager {

	/** One key per slot (publisher, media, section). */
	public static String getExpiryKey(final AdData ad) {
		return "expiry_" + ad.getPublisher() + "_" + ad.getMedia() + "_" + ad.getSection();
	}
}
