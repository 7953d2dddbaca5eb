/*
 * Stateless text helpers: finding URLs in space-separated text, formatting and normalizing phone
 * numbers, adding colour or bold spans, and turning a URL's query into decoded pairs. extractUrls
 * and the span helpers log the exceptions they catch and keep going. parseQueryParams lets its
 * declared exceptions reach the caller.
 */
package kr.co.allabex.allabex.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import org.apache.commons.validator.routines.UrlValidator
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import java.util.regex.Pattern

object TextHelper {
fun extractUrls(text: String): ArrayList<String> {
    val urlAry = ArrayList<String>()
    try {
        Timber.d("test string : $text")
        for (s in "$text ".split(" ")) {
            if (s != " ") {
                if (UrlValidator.getInstance().isValid(s)) {
                    Timber.d("$s is valid url 1")
                    urlAry.add(s)
                } else {
                    if (!s.startsWith("http://") && !s.startsWith("https://") && !s.contains("://")) {
                        val adjUrl = "http://$s"
                        if (UrlValidator.getInstance().isValid(adjUrl)) {
                            Timber.d("$adjUrl is valid url 2")
                            urlAry.add(adjUrl)
                        } else {
                            Timber.d("$adjUrl is not valid url")
                        }
                    }
                }

            }
        }
    }catch (e : ArrayIndexOutOfBoundsException){
        Timber.e(e)
    }
    return urlAry
}

fun formatPhoneNumber(phoneNumber: String?): String? {
    // An area part (01 plus a digit, 02, or 0 plus one or two digits) is followed by 3–4 and then
    // 4 digits, with optional hyphens. Example: "0212345678" tries 01x, then takes 02, 1234 and
    // 5678, giving "02-1234-5678".
    val phoneNumberPatten = "^(01\\d|02|0\\d{1,2})-?(\\d{3,4})-?(\\d{4})"
    val pattern = Pattern.compile(phoneNumberPatten)

    return if(!phoneNumber.isNullOrEmpty()){
        // Trims every character at or below a space, control characters included.
        val formatPhone = phoneNumber.trim { it <= ' ' }
        val matcher = pattern.matcher(formatPhone)

        if(matcher.matches()){
            "${matcher.group(1)}-${matcher.group(2)}-${matcher.group(3)}"
        }
        else {
            // Unmatched input of exactly eight bare digits, such as "12345678", becomes
            // "1234-5678". Any other eight-character input returns null. Unmatched input of other
            // lengths is returned trimmed but unformatted.
            if(formatPhone.length == 8){
                if(Pattern.matches("(\\d{4})(\\d{4})", formatPhone)){
                    return Pattern.compile("(\\d{4})(\\d{4})").matcher(formatPhone).replaceAll("$1-$2")
                }
                return null
            }
            formatPhone
        }
    } else
        null
}

fun normalizePhoneNumber(pNumber: String?): String? {
    var result: String? = null
    try {
        if(pNumber != null) {
            // "+82010" is replaced before "+82", so "+8201012345678" becomes "01012345678" rather
            // than "001012345678". Example: "+82 10-1234-5678" becomes "0 10-1234-5678", and
            // stripping non-digits leaves "01012345678". Null input returns null.
            result = pNumber.replace("*22#", "")
                .replace("*281", "")
                .replace("*77#", "")
                .replace("*77", "")
                .replace("*23#", "")
                .replace("+82010", "010")
                .replace("+82", "0")

            result = "[^0-9]".toRegex().replace(result!!, "")
        }
    }catch (e : Exception){
        Timber.e(e)
    }

    return result
}

/**
 * color is a colour resource id. A bad resource or an out-of-range start/end is logged and no span
 * is added.
 */
fun setColorSpan(context: Context, string: Spannable, color: Int, start: Int, end: Int) {
    try {
        string.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, color)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun setBoldSpan(string: Spannable, start: Int, end: Int) {
    try {
        string.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

@Throws(UnsupportedEncodingException::class, StringIndexOutOfBoundsException::class)
fun parseQueryParams(urlObj: URL): LinkedHashMap<String, String> {
    val queryParams = LinkedHashMap<String, String>()

    // A URL with no query gives an empty map. Each pair splits at its first "=", so "a=1&b=x%3Dy"
    // gives {a=1, b=x=y}. A pair with no "=" makes idx -1, and substring then throws
    // StringIndexOutOfBoundsException. A repeated key keeps its last value.
    urlObj.query?.split("&")?.forEach { pair ->
        val idx = pair.indexOf("=")
        val key = URLDecoder.decode(pair.substring(0, idx), "UTF-8")
        val value = URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
        queryParams[key] = value
    }

    return queryParams
}
}
