/*
 * Static helpers over the "AdInitInfoManData" preferences. setBridgeRefresh stores a file name
 * under "bridgeRefresh". getRequestTime reads "initInfoRequestTime" and returns 0 when the entry
 * is absent or reading throws.
 */
package com.velviria.common.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class InitInfoPrefs {

	public static void setBridgeRefresh(final Context context, final String fileName) {
		try {
			SharedPreferences preferences = context.getSharedPreferences("AdInitInfoManData", Context.MODE_PRIVATE);
			if (preferences != null) {
				SharedPreferences.Editor editor = preferences.edit();
				if (editor != null) {
					// commit() writes synchronously, so the value is stored by the time the method
					// returns.
					editor.putString("bridgeRefresh", fileName);
					editor.commit();
				}
			}
		} catch (final Exception e) {
			Log.getStackTraceString(e);
		}
	}

	public static Long getRequestTime(final Context context) {
		try {
			SharedPreferences preferences = context.getSharedPreferences("AdInitInfoManData", Context.MODE_PRIVATE);
			if (preferences != null) {
				return preferences.getLong("initInfoRequestTime", 0);
			}
		} catch (final Exception e) {
			Log.getStackTraceString(e);
		}
		return 0L;
	}
}
