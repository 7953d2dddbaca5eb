/*
 * Handles incoming SMS broadcasts by pulling the sender and the joined message body out of the
 * PDUs, then passing them to a background fraud search. onReceive stores the Context in mContext
 * first, because both parsePdus and startFraudAutoSearch read it. parsePdus fills the
 * senderAddress and messageText fields, which are then passed as arguments to
 * startFraudAutoSearch. The checks run in order: the login/store check, then a non-blank sender,
 * then network plus the saved fraud-search setting, then the sleep-time check. Any exception
 * inside the try block is logged, and the broadcast is dropped.
 */
package kr.co.allabex.allabex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.SmsMessage
import android.telephony.TelephonyManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf
import java.util.Locale
import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.autoSearch.normal.FraudAutoSearchService
import kr.co.allabex.allabex.utils.DeviceUtils
import kr.co.allabex.allabex.worker.FraudAutoSearchWorkManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

class SMSReceiver : BroadcastReceiver(), KoinComponent {
    private var senderAddress: String? = null
    /**
     * Built up across PDUs in parsePdus and never reset there, so it holds whatever this instance
     * has already appended.
     */
    private var messageText = ""
    /**
     * Both repositories are resolved from Koin when the receiver is constructed.
     */
    private val tokenRepository: TokenRepository = get()
    private val settingsRepository: SettingsRepository = get()
    lateinit var mContext: Context

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive")
        // This must be set before parsePdus, which reads the TelephonyManager through it.
        this.mContext = context
        if (intent.action != null && intent.action == "android.provider.Telephony.SMS_RECEIVED") {
            // Returns only when the user is not logged in and DeviceUtils.isNotPlayStore()
            // is false; either one lets the message through.
            if (!tokenRepository.isLoggedIn() && !DeviceUtils.isNotPlayStore()) {
                return
            }

            try {
                val bundle = intent.extras
                // A missing extras bundle throws at the `!!`, and the catch below logs it.
                if (!parsePdus(bundle!!)) {
                    Timber.d("수신 번호 정보가 없어 fraudAutoSearch 하지 않음.")
                    return
                }

                if (!DeviceUtils.isNetworkConnected() || !settingsRepository.loadFraudSearchMode()) {
                    Timber.d("로그인 or 인터넷 or 설정 조건에 걸려 fraudAutoSearch 하지 않음.")
                    return
                }

                if (!DeviceUtils.isSleepTimeOver(settingsRepository.loadAutoSearchSleepTime())) {
                    Timber.d("SleepTime 조건에 걸려 fraudAutoSearch 하지 않음.")
                    return
                }

                startFraudAutoSearch(senderAddress, messageText)

            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun parsePdus(extras: Bundle): Boolean {
        // Each element of "pdus" is one raw PDU byte array, and a multipart message arrives as
        // several of them; a missing key throws at `pdus!!`.
        val pdus = extras["pdus"] as Array<Any>?
        val msg = arrayOfNulls<SmsMessage>(pdus!!.size)
        for (step in msg.indices) {
            val format = extras.getString("format")
            Timber.d("sms format : $format")
            msg[step] = SmsMessage.createFromPdu(pdus[step] as ByteArray, format)
            // The sender is overwritten for each PDU, so the last PDU's address wins. When the
            // operator name lowercases to "lg u+", the display address is used instead of the
            // originating address.
            senderAddress = if ((mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName?.lowercase(Locale.ROOT) == "lg u+") {
                msg[step]!!.displayOriginatingAddress
            } else {
                msg[step]!!.originatingAddress
            }
            // Appends each part's body in order; for example, parts "Hello " and "world" yield
            // "Hello world".
            messageText = String.format(
                    "%s%s",
                    messageText,
                    msg[step]!!.messageBody
            )
            Timber.d("msgText 원본 : $messageText")
            // Line separators are replaced after every append, so the accumulated text stays on
            // one line.
            messageText = messageText.replace(System.getProperty("line.separator") ?: "", " ")
        }

        // A sender that is null or only whitespace (all chars at or below ' ') stops the search.
        return if (senderAddress == null || senderAddress!!.trim { it <= ' ' }.isEmpty()) {
            Timber.d("no incoming msg num")
            false
        } else {
            Timber.d("msgFrom : $senderAddress, msgText : $messageText")
            true
        }
    }

    /**
     * 백그라운드 fraud 탐지 실행 (android api level 별로 구분)
     */
    private fun startFraudAutoSearch(senderAddress: String?, messageText: String?) {
        Timber.d("fraudAutoSearch 시작")

        // Picks the launch method by API level: below 26 uses a plain service start, 26 to 30
        // starts a foreground service, and 31 and up enqueue work. For example, SDK 29 takes the
        // second branch.
        when {
            Build.VERSION.SDK_INT < 26 -> {
                val intent = Intent(mContext, FraudAutoSearchService::class.java).apply {
                    putExtra("msgFrom", senderAddress)
                    putExtra("smsMsg", messageText)
                }
                mContext.startService(intent)
            }
            Build.VERSION.SDK_INT < 31 -> {
                val intent = Intent(mContext, FraudAutoSearchService::class.java).apply {
                    putExtra("msgFrom", senderAddress)
                    putExtra("smsMsg", messageText)
                }
                mContext.startForegroundService(intent)
            }
            else -> {
                val data = workDataOf(
                    "msgFrom" to senderAddress,
                    "smsMsg" to messageText,
                )

                val work: WorkRequest = OneTimeWorkRequestBuilder<FraudAutoSearchWorkManager>()
                    .setInputData(data)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .build()

                // The unique name with KEEP means that while a "fraudAutoSearch" job is still
                // queued or running, new requests are discarded, so a burst of SMS leaves only the
                // first one queued.
                WorkManager.getInstance(mContext).enqueueUniqueWork(
                    "fraudAutoSearch", ExistingWorkPolicy.KEEP, work as OneTimeWorkRequest
                )
            }
        }
    }
}
