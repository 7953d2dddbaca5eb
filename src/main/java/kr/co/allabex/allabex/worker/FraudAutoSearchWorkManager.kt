package kr.co.allabex.allabex.worker

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.velviria.common.SearchFlags
import java.util.Locale
import kr.co.allabex.allabex.api.model.CheatSearchContent
import kr.co.allabex.allabex.data.repositories.FraudRegRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.utils.BankAccountUtils
import kr.co.allabex.allabex.utils.DeviceUtils
import kr.co.allabex.allabex.utils.NotificationHelper
import kr.co.allabex.allabex.utils.TextHelper
import timber.log.Timber

/**
 * "fraudAutoSearch" on Android 12+: the work form of FraudAutoSearchService. Input is either a
 * call number ("searchNumber") or an SMS sender and text ("msgFrom", "smsMsg"); the answer goes
 * to FraudSearchResultHandler, which shows the SMS alert or the call-screen popup.
 */
class FraudAutoSearchWorkManager(
    val context: Context,
    params: WorkerParameters,
    val fraudSearchRepository: FraudSearchRepository,
    val fraudRegRepository: FraudRegRepository,
    val userRepository: UserRepository,
    val settingsRepository: SettingsRepository,
) : Worker(context, params) {

    val gson = Gson()
    var fromSms = false
    var contactsType = "n"

    override fun doWork(): Result {
        val callNumber = inputData.getString("searchNumber")
        val searchNumber = if (!callNumber.isNullOrEmpty()) callNumber else inputData.getString("msgFrom")
        fromSms = callNumber.isNullOrEmpty()
        // Offline, with no number or with no stored user id there is nothing to search.
        if (searchNumber.isNullOrEmpty() || !DeviceUtils.isNetworkConnected() ||
            userRepository.loadUniqPUid().isEmpty()
        ) return Result.success()

        var webSended = 0
        var account: String? = null
        var urlList: ArrayList<String> = arrayListOf()
        var smsMessage: String? = null
        if (fromSms) {
            SearchFlags.channelType = "0"
            inputData.getString("smsMsg")?.takeIf { it.isNotEmpty() }?.let { smsContent ->
                // Account, web-sent flag and URLs are found as FraudAutoSearchService finds them.
                val bankNames = fraudRegRepository.loadBankNames()
                account = if (bankNames.isNotEmpty()) BankAccountUtils.extractAccountNumber(
                    bankNames, smsContent.replace("[투]", "")
                ) else null
                webSended = if (smsContent.lowercase(Locale.ROOT).replace(" ", "").contains("web발신")) 1 else 0
                urlList = TextHelper.extractUrls(smsContent.replace("[투]", ""))
                smsMessage = if (webSended == 1) smsContent else null
            }
        } else {
            SearchFlags.channelType = "1"
        }
        contactsType = if (DeviceUtils.isInContacts(context, searchNumber)) "y" else "n"

        fraudSearchRepository.fetchFraudAutoSearch(
            webSended,
            account,
            urlList.filterTo(arrayListOf()) { it.isNotEmpty() },
            searchNumber,
            "",
            contactsType,
            SearchFlags.channelType,
            smsMessage
        ).subscribe(FraudSearchResultHandler(this), FraudSearchErrorHandler(this))
        return Result.success()
    }

    fun postOnMainThread(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}

/**
 * Shows what an auto search found: for an SMS the low-priority SMS notification, for a call the
 * call-screen popup (ScreenToastWorkManager, unique work "callScreen", with the content as JSON).
 */
fun showSmsCallAlert(context: Context, fromSms: Boolean, content: CheatSearchContent) {
    Timber.d("showSmsCallAlert fromSms : $fromSms, type : ${content.showType}")
    if (fromSms) {
        NotificationHelper.showSmsNotification(context, content.showMsg, content)
        return
    }
    val request = OneTimeWorkRequestBuilder<ScreenToastWorkManager>()
        .setInputData(workDataOf(ScreenToastWorkManager.dataStr to Gson().toJson(content)))
        .build()
    WorkManager.getInstance(context)
        .enqueueUniqueWork(ScreenToastWorkManager.TAG, ExistingWorkPolicy.REPLACE, request)
}
