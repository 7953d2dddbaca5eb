/*
 * Scans each newly posted notification for phone numbers, bank account numbers and URLs, and sends
 * what it finds to a fraud search. It only acts when the user is logged in, notification search is
 * on, and the notification comes from a monitored app. Monitored apps are the stored package
 * names, plus the default SMS app when fraud search mode is off. The title and the text (with
 * newlines turned into spaces) feed three extractors. If any of them finds something, numbers and
 * account numbers go in one list and URLs in another, and both are passed with the source package
 * name to fetchFraudAutoSearchPush.
 */
package kr.co.allabex.allabex.receiver

import android.app.Notification
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Telephony
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

import com.google.gson.Gson

import java.util.regex.Matcher
import java.util.regex.Pattern

import kr.co.allabex.allabex.data.repositories.FraudRegRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.utils.BankAccountUtils
import kr.co.allabex.allabex.utils.TextHelper

import org.apache.commons.validator.routines.UrlValidator
import org.json.JSONArray
import org.json.JSONException
import org.koin.android.ext.android.get

import timber.log.Timber

class NotificationListener : NotificationListenerService() {
    var mainHandler: Handler? = null
    companion object {
        const val DEFAULT_CODE = 0
    }
    val gson = Gson()
    /**
     * Koin's get() runs when the service instance is created, so these repository definitions must
     * be registered before the system binds the listener.
     */
    private val tokenRepository: TokenRepository = get()
    private val settingsRepository: SettingsRepository = get()
    private val fraudSearchRepository: FraudSearchRepository = get()
    private val fraudRegRepository: FraudRegRepository = get()

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)
        // Both gates are checked before any parsing, so nothing is read from notifications while
        // logged out or with the mode off.
        if(!tokenRepository.isLoggedIn()) return
        if(!settingsRepository.loadNotiSearchMode()) return
        mainHandler = Handler(Looper.getMainLooper())
        val extras: Bundle? = sbn.notification.extras
        if(extras == null) return
        var title: String? = null
        try {
            // A title stored as something other than a CharSequence can throw here; the exception
            // is logged and title stays null.
            title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
        } catch (e: ClassCastException) {
            Timber.e(e)
        }
        val text = extras.getCharSequence(Notification.EXTRA_TEXT)
        val subText = extras.getCharSequence(Notification.EXTRA_SUB_TEXT)
        // Only a non-empty text is required to continue; a null title is still accepted and is
        // treated as "" for URL scanning further down.
        if(title == null && text == null) return
        if(text == null || text == "") return
        if(sbn.packageName == null) return

        //패키지 리스트 가져오기
        val notiPackages = ArrayList<String>()
        // 기본 문자 앱 패키지
        val defaultSmsPackage : String?
        if(!settingsRepository.loadFraudSearchMode()) {
            try {
                defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(this)
                Timber.d("기본 SMS 패키지 : $defaultSmsPackage")
                if(defaultSmsPackage != null && defaultSmsPackage != "") notiPackages.add(defaultSmsPackage)
            } catch (e : Exception) {
                Timber.e(e)
            }
        }

        //유저가 선택한 모니터링할 패키지
        try {
            // The stored value is parsed as a JSON array of package name strings. If it is
            // malformed or null, the error is logged and the list keeps only what was added above.
            val result = fraudSearchRepository.loadNotiSearchPackageNames()
            val jArray = JSONArray(result)
            for(index in 0 until jArray.length()) {
                notiPackages.add(jArray.getString(index))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        } catch (e : NullPointerException) {
            Timber.e(e)
        }

        //보낸 패키지가 저장된 패키지 리스트에 포함되어이쓰면
        if(!notiPackages.contains(sbn.packageName)) return

        Timber.d("onNotificationPosted ~ packageName: ${sbn.packageName}, id: ${sbn.id}, postTime: ${sbn.postTime}, title: $title, text : $text, subText: $subText")
        Timber.d(String.format("${sbn.packageName} 에서 발생한 메시지 포착"))
        var content = text.toString()
        // '\n'을 공백으로 치환
        val pattern: Pattern = Pattern.compile("\n")
        val matcher: Matcher = pattern.matcher(content)
        content = matcher.replaceAll(" ")
        val mainPackageName = sbn.packageName
        val numberList = ArrayList<String>()
        // An optional prefix (0, a non-zero digit, an optional digit, an optional '.' or '-') is
        // followed by 3 to 4 digits starting non-zero, an optional separator and 4 digits. Both
        // "010-1234-5678" and "1588-1234" match.
        val phoneNumberPattern =
            Pattern.compile("(0[1-9][0-9]?[.-]?)?[1-9]\\d{2,3}[.-]?\\d{4}") //전화번호 패턴 추출 (대시, 닷도 포함)

        try {
            // Only the first match in the normalized title is taken, and unlike the content
            // matches it gets no neighbouring-character check.
            val tempTitle = TextHelper.normalizePhoneNumber(title)
            if(tempTitle != null) {
                val matcher =
                    phoneNumberPattern.matcher(tempTitle)
                if(matcher.find()) {
                    Timber.d("title에서 전화번호 패턴 찾음 , ${matcher.group(0)} startIndex : ${matcher.start()}, endindex : ${matcher.end()}")
                    val accountNum = matcher.group(0)
                    if(accountNum != null) numberList.add(accountNum)

                }
            }

            val matcher = phoneNumberPattern.matcher(content)
            while(matcher.find()) {
                Timber.d("content에서 전화번호 패턴 찾음 , %s", matcher.group(0))
                // A digit or '-' right next to the match means it is part of a longer number, so
                // the match is skipped. In "1234-56789", the match "1234-5678" is followed by "9"
                // and is dropped, and nothing else matches after it.
                if(content.length > matcher.end()) {
                    val nextLetter = content.substring(matcher.end(), matcher.end() + 1)
                    Timber.d("다음 글자 : $nextLetter") //다음 글자가 있을 경우
                    if(BankAccountUtils.isNumeric(nextLetter) || nextLetter == "-") {
                        Timber.d("붙어있는 다음글자가 숫자라서 패스")
                        continue
                    }
                }
                if (matcher.start() > 0) {
                    val beforeLetter = content.substring(matcher.start() - 1, matcher.start())
                    Timber.d("이전글자 : $beforeLetter")
                    if (BankAccountUtils.isNumeric(beforeLetter) || beforeLetter == "-") {
                        Timber.d("붙어있는 이전글자가 숫자라서 패스")
                        continue
                    }
                }
                val accountNum = matcher.group(0)
                numberList.add(accountNum)
                for (i in 1 until matcher.groupCount()) {
                    numberList.add("Group : " + matcher.group(i))
                }
            }

        } catch (e: Exception) {
            Timber.e(e)
        }

        //은행 이름 존재 여부 확인
        var bankName: String? = fraudRegRepository.loadBankNames()
        val bankList = ArrayList<String>()
        if (bankName != null && bankName != "") {
            try {
                val keywordArray =
                    bankName.split(",").toTypedArray()
                var checkShortKeyword = false
                val splitContents = content.split(" ".toRegex()).toTypedArray()
                if (splitContents.size > 1) {
                    for (contentPart in splitContents) {
                        // 키워드 있는지 확인
                        if (contentPart.isNotEmpty() && listOf(*keywordArray).contains(contentPart)) {
                            checkShortKeyword = true
                            // The matched word replaces the loaded list, but from here on it is
                            // used only in log output.
                            bankName = contentPart
                            break
                        }
                    }
                    // replace 된 컨텐츠 문자열에서 계좌 번호 정보 추출
                    if (!checkShortKeyword) {
                        Timber.d("은행 이름 포함 안됨")
                    } else {
                        Timber.d("은행 이름 포함 : $bankName")
                        val replacedBuilder = StringBuilder()
                        for (contentPart in splitContents) {
                            // Words ending in "원" (won amounts, such as "50000원") are removed so
                            // that transfer amounts are not read as account numbers.
                            if (contentPart.endsWith("원")) {
                                Timber.d("이체금액 찾음, $contentPart")
                                continue
                            }
                            replacedBuilder.append("$contentPart ")
                        }
                        val replaced = StringBuilder(replacedBuilder.toString())
                        Timber.d("replaced : $replaced")
                        // This matches 8 to 16 digits, where each digit but the last may be
                        // followed by '-' and/or one space. For example, "123-456-789012" matches
                        // with 11 repeats plus the final digit.
                        val pattern2 = Pattern.compile("([0-9]-? ?){7,15}[0-9]")
                        val matcher2 = pattern2.matcher(replaced.toString())
                        while (matcher2.find()) {
                            val accountNo = replaced.substring(matcher2.start(), matcher2.end())
                            Timber.d("계좌번호 찾음, $bankName $accountNo")
                            // The same neighbour rule as for phone numbers applies: a digit or '-'
                            // touching either end means the run is part of a longer number.
                            if (replaced.toString().length > matcher2.end()) { //다음 글자가 있을 경우
                                Timber.d("다음 글자 : " + replaced.toString()
                                    .substring(matcher2.end(), matcher2.end() + 1))
                                if (BankAccountUtils.isNumeric(
                                        replaced.toString()
                                            .substring(matcher2.end(), matcher2.end() + 1)
                                    ) ||
                                    replaced.toString().substring(matcher2.end(), matcher2.end() + 1) == "-"
                                ) {
                                    Timber.d("붙어있는 다음글자가 숫자라서 패스")
                                    continue
                                }
                            }
                            if (matcher2.start() > 0) {
                                val beforeLetter =
                                    replaced.toString().substring(matcher2.start() - 1, matcher2.start())
                                Timber.d("이전글자 : $beforeLetter")
                                if (BankAccountUtils.isNumeric(beforeLetter) || beforeLetter == "-") {
                                    Timber.d("붙어있는 이전글자가 숫자라서 패스")
                                    continue
                                }
                            }
                            // Duplicates are removed only within the account list; the same digits
                            // can still appear in numberList too.
                            if (!bankList.contains(accountNo)) bankList.add(accountNo)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        // A null title becomes "" so the concatenation below does not add the word "null".
        var replaced = title
        if(replaced == null)
            replaced = ""
        Timber.d("test string : $content")

        //url 추출
        val urlList = ArrayList<String>()
        try {
            val words = (content + " " + replaced).split(" ".toRegex()).toTypedArray()
            for (url in words) {
                // 유효한 url 이면 그대로, 스킴이 없으면 http:// 를 붙여 다시 검사
                if (url == " ") continue // 빈칸

                var flag = false
                try {
                    // An IndexOutOfBoundsException from the validator is swallowed, and the word
                    // counts as invalid.
                    flag = UrlValidator.getInstance().isValid(url)
                } catch (e: IndexOutOfBoundsException) {
                }
                if (flag) {
                    Timber.d("$url is valid url 1")
                    urlList.add(url) // scheme 일 경우
                } else if (!(url.startsWith("http://") || url.startsWith("https://") ||
                            url.contains("://"))
                ) {
                    val temp = "http://$url"
                    var isValidWithScheme = false
                    try {
                        isValidWithScheme = UrlValidator.getInstance().isValid(temp)
                    } catch (e: IndexOutOfBoundsException) {
                    }
                    if(isValidWithScheme) {
                        Timber.d("$temp is valid url 2")
                        urlList.add(temp)
                    } else {
                        Timber.d("$temp is not valid url")
                    }
                }
            }


        } catch (e: ArrayIndexOutOfBoundsException) {
            Timber.e(e)

        }
        // DEFAULT_CODE is 0, so the search runs when at least one of the three lists is non-empty.
        if(!(numberList.size <= DEFAULT_CODE && bankList.size <= DEFAULT_CODE && urlList.size <= DEFAULT_CODE)) {
            Timber.d("포함된 정보가 있는 알림임")
            val searchList = ArrayList<String>()
            val urls = ArrayList<String>()
            searchList.addAll(numberList)
            searchList.addAll(bankList)
            urls.addAll(urlList)
            // Phone and account numbers are sent together as one search list, URLs separately, and
            // the source package name identifies where they came from.
            fraudSearchRepository.fetchFraudAutoSearchPush(searchList, urls, mainPackageName).subscribe(SearchResultConsumer(this), ErrorConsumer(this))
        } else {
            Timber.d("포함된 정보가 없는 알림임")
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        super.onNotificationRemoved(sbn)
    }
}
