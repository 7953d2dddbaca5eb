/*
 * Foreground service that takes an incoming call number, or an SMS sender and text, from its start
 * intent and queries the server about it. onStartCommand posts the notification, stores the
 * number, text and mode, then calls startSearchIfAllowed. That method needs a network and a stored
 * id before search builds the request. For SMS, search extracts an account number, a web-sent flag
 * and URLs; in both modes it checks contacts, then subscribes the result and error consumers.
 * Results return to searchNotiTask, which shows an SMS notification or starts the call screen.
 * Without a usable extra, network or id, the service stops itself.
 */
package kr.co.allabex.allabex.ui.autoSearch.normal

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.google.gson.Gson
import com.velviria.common.SearchFlags
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.CheatSearchContent
import kr.co.allabex.allabex.data.repositories.FraudRegRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.utils.BankAccountUtils
import kr.co.allabex.allabex.utils.DeviceUtils
import kr.co.allabex.allabex.utils.NotificationHelper
import kr.co.allabex.allabex.utils.TextHelper
import org.koin.android.ext.android.get
import timber.log.Timber
import java.util.Locale
import java.util.regex.Pattern

/**
 * 수신된 전화번호 또는 문자를 서버에 자동 조회하는 서비스
 *
 * @see ScreenToastService
 */
class FraudAutoSearchService : Service() {
    /**
     * This is assigned in onCreate, so it must not be read before then.
     */
    lateinit var context: FraudAutoSearchService

    /**
     * Repositories are resolved from Koin when the service object is constructed.
     */
    val fraudSearchRepository: FraudSearchRepository = get()
    private val fraudRegRepository: FraudRegRepository = get()
    private val userRepository: UserRepository = get()
    val settingsRepository: SettingsRepository = get()
    val gson = Gson()

