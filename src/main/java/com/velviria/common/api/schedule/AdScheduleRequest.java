package com.velviria.common.api.schedule;

import android.content.Context;
import android.util.Log;

import com.velviria.common.api.AdRequestBuilder;
import com.velviria.man.data.AdData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Asks the ad server's init info when the slot may request again. A failed request leaves adResult
 * null, and the slot is free at once.
 */
public final class AdScheduleRequest {
	public Context context;
	public AdData adData;
	public Result adResult;

	public void request() {
		adResult = null;
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(new AdRequestBuilder(context, adData).buildInitInfoUrl(null)).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0; ) {
					body.write(buffer, 0, n);
				}
			}
			Result result = new Result();
			result.time = new JSONObject(body.toString("UTF-8")).optString("time");
			adResult = result;
		} catch (Exception e) {
			Log.getStackTraceString(e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/** time: seconds until the next request. */
	public static final class Result {
		public String time;
	}
}
