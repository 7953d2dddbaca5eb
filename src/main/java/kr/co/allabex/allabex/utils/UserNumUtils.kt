package kr.co.allabex.allabex.utils

object UserNumUtils {
/** The stored user number as the digits typed into a phone field ("+82" becomes "0"). */
fun toPhoneNumber(uNum: String?): String? = TextHelper.normalizePhoneNumber(uNum)
}
