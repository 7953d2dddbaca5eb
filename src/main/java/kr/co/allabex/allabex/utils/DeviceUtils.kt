/*
 * Collects stateless helpers that read device and app facts through the application context held
 * by App: contact lookups by phone number, a stable device id, network transport, model name,
 * carrier, line phone number, app version and a sleep-time check. Most methods fetch a system
 * service or content resolver on every call and keep no state of their own. The exception is
 * getDeviceId, which may store a random id in the SharedPreferences file named after the app_name
 * string. isNotPlayStore and isNetworkConnected are thin predicates over getCarrierName and
 * getNetworkType, so changing the strings or codes those return changes them too.
 */
package kr.co.allabex.allabex.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import android.telephony.TelephonyManager
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID

object DeviceUtils {
    /**
     * 첫 글자 대문자화
     */
    fun capitalizeFirst(str: String): String {
        // An empty input returns an empty string instead of failing on str[0].
        if (str.isEmpty()) return ""
        return if (str[0].isUpperCase()) {
            str
        } else {
            // Only the first character changes; for example "maker" becomes "Maker" and the rest
            // of the string is kept as is.
            str[0].uppercaseChar() + str.substring(1)
        }
    }

    /**
     * 전화번호로 연락처에서 이름 가져오기
     */
    fun findContactNameByPhone(
        mContext: Context,
        phoneNumber: String
    ): String? {
        // Returns null without touching contacts when PermissionHelper reports the check as
        // failed.
        if (!PermissionHelper.checkAndRequestPermission(
                2,
                mContext,
                false
            )
        ) {
            return null
        }
        var result: String? = null

        // Numbers containing the literal "PrivateNumber" skip the lookup and yield null.
        if (phoneNumber.contains("PrivateNumber")) return null

        val uriNew = ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI
        // The number is URL-encoded and appended to the phone filter URI, so the provider returns
        // candidate rows; the loop below keeps only exact matches.
        val uri: Uri = Uri.withAppendedPath(
            uriNew,
            Uri.encode(phoneNumber)
        )

        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.PhoneLookup.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )

        val cursor: Cursor? = mContext.contentResolver.query(
            uri,
            projection,
            null,
            null,
            null
        )

        if (cursor != null) {
            // Every row is visited and the last exactly matching row supplies the name; with no
            // exact match the result stays null.
            while (cursor.moveToNext()) {
                val numberIndex =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                if (numberIndex >= 0) {
                    // Hyphens are stripped and the stored number is normalized by TextHelper
                    // before comparison, while phoneNumber is compared as passed, so the caller
                    // must supply it already in that normalized form.
                    val number =
                        cursor.getString(numberIndex).replace("-", "")
                    val normalizedNumber =
                        TextHelper.normalizePhoneNumber(number)
                    if (normalizedNumber == phoneNumber) {
                        val nameIndex =
                            cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
                        if (nameIndex >= 0) {
                            result =
                                cursor.getString(nameIndex)
                        }
                    }
                }
            }
        }

