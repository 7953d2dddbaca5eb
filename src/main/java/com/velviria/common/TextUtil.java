package com.velviria.common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Text helpers of the ad request: null-safe emptiness and UTF-8 URL encoding. */
public final class TextUtil {
	private TextUtil() {}

	public static boolean isEmpty(final String text) {
		return text == null || text.length() == 0;
	}

	public static String encode(final String text) throws UnsupportedEncodingException {
		return text == null ? "" : URLEncoder.encode(text, "UTF-8");
	}
}
