/*
 * Bundles stateless string, number, date and list helpers as extension members. These include
 * regular-expression input checks, encodings (Base64, SHA-512 hex, HTML spans), count and phone
 * formatting, relative feed timestamps and a weighted random ordering. The members are mostly
 * independent. getVerifyPhoneNumber forwards to verifyPhoneNumber, and weightRandomShuffle sorts
 * by weight before handing the list to the recursive randomShuffle. Callers must bring the
 * object's extensions into scope to use them.
 */
package com.zenrovel.sdk.cashbutton.support

import android.os.Build
import android.telephony.PhoneNumberUtils
import android.text.Html
import android.text.Spanned
import android.util.Base64
import android.util.Patterns
import org.joda.time.DateTime
import org.joda.time.Period
import java.math.BigInteger
import java.security.MessageDigest
import java.util.regex.Pattern

internal object CommonExtension {
    /** Function form of String.verifyPhoneNumber, as some callers use it. */
    @JvmName("verifyPhoneNumberOf")
    fun getVerifyPhoneNumber(phoneNumber: String): Boolean = phoneNumber.verifyPhoneNumber


    /**
     * Adds a leading "#" only when it is missing, so "ff0000" becomes "#ff0000" and "#ff0000"
     * comes back unchanged.
     */
    val String.verifyHexColor: String
        get() {
            return if (this.startsWith("#")) this else "#$this"
        }

    val String.toBase64: String
        get() {
            // NO_WRAP keeps the encoded output on one line with no line breaks.
            return Base64.encodeToString(
                this.toByteArray(Charsets.UTF_8),
                Base64.NO_WRAP
            )
        }