    /**
     * This per-command state is set by onStartCommand and read by search; each new start
     * overwrites it.
     */
    private var searchNumber: String? = null
    private var smsMessage: String? = null
    lateinit var contactsType: String
    private var fromSms = false
    /** The SMS mode (notification) as SearchResultConsumer reads it; false is the call-screen mode. */
    val mSearchMode get() = fromSms
    /**
     * Rebuilt on each start command and aimed at ScreenToastService; searchNotiTask puts the
     * result into it.
     */
    lateinit var serviceScreen: Intent

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)
        Timber.d("onTimeOut 호출")
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // On Android O and later, the channel is created before the notification that uses it. The
        // service enters the foreground before any search starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChannelWithoutBadge(
                context,
                R.string.noti_channel_id_fraud_autosearch,
                R.string.noti_channel_name_fraud_autosearch,
                vibration = false,
                importance = NotificationManager.IMPORTANCE_LOW,
            )
            val notifyId = 1322
            val channelId = getString(R.string.noti_channel_id_fraud_autosearch)
            val channelName = getString(R.string.noti_channel_name_fraud_autosearch)
            startForeground(
                notifyId, NotificationHelper.buildNotification(
                    context, channelId, channelName
                )
            )
        }

        serviceScreen = Intent(context, ScreenToastService::class.java)

        try {

            // The call extra is checked first, so an intent carrying both searchNumber and msgFrom
            // is handled as a call.
            when {
                !intent?.getStringExtra("searchNumber").isNullOrEmpty() -> {
                    //전화수신받은 경우
                    searchNumber = intent?.getStringExtra("searchNumber")
                    Timber.d("onStartCommand, searchNumber : $searchNumber")
                    // Clears text left from an earlier SMS so it is not sent with a call search.
                    smsMessage = null
                    fromSms = false
                    startSearchIfAllowed()
                }

                !intent?.getStringExtra("msgFrom").isNullOrEmpty() -> {
                    //sms 문자 수신 받은 경우
                    searchNumber = intent?.getStringExtra("msgFrom")
                    Timber.d("onStartCommand, msgFrom : $searchNumber")
                    smsMessage = intent?.getStringExtra("smsMsg")
                    fromSms = true
                    startSearchIfAllowed()
                }

                else -> stopSelf()
            }

        } catch (ex: Exception) {
            // Any exception thrown while starting the search stops the service.
            Timber.e(ex)
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * Builds one auto-search request from the current fields and subscribes to it; the result
     * arrives asynchronously.
     */
    private fun search(isSmsEvent: Boolean) {
        // Set to 1 when the SMS text contains the web-sent marker, otherwise 0.
        var webSended = 0
        var account: String? = null
        var urlList: ArrayList<String> = arrayListOf()

        when (isSmsEvent) {
            true -> {
                // The shared SearchFlags.channelType is set to "0" for SMS and "1" for calls, then
                // passed in the request.
                SearchFlags.channelType = "0"

                // With null or empty SMS text, account stays null, webSended stays 0 and urlList
                // stays empty.
                smsMessage?.takeIf { it.isNotEmpty() }?.let { smsContent ->
                    //계좌 번호 탐색
                    val bankNames = fraudRegRepository.loadBankNames()
                    // An account is looked for only when bank names are stored, and the "[투]"
                    // marker is removed first.
                    account = if (bankNames.isNotEmpty()) BankAccountUtils.extractAccountNumber(
                        bankNames, smsContent.replace("[투]", "")
                    ) else null

                    //web발신 여부 탐색
                    val smsContentModify = smsContent.lowercase()
                    // Spaces are stripped so a spaced marker still matches. For example, "[Web 발신]
                    // hi" becomes "[web발신]hi".
                    val deleteSpaceSms = Pattern.compile(" ").matcher(smsContentModify).replaceAll("")
                        .lowercase(Locale.ROOT)
                    webSended = if (deleteSpaceSms.contains("web발신")) 1 else 0

                    //url 탐색
                    urlList = TextHelper.extractUrls(smsContent.replace("[투]", ""))
                    // Message text is sent only for web-sent SMS; otherwise the field is cleared
                    // before the request.
                    smsMessage = if (webSended == 1) smsContent else null
                }

            }
            // 전화인 경우
            else -> {
                SearchFlags.channelType = "1"
            }
        }
        // This relies on searchNumber having been set by onStartCommand; contacts membership is
        // sent as "y" or "n".
        contactsType = if (DeviceUtils.isInContacts(context, searchNumber!!)) "y" else "n"

        // Empty strings are dropped from the extracted URLs.
        val filteredUrlList = urlList.filterTo(arrayListOf()) { it.isNotEmpty() }

        val disposable =
            fraudSearchRepository.fetchFraudAutoSearch(
                webSended,
                account,
                filteredUrlList,
                searchNumber,
                "",
                contactsType,
                SearchFlags.channelType,
                smsMessage
            )
        // Results go to SearchResultConsumer and errors to SearchErrorConsumer, both of which hold
        // this service.
        disposable.subscribe(SearchResultConsumer(this), SearchErrorConsumer(this))

    }

    /**
     * Stops the service when offline. Otherwise it searches in the mode chosen by fromSms.
     */
    fun startSearchIfAllowed() {
        when {
            DeviceUtils.isNetworkConnected() -> {
                // With no stored id this stops the service without searching.
                if (userRepository.loadUniqPUid() == "") {
                    stopSelf()
                    return
                }
                when (fromSms) {
                    true -> {
                        search(true)
                    }
                    else -> {
                        search(false)
                    }
                }
            }
            else -> {
                stopSelf()
            }
        }
    }

    /**
     * Shows the search result: for an SMS the SMS notification, for a call the call screen.
     */
    fun searchNotiTask(content: CheatSearchContent, fromSms: Boolean) {
        if (fromSms) {
            NotificationHelper.showSmsNotification(context, content.showMsg, content)
        } else {
            // serviceScreen must already exist here, which onStartCommand ensures before any
            // search runs.
            serviceScreen.putExtra("data", content)
            ServiceStartRunnable(this, ServiceStartRunnable.MODE_START_SERVICE).run()
        }
    }

    companion object {
        const val NO_ID = 0

        /**
         * Posts the runnable to the main thread's looper, so it can be called from any thread.
         */
        fun postOnMain(runnable: Runnable) {
            Handler(Looper.getMainLooper()).post(runnable)
        }

    }
}
