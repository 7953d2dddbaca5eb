/*
 * Turns the app's date strings, mostly compact yyyyMMddHHmmss values, into dotted dates and Korean
 * relative labels such as "방금 전" or "어제". Every parse and format goes through one shared
 * formatter. Each method overwrites its pattern with applyPattern before use and leaves its own
 * pattern applied afterwards.
 */
package kr.co.allabex.allabex.utils

import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

object DateFormatUtils {

    /**
     * "HH:mm" is only the starting pattern. The Seoul time zone stays fixed across all pattern
     * changes.
     */
    @JvmField
    val dateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.KOREA).apply {
        timeZone = TimeZone.getTimeZone("Asia/Seoul")
    }


    /**
     * Slices by position without checking for digits, so "12345678xx" gives "1234.56.78". Null
     * input or fewer than eight characters gives an empty string.
     */
    fun formatDotDate(datePosted: String?): String {
        if (datePosted != null && datePosted.length >= 8) {
            val year = datePosted.substring(0, 4)
            val month = datePosted.substring(4, 6)
            val day = datePosted.substring(6, 8)
            return "$year.$month.$day"
        }
        return ""
    }

    fun formatDateLabel(timestamp: Long?): String {
        if (timestamp == null) return ""

        return when {
            DateUtils.isToday(timestamp) -> "오늘"
            // Adding one day's milliseconds moves yesterday's timestamp onto today, which selects
            // "어제". Older timestamps are printed as yyyy.MM.dd.
            DateUtils.isToday(timestamp + 86400000) -> "어제"
            else -> {
                dateFormat.applyPattern("yyyy.MM.dd")
                dateFormat.format(Date(timestamp))
            }
        }
    }

    /**
     * Returns an empty string for null, empty or unparseable input, and logs parse failures.
     */
    @JvmStatic
    fun convertDateFormat(input: String?, inputPattern: String, outputPattern: String): String {
        dateFormat.applyPattern(inputPattern)

        return try {
            if (!input.isNullOrEmpty()) {
                val date = dateFormat.parse(input)
                if (date != null) {
                    dateFormat.applyPattern(outputPattern)
                    return dateFormat.format(date)
                }
            }
            ""
        } catch (e: ParseException) {
            Timber.e(e)
            ""
        }
    }

    fun formatRelativeTime(datePosted: String?, showDate: Boolean?): String {
        // The shared formatter parses in Seoul time, the same as convertDateFormat below.
        dateFormat.applyPattern("yyyyMMddHHmmss")
        val date = try {
            dateFormat.parse(datePosted ?: "")
        } catch (e: ParseException) {
            Timber.e(e)
            null
        }
        // A null or unparseable date becomes 0, which lands in the last branch, where
        // convertDateFormat also yields an empty string.
        val timestamp = date?.time ?: 0L
        val now = System.currentTimeMillis()

        // Both differences use truncating division: a post 90 minutes old has diffMinutes 90 and
        // diffHours 1, giving "1시간 전". A time in the future gives a negative difference and "방금
        // 전".
        val diffMinutes = (now - timestamp) / DateUtils.MINUTE_IN_MILLIS
        val diffHours = (now - timestamp) / DateUtils.HOUR_IN_MILLIS

        return when {
            diffMinutes < 5 -> "방금 전"
            diffMinutes < 60 -> "${diffMinutes}분 전"
            diffHours < 24 -> "${diffHours}시간 전"
            // This branch is reached only for posts at least 24 hours old. Shifting by one or two
            // days tests whether the post fell on yesterday or on the day before.
            DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS) -> "어제"
            DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS * 2) -> "2일 전"
            else -> if (showDate == true) {
                convertDateFormat(datePosted, "yyyyMMddHHmmss", "y.MM.dd HH:mm")
            } else {
                convertDateFormat(datePosted, "yyyyMMddHHmmss", "yyyy.MM.dd")
            }
        }
    }

    @JvmStatic
    fun formatRelativeTimeShort(datePosted: String?): String {
        return formatRelativeTime(datePosted, false)
    }

    fun toCompactString(timestamp: Date): String {
        dateFormat.applyPattern("yyyyMMddHHmmss")
        return dateFormat.format(timestamp)
    }

    // convertDateFormat under the names other callers use.
    @JvmStatic
    fun convertDate(input: String?, inputPattern: String, outputPattern: String) = convertDateFormat(input, inputPattern, outputPattern)
    @JvmStatic
    fun convertFormat(input: String?, inputPattern: String, outputPattern: String) = convertDateFormat(input, inputPattern, outputPattern)
    @JvmStatic
    fun formatDate(input: String?, inputPattern: String, outputPattern: String) = convertDateFormat(input, inputPattern, outputPattern)
    /** A yyyyMMdd… date as yyyy.MM.dd (formatDotDate). */
    @JvmStatic
    fun formatDate(datePosted: String?) = formatDotDate(datePosted)
}
