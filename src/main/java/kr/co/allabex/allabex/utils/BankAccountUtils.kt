/*
 * Pulls an account number out of free text once the text names a bank from a comma-separated list.
 * It also tests whether a string is made only of signed digit runs.
 */
package kr.co.allabex.allabex.utils

import timber.log.Timber

object BankAccountUtils {
fun extractAccountNumber(bankNames: String, text: String): String? {
    try {
        val bankKeyWords = bankNames.split(",")

        if (text.split(" ").size > 1) {

            var matchBankName = ""
            // 은행 이름
            for (txt in text.split(" ")) {
                // Tokens must equal a keyword exactly. Keywords are not trimmed, so "A, B" yields
                // " B", which never matches. The length check stops an empty keyword from matching
                // the empty tokens left by double spaces.
                if (txt.length > 0 && bankKeyWords.contains(txt)) {
                    matchBankName = txt
                    break
                }
            }
            if (matchBankName.isEmpty()) {
                Timber.d("은행 이름 포함 안됨")
            } else {
                Timber.d("은행 이름 포함 : $matchBankName")

                var replaced = ""

                // 공백 제거
                for (t in text.split(" ")) {
                    if (t.contains("원")) {
                        Timber.d("이체금액 찾음, $t")
                    } else {
                        replaced += t
                    }
                }
                replaced = " ".toRegex().replace(replaced, "")

                // - 제거
                replaced = "-".toRegex().replace(replaced, "")

                val sb = StringBuilder(replaced)

                Timber.d("replaced : $sb")

                // Kept tokens are joined with no separator, so digits split over tokens merge. For
                // example, "B 123-456 78901 5000원" drops "5000원" and joins the rest to
                // "B123-45678901". Removing the hyphen gives "B12345678901", so the match is
                // "12345678901".
                val regex = "\\d{8,30}".toRegex()
                val pattern = regex.toPattern()
                val matcher = pattern.matcher(sb.toString())

                if (matcher.find()) {
                    val accountNumber = sb.substring(matcher.start(), matcher.end())

                    Timber.d("계좌번호 찾음, $matchBankName $accountNumber")
                    return accountNumber
                } else {
                    Timber.d("계좌번호 못찾음")
                }
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
    return null
}

fun isNumeric(text: String): Boolean {
    val pattern = "[+-]?\\d+".toRegex()
    // Every signed digit run is stripped, so "-42" leaves "" and counts as numeric, while "4a"
    // leaves "a" and does not.
    val result = pattern.replace(text, "")
    return result == ""
}
}
