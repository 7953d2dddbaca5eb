/*
 * Builds the parameter list for ad-server calls from AdData settings, package details and
 * DeviceInfo readings, joins it into a query string and encrypts the result. buildEncryptedQuery
 * returns only the encrypted query. buildInitInfoUrl wraps a shorter encrypted query into a full
 * init_info URL. Both build methods replace the shared params list at the start, so after a call
 * it holds just that call's parameters.
 */
package com.velviria.common.api;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;

import com.velviria.common.TextUtil;
import com.velviria.man.data.AdData;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AdRequestBuilder {

	/**
	 * Ad settings read by both build methods and by encrypt.
	 */
	public final AdData data;

	/**
	 * Parameters of the latest build call, kept in the order they appear in the query.
	 */
	public ArrayList<QueryParam> params = new ArrayList<QueryParam>();

	public Context context = null;

	public AdRequestBuilder(final Context context, final AdData data) {
		this.context = context;
		this.data = data;
	}

	/**
	 * Joins parameters with "&" as name=value and encodes nothing, so values must already be
	 * query-safe; some callers pass them through TextUtil.encode first. A parameter named
	 * "external" is appended as its bare value, so it can carry ready-made pairs: [a=1, external
	 * "x=2&y=3"] gives "a=1&x=2&y=3". An empty list gives "".
	 */
	public static String buildQueryString(final ArrayList<QueryParam> params) {
		final int size = params.size();
		final StringBuilder query = new StringBuilder();
		for (int i = 0; i < size; i++) {
			QueryParam param = params.get(i);
			if (i > 0) {
				query.append("&");
			}
			if ("external".equals(param.name)) {
				query.append(param.value);
			} else {
				query.append(param.name + "=" + param.value);
			}
		}
		return query.toString();
	}

	/**
	 * The inner query holds d_adid only when fileName is non-empty, plus the OS index and response
	 * format. It is encrypted and sent as the single m_i parameter together with e_version=2.
	 * Request mode "dev" takes the host from the velviria.server system property; any other mode
	 * uses the production host.
	 */
	public final String buildInitInfoUrl(String fileName) throws UnsupportedEncodingException {
		params = new ArrayList<QueryParam>();
		if (!TextUtil.isEmpty(fileName)) {
			params.add(new QueryParam("d_adid", fileName));
		}
		params.add(new QueryParam("d_os_index", "3"));
		params.add(new QueryParam("i_response_format", "json"));
		String queyrString = AdRequestBuilder.buildQueryString(params);
		StringBuilder unlimitedOrignalQueryString = new StringBuilder();
		if ("dev".equals(data.getRequestmode())) {
			// The development server is the one named by the velviria.server setting (this machine in tests).
			unlimitedOrignalQueryString.append(System.getProperty("velviria.server", "http://203.0.113.10"));
		} else {
			unlimitedOrignalQueryString.append("https://adserver.example");
		}
		unlimitedOrignalQueryString.append("/init_info").append(
		        "/?m_i=" + encrypt(queyrString) + "&e_version=2");
		return unlimitedOrignalQueryString.toString();
	}

	/**
	 * Adds publisher, media and section ids, app identity, ad area, user targeting, video size,
	 * device, network, SDK and location fields in a fixed order, then returns encrypt() of the
	 * joined string. adtype matters only in API mode 4, where "ssp" changes both the video size
	 * and the response format.
	 */
	public final String buildEncryptedQuery(String fileName, String adtype) throws UnsupportedEncodingException {
		params = new ArrayList<QueryParam>();
		DeviceInfo deviceInfo = new DeviceInfo(context, data);
		params.add(new QueryParam("a_publisher", String.valueOf(data.getPublisher())));
		params.add(new QueryParam("a_media", String.valueOf(data.getMedia())));
		params.add(new QueryParam("a_section", String.valueOf(data.getSection())));

		if (!TextUtil.isEmpty(fileName)) {
			params.add(new QueryParam("d_adid", fileName));
		}
		// Without an app name in AdData, the package label from PackageManager is used, or an
		// empty string if that lookup throws.
		if (TextUtil.isEmpty(data.getAppName())) {
			String appName;
			try {
				appName = (String)context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(context.getPackageName(), 8192));
			} catch (final Exception e) {
				Log.getStackTraceString(e);
				appName = "";
			}
			params.add(new QueryParam("d_app_name", TextUtil.encode(appName.trim())));
		} else {
			params.add(new QueryParam("d_app_name", TextUtil.encode(data.getAppName())));
		}
		// d_app_id is always added. If the package-info lookup throws, it falls back to
		// context.getPackageName() directly.
		if (TextUtil.isEmpty(data.getAppId())) {
			String appId;
			try {
				appId = TextUtil.encode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName);
			} catch (final Exception e) {
				Log.getStackTraceString(e);
				appId = TextUtil.encode(context.getPackageName());
			}
			params.add(new QueryParam("d_app_id", appId));
		} else {
			params.add(new QueryParam("d_app_id", TextUtil.encode(data.getAppId())));
		}
		// "-" stands in when the version name cannot be read.
		String appVersion;
		try {
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (final Exception e) {
			Log.getStackTraceString(e);
			appVersion = "-";
		}
		params.add(new QueryParam("d_app_ver", appVersion));
		params.add(new QueryParam("i_banner_w", String.valueOf(data.getAdAreaWidth())));
		params.add(new QueryParam("i_banner_h", String.valueOf(data.getAdAreaHeight())));
		params.add(new QueryParam("i_inter_multi", "N"));
		params.add(new QueryParam("d_os_index", "3"));
		if (!TextUtil.isEmpty(data.getKeyword())) {
			params.add(new QueryParam("keyword", TextUtil.encode(data.getKeyword())));
		}
		// u_age and u_gender go in as given, while keyword, email and account pass through
		// TextUtil.encode.
		if (!TextUtil.isEmpty(data.getUserAge())) {
			params.add(new QueryParam("u_age", data.getUserAge()));
		}
		if (!TextUtil.isEmpty(data.getUserEmail())) {
			params.add(new QueryParam("m2_ml_email", TextUtil.encode(data.getUserEmail())));
		}
		if (!TextUtil.isEmpty(data.getAccount())) {
			params.add(new QueryParam("u_ml_id", TextUtil.encode(data.getAccount())));
		}
		if (!TextUtil.isEmpty(data.getUserGender())) {
			params.add(new QueryParam("u_gender", data.getUserGender()));
		}
		params.add(new QueryParam("u_age_level", String.valueOf(data.getUserAgeLevel())));
		params.add(new QueryParam("i_request_id", UUID.randomUUID().toString()));
		// Mode 4 without "ssp" sends the longer screen side as width and the shorter as height, so
		// rotation does not matter: a 1080x2340 screen gives i_video_w 2340 and i_video_h 1080.
		// With "ssp" the ad area size is used instead. Modes 2 and 3 send the area size when its
		// width is under 640; otherwise width 1024 with the area height, e.g. area 720x400 gives
		// 1024x400. Any other mode adds no video size.
		if ("4".equals(data.getApiMode())) {
			if(!"ssp".equals(adtype)) {
				if(deviceInfo.getScreenSize()[0] > deviceInfo.getScreenSize()[1]) {
					params.add(new QueryParam("i_video_w", String.valueOf(deviceInfo.getScreenSize()[0])));
				} else {
					params.add(new QueryParam("i_video_w", String.valueOf(deviceInfo.getScreenSize()[1])));
				}
				params.add(new QueryParam("i_video_h", String.valueOf(Math.min(deviceInfo.getScreenSize()[0], deviceInfo.getScreenSize()[1]))));
				if (data.getvCode() != null) {
					if (!"".equals(data.getvCode())) {
						params.add(new QueryParam("m_vcode", data.getvCode()));
					}
				}
				if (data.getvCategory() != null) {
					if (!"".equals(data.getvCategory())) {
						params.add(new QueryParam("i_video_category", data.getvCategory()));
					}
				}
			} else {
				params.add(new QueryParam("i_video_w", String.valueOf(data.getAdAreaWidth())));
				params.add(new QueryParam("i_video_h", String.valueOf(data.getAdAreaHeight())));
			}
		} else if ("2".equals(data.getApiMode())) {
			if (data.getAdAreaWidth() < 640) {
				params.add(new QueryParam("i_video_w", String.valueOf(data.getAdAreaWidth())));
				params.add(new QueryParam("i_video_h", String.valueOf(data.getAdAreaHeight())));
			} else {
				params.add(new QueryParam("i_video_w", "1024"));
				params.add(new QueryParam("i_video_h", String.valueOf(data.getAdAreaHeight())));
			}
		} else if ("3".equals(data.getApiMode())) {
			if (data.getAdAreaWidth() < 640) {
				params.add(new QueryParam("i_video_w", String.valueOf(data.getAdAreaWidth())));
				params.add(new QueryParam("i_video_h", String.valueOf(data.getAdAreaHeight())));
			} else {
				params.add(new QueryParam("i_video_w", "1024"));
				params.add(new QueryParam("i_video_h", String.valueOf(data.getAdAreaHeight())));
			}
		}
		params.add(new QueryParam("d_screen", "1"));
		// Spaces are stripped from maker, model and carrier. The carrier is also upper-cased in
		// the default locale, and stays "-" when there is no telephony service, the name is empty,
		// or the lookup throws.
		params.add(new QueryParam("d_maker", Build.MANUFACTURER.replaceAll(" ", "")));
		params.add(new QueryParam("d_model", Build.MODEL.replaceAll(" ", "")));
		String carrier = "-";
		try {
			TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null) {
				String operator = telephonyManager.getNetworkOperatorName();
				if ((operator != null) && (operator.length() > 0)) {
					carrier = operator.replaceAll(" ", "").toUpperCase(Locale.getDefault());
				}
			}
		} catch (final Exception e) {
			Log.getStackTraceString(e);
		}
		params.add(new QueryParam("d_carrier", carrier));
		params.add(new QueryParam("d_os", "Android"));
		params.add(new QueryParam("d_osv", Build.VERSION.RELEASE));
		params.add(new QueryParam("d_w", String.valueOf(deviceInfo.getScreenSize()[0])));
		params.add(new QueryParam("d_h", String.valueOf(deviceInfo.getScreenSize()[1])));
		params.add(new QueryParam("d_densty", String.valueOf(context.getResources().getDisplayMetrics().densityDpi)));
		// Rotations 1 and 3 are landscape.
		int rotation = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation();
		params.add(new QueryParam("d_orientation", rotation != 1 && rotation != 3 ? "1" : "2"));
		params.add(new QueryParam("d_language", context.getResources().getConfiguration().locale.getLanguage()));
		// These four fields are sent only when isReadPhone() is "1". An exception part way through
		// stops the rest, so only some of them may be sent.
		try {
			if ("1".equals(data.isReadPhone())) {
				params.add(new QueryParam("d_network_index", deviceInfo.getNetworkState()[0]));
				params.add(new QueryParam("d_network", deviceInfo.getNetworkState()[1]));
				params.add(new QueryParam("d_mcc", deviceInfo.getOperatorInfo(0)));
				params.add(new QueryParam("d_mnc", deviceInfo.getOperatorInfo(1)));
			}
		} catch (final Exception e) {
			Log.getStackTraceString(e);
		}
		params.add(new QueryParam("d_sdk_v", "200"));
		params.add(new QueryParam("d_sdk_date", "20210824"));
		params.add(new QueryParam("d_sdk_minsdk", "23"));
		params.add(new QueryParam("d_sdk_targetsdk", "30"));
		// deviceInfo.adData is the same object as data, because DeviceInfo was built with it.
		// DeviceInfo returns "0.0" rather than an empty string when no position is stored.
		params.add(new QueryParam("u_gps_flag", "1".equals(deviceInfo.adData.isLocation()) ? "1" : "0"));
		if ("1".equals(data.isLocation())) {
			if (!TextUtil.isEmpty(deviceInfo.getLatitude())) {
				params.add(new QueryParam("d_geo_lat", deviceInfo.getLatitude()));
			}
			if (!TextUtil.isEmpty(deviceInfo.getLongitude())) {
				params.add(new QueryParam("d_geo_lon", deviceInfo.getLongitude()));
			}
		}
		params.add(new QueryParam("d_used_type", "and_sdk"));
		params.add(new QueryParam("i_rich_flag", "0"));
		// XML is requested only for API mode 4 with adtype "ssp"; every other case asks for JSON.
		if("4".equals(data.getApiMode()) && "ssp".equals(adtype)) {
			params.add(new QueryParam("i_response_format", "xml"));
		} else {
			params.add(new QueryParam("i_response_format", "json"));
		}

		params.add(new QueryParam("i_native_asset", data.isNativeAssetModule()));
		String storeUrl = "";
		// Any store URL other than exactly "" reaches the encoder, including null. If encoding
		// throws, it is caught and i_app_storeurl is sent empty.
		if(!"".equals(data.getStoreUrl())) {
			try {
				storeUrl = URLEncoder.encode(data.getStoreUrl(), "EUC-KR");
			} catch (final Exception e) {
				Log.getStackTraceString(e);
			}
			params.add(new QueryParam("i_app_storeurl", storeUrl));
		}
		// Added last, so any raw pairs it holds come after all the other parameters.
		if (!TextUtil.isEmpty(data.getExternal())) {
			params.add(new QueryParam("external", data.getExternal()));
		}
		String queyrString = AdRequestBuilder.buildQueryString(params);
		return encrypt(queyrString);
	}

	/**
	 * Appends "&end=" and encrypts the UTF-8 bytes with AES/CBC/PKCS5Padding. Arrays.copyOf
	 * zero-pads or truncates the key to 32 bytes and the IV to 16. Throws
	 * UnsupportedEncodingException only from the UTF-8 conversions.
	 */
	public final String encrypt(String unlimitedOrignalQueryString) throws UnsupportedEncodingException {
		byte[] cipherText = null;
		byte[] newCipherText = null;
		if ("dev".equals(data.getRequestmode())) {
			unlimitedOrignalQueryString += "&end=";
		} else {
			unlimitedOrignalQueryString += "&end=";
		}
		try {
			byte[] key = Arrays.copyOf("AES_KEY_PLACEHOLDER".getBytes("UTF-8"), 32);
			byte[] plaintext = unlimitedOrignalQueryString.getBytes("UTF-8");

			byte[] keyBytes = Arrays.copyOf("AES_IV_PLACEHOLDER".getBytes("UTF-8"), 16);

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			SecretKey secretKey = new SecretKeySpec(key, "AES");
			IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
			cipherText = cipher.doFinal(plaintext);
		} catch (final Exception e) {
			Log.getStackTraceString(e);
		}
		// If the cipher step threw, cipherText is still null here, and the resulting
		// NullPointerException reaches the caller.
		int count = cipherText.length;
		// Base64.DEFAULT inserts line breaks, and removing "\n" keeps the value on one line. URL
		// encoding then turns "+", "/" and "=" into %2B, %2F and %3D. Example: 48 cipher bytes
		// give 64 Base64 characters.
		String ads = Base64.encodeToString(cipherText, Base64.DEFAULT).replace("\n", "");
		ads = URLEncoder.encode(ads, "UTF-8");
		// Decrypts the encoded value again; the result is not used.
		String str2 = URLDecoder.decode(ads, "UTF-8");
		byte[] cipherText2 = Base64.decode(str2, Base64.DEFAULT);
		try {
			byte[] secretKey = Arrays.copyOf("AES_KEY_PLACEHOLDER".getBytes("UTF-8"), 32);
			byte[] secretIV = Arrays.copyOf("AES_IV_PLACEHOLDER".getBytes("UTF-8"), 16);
			System.out.println(secretIV.length);
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			SecretKey secretKeySpec = new SecretKeySpec(secretKey, "AES");
			IvParameterSpec pivSpec = new IvParameterSpec(secretIV);
			c.init(Cipher.DECRYPT_MODE, secretKeySpec, pivSpec);
			newCipherText = c.doFinal(cipherText2);
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}
		String ad2 = new String(newCipherText, "UTF-8");
		return ads;
	}

}