        cursor?.close()
        return result
    }

    /**
     * ANDROID_ID 기반 단말 id 값을 반환. ANDROID_ID 가 알려진 고정값이면 저장된 랜덤 id 사용, 없으면 생성 후 저장.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        // ANDROID_ID is read on every call; the id is derived from it each time rather than
        // cached.
        val pseudoId = Settings.Secure.getString(
            App.getInstance().getAppContext().contentResolver,
            Settings.Secure.ANDROID_ID
        )

        return try {
            // Any ANDROID_ID other than the compared constant is hashed into a name-based UUID, so
            // the same ANDROID_ID always gives the same id string.
            if ("9774d56d682e549c" != pseudoId) {
                val uuid = UUID.nameUUIDFromBytes(
                    pseudoId.toByteArray(charset("utf8"))
                )
                Timber.d("device id first")
                uuid.toString()
            } else {
                val context: Context =
                    App.getInstance().getAppContext()
                val sharedPreferences: SharedPreferences =
                    context.getSharedPreferences(
                        context.getString(R.string.app_name),
                        Context.MODE_PRIVATE
                    )
                // The stored id lives under key DVRUID; a missing value falls back to an empty
                // string, which leads to generation below.
                val id = sharedPreferences.getString("DVRUID", "").toString()
                if (id.isNotEmpty()) {
                    Timber.d("저장된 랜덤아이디 있음")
                    return id
                }
                Timber.d("device id null, 랜덤아이디 생성")
                val uuid = UUID.randomUUID().toString()
                // apply writes asynchronously; the new UUID is returned at once, and later calls
                // read it back from preferences.
                sharedPreferences.edit().putString("DVRUID", uuid).apply()
                uuid
            }
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
    }

    /**
     * 현재 연결 상태의 네트워크 타입(와이파이, 셀룰러, 이더넷)을 반환
     * 0 : 인터넷 연결 되지 않음
     * 1 : 와이파이, 이더넷
     * 2 : 셀룰러
     */
    fun getNetworkType(): Int {
        val mManager = App.getInstance().getAppContext().getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val activeNetwork: Network? = mManager.activeNetwork
        // No active network maps to 0, the not-connected code.
        if (activeNetwork == null) {
            Timber.d("activeNetwork null")
            return 0
        }
        val networkCapability: NetworkCapabilities? = mManager.getNetworkCapabilities(
            activeNetwork
        )
        if (networkCapability == null) {
            Timber.d("networkCapability null")
            return 0
        }
        // Transports are tested in the order Wi-Fi, cellular, Ethernet, so a network reporting
        // both Wi-Fi and cellular returns 1; any other transport returns 0 even though a network
        // exists.
        return if (networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            Timber.d("current status is wifi")
            1
        } else if (networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            Timber.d("current status is cellular")
            2
        } else if (networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            Timber.d("current status is ethernet")
            1
        } else {
            Timber.d("current no internet")
            0
        }
    }

    /**
     * 핸드폰 기기 제조사 + 모델명 반환
     */
    fun getDeviceModelName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The check is case-sensitive; manufacturer "maker" with model "X1" gives "Maker X1",
        // while model "maker X1" gives "Maker X1" without repeating the manufacturer.
        return if (model.startsWith(manufacturer)) {
            capitalizeFirst(model)
        } else capitalizeFirst(manufacturer) + " " + model
    }

    /**
     * 폰이 연결된 통신사 eng 명 반환
     * ex. SKT, KT, LG, 그 외 PlayStore
     */
    fun getCarrierName(): String {
        val mTelephonyManager = App.getInstance().getAppContext().getSystemService(
            Context.TELEPHONY_SERVICE
        ) as TelephonyManager

        Timber.d("NETWORKNAME : %s", mTelephonyManager.networkOperatorName)

        // Matching is exact on the lowercased operator name; any other name, including an empty
        // one, maps to "PlayStore".
        return when (mTelephonyManager.networkOperatorName.lowercase()) {
            "skt", "sktelecom" -> {
                "SKT"
            }
            "kt", "olleh" -> {
                "KT"
            }
            "lg u+" -> {
                "LG"
            }
            else -> {
                "PlayStore"
            }
        }
    }

    /**
     * Returns the line1 phone number with +82 replaced by 0, or an empty string
     * READ_PHONE_NUMBERS (API 30+) or READ_PHONE_STATE permission required
     */
    fun getPhoneNumber(context: Context): String {
        var telNumber = ""
        try {
            val tm =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // API 30 and above need READ_PHONE_NUMBERS, older versions READ_PHONE_STATE; without
            // the permission the empty default is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (context.checkSelfPermission(
                        Manifest.permission.READ_PHONE_NUMBERS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    telNumber = tm.line1Number
                    // Every "+82" occurrence is replaced, so "+821000000000" becomes
                    // "01000000000".
                    telNumber = telNumber.replace("+82", "0")
                }
            } else {
                if (context.checkSelfPermission(
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (tm.line1Number != null) {
                        telNumber = tm.line1Number
                        telNumber = telNumber.replace("+82", "0")
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and whatever telNumber holds at that point is returned.
            Timber.e(e)
        }
        return telNumber
    }

    /**
     * 설치된 앱의 versionName (e.g. "3.7.3"), or an empty string when it can't be read.
     */
    fun getAppVersion(): String {
        val context = App.getInstance().getAppContext()
        return try {
            // A null versionName also yields an empty string.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            ""
        }
    }

    /**
     * 플레이 스토어 여부
     */
    fun isNotPlayStore(): Boolean {
        // True whenever getCarrierName matched one of its listed operator names.
        return getCarrierName() != "PlayStore"
    }

    /**
     * 네트워크 연결 여부 (와이파이나 셀룰러 등 네트워크 연결 유/무)
     */
    fun isNetworkConnected(): Boolean {
        // Any code other than 0 from getNetworkType counts as connected, including 2 for cellular.
        return getNetworkType() != 0
    }

    /**
     * 수면 설정시간이 끝났는지 여부 체크
     */
    fun isSleepTimeOver(sleepTime: String): Boolean {
        val alarmCal = Calendar.getInstance()
        var isItOver = true
        // Only a 14-character string is parsed; any other length, or a parse failure caught below,
        // leaves the result true.
        if (sleepTime.length == 14) {
            try {
                // Parsing uses the default time zone; the result becomes false only while the
                // current time is strictly before the parsed instant.
                alarmCal.time = SimpleDateFormat(
                    "yyyyMMddHHmmss"
                )
                    .parse(sleepTime) as Date?
                if (System.currentTimeMillis() < alarmCal.timeInMillis) {
                    isItOver = false
                    Timber.d("sleep time 안 지남, " + alarmCal.timeInMillis)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        if (isItOver) {
            // When nothing was parsed, the logged millis are the current time that
            // Calendar.getInstance started with.
            Timber.d("sleep time 지남, " + alarmCal.timeInMillis)
        }
        return isItOver
    }

    /**
     * 해당 전화번호가 연락처에 있는지 여부 반환
     */
    fun isInContacts(
        mContext: Context,
        phoneNumber: String
    ): Boolean {
        // Without the permission the number is reported as not in contacts.
        if (!PermissionHelper.checkAndRequestPermission(
                2,
                mContext,
                false
            )
        ) {
            return false
        }
        Timber.d("searchInContacts 시작")
        var result = false

        var cur: Cursor? = null
        try {
            // Unlike findContactNameByPhone, the number is appended without encoding to the
            // contacts filter URI, and any first returned row counts as a match without comparing
            // numbers.
            val contactUri: Uri = Uri.withAppendedPath(
                ContactsContract.Contacts.CONTENT_FILTER_URI,
                phoneNumber
            )
            cur = mContext.contentResolver
                .query(contactUri, null, null, null, null)
            if (cur != null && cur.moveToNext()) {
                result = true
                cur.close()
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        } finally {
            Timber.d("searchInContacts 끝")
            if (cur != null) {
                cur.close()
            }
        }
        return result
    }
}
