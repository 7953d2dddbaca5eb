package com.zenrovel.sdk.cashbutton.support

import org.json.JSONArray
import org.json.JSONObject

/** Lenient JSON readers: a missing or null key gives the default. */
object JSONExtension {
    @JvmStatic
    @JvmOverloads
    fun JSONObject.toStringValue(key: String, default: String = ""): String =
        if (has(key) && !isNull(key)) optString(key, default) else default

    @JvmStatic
    @JvmOverloads
    fun JSONObject.toIntValue(key: String, default: Int = 0): Int = if (has(key)) optInt(key, default) else default

    @JvmStatic
    @JvmOverloads
    fun JSONObject.toLongValue(key: String, default: Long = 0L): Long = if (has(key)) optLong(key, default) else default

    @JvmStatic
    @JvmOverloads
    fun JSONObject.toBooleanValue(key: String, default: Boolean = false): Boolean = if (has(key)) optBoolean(key, default) else default

    /** Runs block on each object of the array. */
    fun JSONArray.until(block: (JSONObject) -> Unit) {
        for (index in 0 until length()) optJSONObject(index)?.let(block)
    }

    /** Runs block on each object of the array with its index. */
    fun JSONArray.until(block: (Int, JSONObject) -> Unit) {
        for (index in 0 until length()) optJSONObject(index)?.let { block(index, it) }
    }
}
