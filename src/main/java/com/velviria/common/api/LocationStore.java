package com.velviria.common.api;

/** The last known position the ad request may send when the slot allows location (0 = none). */
public final class LocationStore {
	public static double latitude = 0;
	public static double longitude = 0;

	private LocationStore() {}
}