    val String.toHtml: Spanned
        get() {
            // Below API 24 only the single-argument fromHtml exists, while newer releases take the
            // legacy mode flag.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                android.text.Html.fromHtml(this)
            } else {
                Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
            }
        }

    /**
     * Grouping follows the default locale, e.g. 1234567 becomes "1,234,567" in an English locale.
     */
    val Int.toLocale: String
        get() = "%,d".format(this)

    /**
     * Caps the shown value: with over = 999, 1500 gives "999+" while 42 gives "42".
     */
    fun Int.toLocaleOver(over: Int): String {
        return if (this >= over) "${"%,d".format(over)}+" else "%,d".format(this)
    }

    val String.toSHA512: String
        get() {
            // Any failure while obtaining or running the digest returns an empty string instead of
            // throwing.
            return try {
                MessageDigest
                    .getInstance("SHA-512")
                    .digest(this.toByteArray(Charsets.UTF_8))
                    .let { BigInteger(1, it).toString(16) }
                    .let {
                        var sha512 = it
                        while (sha512.length < 128) {
                            sha512 = "0$sha512"
                        }
                        sha512
                    }
            } catch (ignored: Exception) {
                ""
            }
        }

    /**
     * Accepts 1 to 17 Latin or Hangul syllable letters; digits, spaces and symbols fail the match.
     */
    val String.verifyName: Boolean
        get() = this.isNotEmpty() && this.length in 1..17 && Pattern.compile("[a-zA-Z가-힣]*")
            .matcher(this).matches()

    /**
     * Accepts 2 to 12 characters drawn from digits, Latin letters and Hangul syllables.
     */
    val String.verifyNickname: Boolean
        get() = this.isNotEmpty() && this.length in 2..12 && Pattern.compile("[0-9a-zA-Z가-힣]*")
            .matcher(this).matches()

    /**
     * Accepts 7 to 20 ASCII letters or digits.
     */
    val String.verifyInviteCode: Boolean
        get() = this.isNotEmpty() && this.length in 7..20 && Pattern.compile("[0-9a-zA-Z]*")
            .matcher(this).matches()

    /**
     * Expects yyyyMMdd with years 1900 to 2099, month 01 to 12 and day 01 to 31 regardless of
     * month.
     */
    val String.verifyBirthDay: Boolean
        get() = this.isNotEmpty() && Pattern.compile("^(19[0-9][0-9]|20\\d{2})(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")
            .matcher(this).matches()

    /**
     * Digits only: "01", then 0, 1 or 6 to 9, then 3 or 4 digits, then 4 digits, e.g.
     * "01012345678"; dashes fail.
     */
    val String.verifyPhoneNumber: Boolean
        get() = this.isNotEmpty() && Pattern.compile("^01(?:0|1|[6-9])(\\d{3}|\\d{4})(\\d{4})$")
            .matcher(this).matches()

    val String.verifyEmail: Boolean
        get() = this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

    fun DateTime.toFeedTime(): String {
        // Times more than 48 hours back show a plain date; newer times, including future ones, get
        // a relative label.
        return if (this.millis < DateTime().minusDays(2).millis) {
            this.toString("yyyy.MM.dd")
        } else {
            try {
                val currentDate = DateTime()
                // Day difference is taken between midnights so calendar days decide today versus
                // yesterday, while exactPeriod measures elapsed time for the minute and hour
                // labels.
                val period = if (currentDate.isAfter(this)) {
                    Period(this.withTimeAtStartOfDay(), currentDate.withTimeAtStartOfDay())
                } else {
                    Period(currentDate.withTimeAtStartOfDay(), this.withTimeAtStartOfDay())
                }
                val exactPeriod = if (currentDate.isAfter(this)) Period(this, currentDate) else Period(currentDate, this)
                // Example at 10:00: 09:15 the same day is 0 days and 45 minutes, giving the
                // minutes label; 23:30 the previous day is 1 day, giving the yesterday label plus
                // HH:mm.
                when (period.toStandardDays().days) {
                    0 -> {
                        when {
                            exactPeriod.toStandardSeconds().seconds < 60 -> {
                                "방금"
                            }
                            exactPeriod.toStandardMinutes().minutes < 60 -> {
                                "${exactPeriod.toStandardMinutes().minutes}분 전"
                            }
                            else -> {
                                if (exactPeriod.toStandardHours().hours < 24) {
                                    "${exactPeriod.toStandardHours().hours}시간 전"
                                } else {
                                    ""
                                }
                            }
                        }
                    }
                    1 -> {
                        "어제 ${this.toString("HH:mm")}"
                    }
                    else -> {
                        this.toString("yyyy.MM.dd")
                    }
                }
            } catch (ignore: Exception) {
                // Any exception during the period arithmetic falls back to the plain date.
                this.toString("yyyy.MM.dd")
            }
        }
    }

    fun makePhoneNumberFormat(phoneNumber: String): String {
        return try {
            // Formats using Korean conventions; any exception returns the input unchanged.
            PhoneNumberUtils.formatNumber(phoneNumber, "KR")
        } catch (e: Exception) {
            phoneNumber
        }
    }

    fun String.replaceEmpty(replace: String): String {
        if (this.isEmpty()) {
            return replace
        }
        return this
    }

    /**
     * list weight random shuffle
     */
    fun <E> List<E>.weightRandomShuffle(getWeight: E.() -> Int): List<E> {
        // Ascending weight order fixes the order of the cumulative ranges walked in randomShuffle;
        // each draw still picks by weight.
        return this.sortedBy { getWeight(it) }.randomShuffle(getWeight)
    }

    // Picks one item with a probability proportional to its weight, then shuffles the rest the same way.
    fun <E> List<E>.randomShuffle(getWeight: E.() -> Int): List<E> {
        return if (size > 1) {
            val shuffleList = mutableListOf<E>()
            val originList = mutableListOf<E>()
            originList.addAll(this)
            val random = try {
                // A total weight of zero or less makes the range empty, so random() throws and the
                // list comes back in its current order.
                val originWeights = originList.sumOf { getWeight(it) }
                (1..originWeights).random()
            } catch (e: Exception) {
                return this
            }
            val index = run {
                var totalWeight = 0
                var resultIndex = 0
                run loop@{
                    // Walks cumulative weights: with weights 1, 3, 6 the draw from 1..10 picks
                    // index 0 for 1, index 1 for 2 to 4 and index 2 for 5 to 10.
                    this.forEachIndexed { index, item ->
                        totalWeight += item.getWeight()
                        if (random <= totalWeight) {
                            resultIndex = index
                            return@loop
                        }
                    }
                }
                // If no running total reaches the draw, index 0 is used.
                resultIndex
            }
            shuffleList.add(originList[index])
            originList.removeAt(index)
            // Recursion repeats the draw on the remaining items, so depth grows with list size and
            // a one-item list ends it.
            shuffleList + originList.randomShuffle(getWeight)
        } else {
            this
        }
    }

    /**
     * The default is evaluated only when the receiver is null or empty, e.g. null ifNullOrEmpty {
     * "-" } gives "-".
     */
    infix fun String?.ifNullOrEmpty(defaultValue: () -> String): String {
        return if (this.isNullOrEmpty()) {
            defaultValue()
        } else {
            this
        }
    }
}
