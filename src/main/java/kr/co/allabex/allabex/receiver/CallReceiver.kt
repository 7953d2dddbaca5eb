/*
 * Turns phone-state and outgoing-call broadcasts into a per-call sequence. A ringing call may
 * start a safe call screen and a fraud search. An off-hook state records whether the call was
 * answered or dialled. The return to idle closes call screens, may show an after-call survey,
 * schedules background work and resets the call. Each broadcast arrives separately, so a call's
 * progress is kept in FraudSearchRepository as ring state, off-hook state, first-idle flag and
 * stored number, where an empty string or -1 means unset. onReceive reads the phone's current call
 * state and dispatches to handlers that share the context, intent and number fields it sets first.
 */
package kr.co.allabex.allabex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.autoSearch.normal.FraudAutoSearchService
import kr.co.allabex.allabex.ui.autoSearch.normal.SafeCallEndService
import kr.co.allabex.allabex.ui.autoSearch.normal.SafeCallScreenToastService
import kr.co.allabex.allabex.ui.survey.AfterCallActivityCheat
import kr.co.allabex.allabex.ui.survey.AfterCallActivityKnow
import kr.co.allabex.allabex.ui.survey.AfterCallActivitySpam
import kr.co.allabex.allabex.utils.DeviceUtils
import kr.co.allabex.allabex.utils.TextHelper
import kr.co.allabex.allabex.worker.CLWorkManager
import kr.co.allabex.allabex.worker.CTWorkManager
import kr.co.allabex.allabex.worker.FraudAutoSearchWorkManager
import kr.co.allabex.allabex.worker.NetWorkManager
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

class CallReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Assigned at the top of every onReceive, and every helper relies on it, so calling a helper
     * before onReceive would hit an uninitialized lateinit property.
     */
    private lateinit var mContext: Context
    private var intent: Intent? = null

    private val settingsRepository: SettingsRepository = get()
    private val tokenRepository: TokenRepository = get()

    private val fraudSearchRepository: FraudSearchRepository = get()
    private val userRepository: UserRepository = get()

    /**
     * Built in onReceive after the login check, before any path that reaches startSafeCallScreen
     * or closeCallScreen, which both use it.
     */
    private var safeCallIntent: Intent? = null
    /**
     * Holds the number for the current broadcast: the incoming_number extra, replaced by the
     * dialled number for outgoing calls, or by the text PrivateNumber when ringing with an empty
     * number.
     */
    private var incomingNumber: String? = null

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive 진입")

        this.mContext = context
        this.intent = intent

        if (intent.action == null) {
            return
        }

        // 로그인 되어 있지 않고, 비회원인 경우 1)통신사 정보, 2)유심 전화번호가 모두 없어 callReceiver 리턴
        if (!tokenRepository.isLoggedIn() && !DeviceUtils.isNotPlayStore()) {
            Timber.d("로그인 되어 있지 않고, 비회원인 경우  1)통신사 정보, 2)유심 전화번호가 모두 없어 callReceiver 리턴")
            return
        }

        safeCallIntent = Intent(context, SafeCallScreenToastService::class.java)

        val bundle = intent.extras
        incomingNumber = bundle?.getString("incoming_number")
        Timber.d("phoneNumber : $incomingNumber")

        // This runs before the outgoing number is read at 87. Any broadcast lacking
        // "incoming_number", other than an outgoing-call one, stops here.
        if (incomingNumber == null && intent.action != Intent.ACTION_NEW_OUTGOING_CALL) {
            Timber.d("phoneNumber null, return")
            return
        }

        try {
            // Only these two actions go further; any other action reads no call state and leaves
            // the cache alone.
            if (intent.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED || intent.action == Intent.ACTION_NEW_OUTGOING_CALL) {
                val typeActNewOutgoing = intent.action.equals(Intent.ACTION_NEW_OUTGOING_CALL)
                if (typeActNewOutgoing) {
                    Timber.d("action ACTION_NEW_OUTGOING_CALL 진입")

                    incomingNumber = bundle?.getString(Intent.EXTRA_PHONE_NUMBER)
                    // Handles an outgoing call only while no incoming call is ringing; a missing
                    // extra gives null, which still differs from the empty string and passes. The
                    // first-idle flag set here makes the idle branch below skip call-end handling
                    // once.
                    if (fraudSearchRepository.loadRingState() == "" && incomingNumber != "") {
                        fraudSearchRepository.saveForFirstIdleState(true)
                        Timber.d("save_for_first_idlestate true로 바꿈")
                        onOffHookOut()
                    }
                }
                // The branch follows the phone's current call state, not an extra of the
                // broadcast, so an outgoing-call broadcast also lands in whichever state the phone
                // reports now.
                val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                when (manager.callState) {
                    TelephonyManager.CALL_STATE_OFFHOOK -> {
                        Timber.d("callState, offHook state 진입, incomNum : $incomingNumber")
                        // Answering or dialling takes down the safe call screen started while
                        // ringing.
                        closeCallScreen(5)
                        Timber.d("ringState : ${fraudSearchRepository.loadRingState()}")
                        if (tokenRepository.isLoggedIn() || DeviceUtils.isNotPlayStore()) {
                            // A stored ring state means the phone rang before going off-hook, so
                            // the call counts as answered incoming; otherwise it is treated as
                            // outgoing, which marks the call and may start a fraud search.
                            if (fraudSearchRepository.loadRingState() != "") onOffHookIn()
                            else onOffHookOut()
                        }
                    }
                    TelephonyManager.CALL_STATE_RINGING -> {
                        Timber.d("callState, ringing state 진입")
                        onRinging()
                    }
                    TelephonyManager.CALL_STATE_IDLE -> {
                        Timber.d("callState, idle state진입")
                        // Consumes the flag set by the outgoing branch: that idle reading only
                        // resets it, and later idle readings run onCallIdle.
                        if (fraudSearchRepository.loadForFirstIdleState() == false) {
                            Timber.d("idleState 2")
                            onCallIdle()
                        } else {
                            Timber.d("idleState 3")
                            fraudSearchRepository.saveForFirstIdleState(false)
                            Timber.d("saveForFirstIdleState false 로 바꿈")
                        }
                        closeCallScreen(4)
                    }
                }
                // Runs after each handled phone-state or outgoing broadcast, unless an exception
                // skipped it.
                clearCache()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun onRinging() {
        val searchRepository = fraudSearchRepository
        try {
            Timber.d("ringing 진입, loadRingState = "+searchRepository.loadRingState())
            // The stored ring state lets only the first ringing reading of a call save the number
            // and start screens; repeats return here.
            if (searchRepository.loadRingState() != "") {
                Timber.d("not empty ringState, no ringing")
                return
            }
            searchRepository.saveRingState("ring")

            // For phone-state broadcasts a null number already returned in onReceive, so this
            // mostly catches an empty number, which is stored as PrivateNumber.
            if (incomingNumber == null || incomingNumber == "" )
            {   //전화번호를 숨길 경우
                incomingNumber = "PrivateNumber"
                searchRepository.saveIncomeNum("PrivateNumber")
            }
            else
            {
                searchRepository.saveIncomeNum(incomingNumber)
            }
            Timber.d("ringing incoming number : $incomingNumber")


            // After the replacement above the number cannot be null or empty, so in effect this
            // skips hidden numbers, compared ignoring case.
            if (incomingNumber != null && incomingNumber != "" && incomingNumber?.lowercase() != "privatenumber") {
                startSafeCallScreen()
                tryFraudAutoSearch()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun startSafeCallScreen() {
        val searchRepository = fraudSearchRepository
        val callerInfo = searchRepository.loadSafeCallIncomingInfo()
        Timber.d("safe call caller Info : $callerInfo")
        if (callerInfo != "") {
            // Stored caller info is a JSON string with a number key; a missing key makes getString
            // throw, which onRinging catches and logs.
            val callerNumber = JSONObject(callerInfo).getString("number")
            Timber.d("callerNumber : $callerNumber , searchRepository.loadIncomeNum() : ${searchRepository.loadIncomeNum()}")
            if (!callerNumber.isNullOrEmpty()) {
                // 하이픈을 제거한 번호끼리 비교
                val callerDigits = TextHelper.formatPhoneNumber(callerNumber)?.replace("-", "")?.trim()
                val incomeDigits = TextHelper.formatPhoneNumber(searchRepository.loadIncomeNum())?.replace("-", "")?.trim()
                // Numbers that differ only in hyphens compare equal; if formatting yields null for
                // both, the two nulls are equal and the service still starts.
                if (callerDigits == incomeDigits) {
                    Timber.d("serviceSafeCallScreen 시작")
                    // From API 26 the service is started as a foreground service; below that a
                    // plain start is used.
                    if (Build.VERSION.SDK_INT < 26)
                        mContext.startService(safeCallIntent)
                    else
                        mContext.startForegroundService(safeCallIntent)
                }
            }
        }
    }

    private fun tryFraudAutoSearch() {
        val searchRepository = fraudSearchRepository
        // 사기의심번호 대응

        if (!DeviceUtils.isNetworkConnected()) {
            Timber.d("네트워크 조건에 걸려 fraud auto search 하지 않음.")
            return
        }

        // Network is checked first, then this login check, then the mode; the first failing check
        // ends the attempt.
        if (!tokenRepository.isLoggedIn() && !DeviceUtils.isNotPlayStore()) {
            Timber.d("로그인, 네트워크 조건에 걸려 fraud auto search 하지 않음.")
            return
        }

        // With fraud search mode off, only official numbers start a search and the sleep time is
        // not consulted; with the mode on, official and other numbers alike go through the
        // sleep-time check below.
        if (!settingsRepository.loadFraudSearchMode() && searchRepository.isOfficialNum(incomingNumber)) {
            Timber.d("헬프센터 전화 안내 call screen 시작")
            startFraudAutoSearch()
            return
        }

        if (settingsRepository.loadFraudSearchMode() && DeviceUtils.isSleepTimeOver(settingsRepository.loadAutoSearchSleepTime())) {
            Timber.d("fraud auto search 시작, 일반 전화임")
            startFraudAutoSearch()
        } else {
            Timber.d("조건에 맞지 않아 fraud auto search 하지 않음.")
        }
    }

    private fun startFraudAutoSearch() {
        // Three ways by API level: a plain service below 26, a foreground service from 26 up to
        // 30, and from 31 an expedited one-time work request carrying the number as input data.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val fraudAutoSearchIntent = Intent(mContext, FraudAutoSearchService::class.java)
            fraudAutoSearchIntent.putExtra("searchNumber", incomingNumber)
            mContext.startService(fraudAutoSearchIntent)
        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S){
            val serviceIntent = Intent(mContext, FraudAutoSearchService::class.java)
            serviceIntent.putExtra("searchNumber", incomingNumber)
            ContextCompat.startForegroundService(mContext, serviceIntent)
        }else{
            val searchWorkBuilder = OneTimeWorkRequest.Builder(FraudAutoSearchWorkManager::class.java)
            val data: Data =  Data.Builder().put("searchNumber", incomingNumber).build()
            searchWorkBuilder.setInputData(data)
            // When the expedited quota is used up, the request runs as ordinary work instead.
            searchWorkBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            // With KEEP, a request made while unfinished fraudAutoSearch work exists is dropped,
            // number included.
            WorkManager.getInstance(mContext).enqueueUniqueWork("fraudAutoSearch", ExistingWorkPolicy.KEEP, searchWorkBuilder.build())
        }
    }

    private fun onOffHookOut() {
        val searchRepository = fraudSearchRepository

        try {
            Timber.d("offHookOut method 실행")
            Timber.d("mIntent : $intent , load offHookState : ${searchRepository.loadOffHookState()}")
            // The empty off-hook check lets this path run once per call, whether reached from the
            // outgoing-call broadcast or a later off-hook reading.
            if (intent != null && searchRepository.loadOffHookState() == "") {
                searchRepository.saveOffHookState("offHookOut")
                tryFraudAutoSearch()
            }
            else
            {
                Timber.d("이미 실행함")
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun onOffHookIn() {
        val searchRepository = fraudSearchRepository
        try {
            Timber.d("offhookIn method 진입")
            Timber.d("mIntent : $intent , loadoffhookstate : ${searchRepository.loadOffHookState()}")
            if(intent != null)
            {
                // Only records that an incoming call was answered, if nothing is stored yet; no
                // search starts here, as the ringing path already handled that.
                if (searchRepository.loadOffHookState() == "") searchRepository.saveOffHookState("offHookIn")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The where argument is only logged, to tell callers apart.
     */
    private fun closeCallScreen(where : Int) {
        Timber.d("closeCallScreen $where")
        try {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                mContext.stopService(safeCallIntent)
            }else{
                mContext.stopService(safeCallIntent)
                // On API 31 and up, unique work named safeCallScreen is cancelled as well as the
                // service being stopped.
                cancelSafeCallScreenWork(where)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun closeSpamScreen(where : Int) {
        try{
            Timber.d("closeSpamCallScreen, where : $where")
            // The second argument limits delivery to receivers holding that permission.
            mContext.sendBroadcast(Intent("closeSpamScreenService"), "kr.co.allabex.allabex.permission.call_screen")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    private fun closeHelpScreen(where : Int) {
        try{
            Timber.d("closeSpamCallScreen, where : $where")
            mContext.sendBroadcast(Intent("closeHelpScreenService"), "kr.co.allabex.allabex.permission.call_screen")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }


    private fun onCallIdle() {
        val searchRepository = fraudSearchRepository
        Timber.d(" EXTRA_STATE_IDLE , phoneNum : $incomingNumber")
        try {
            Timber.d("load offHookState : ${searchRepository.loadOffHookState()} , ringState : ${searchRepository.loadRingState()}")

            // idle 이 되었는데 ring 도 offhook 도 아니면 스킵
            if (searchRepository.loadOffHookState() == "" && searchRepository.loadRingState() == "" )
            {
                return

            }

            Timber.d("통화 종료 감지")
            closeCallScreen(2)
            closeSpamScreen(2)
            closeHelpScreen(2)
            // Must run before clearCallState, since it reads the ring state, off-hook state,
            // number, name and survey type that clearCallState wipes.
            showAfterCallSurvey()
            enqueueBackgroundWork()
            clearCallState()
        } catch (e: Exception) {
            Timber.e(e)
            // If any step throws, the screens are still closed but the stored call state is not
            // reset.
            closeCallScreen(3)
            closeSpamScreen(3)
            closeHelpScreen(3)
        }
    }

    private fun showAfterCallSurvey() {
        var intent : Intent
        val searchRepository = fraudSearchRepository

        try {

            val showCallSurvey = searchRepository.loadShowCallSurvey()
            val mNum = searchRepository.loadIncomeNum()
            Timber.d("ringState : ${searchRepository.loadRingState()}, offHookState : ${searchRepository.loadOffHookState()}, showSurvey : $showCallSurvey, fraudSearchMode : ${settingsRepository.loadFraudSearchMode()}, spamSearchMode : ${settingsRepository.loadSpamSearchMode()}")
            // Both states are set by the handlers above only when a call rang and then went
            // off-hook; a missed call lacks the off-hook state and an outgoing call lacks the ring
            // state. -1 is the reset survey value.
            if (searchRepository.loadRingState() != "" && searchRepository.loadOffHookState() != "" && showCallSurvey != -1)
            {
                Timber.d("전화종료후 화면 : $showCallSurvey  $mNum")
                // Values 1, 2 and 3 pick AfterCallActivityKnow, AfterCallActivitySpam and
                // AfterCallActivityCheat; any other value returns without starting anything.
                when (showCallSurvey) {
                    1 -> {
                        intent = Intent(mContext, AfterCallActivityKnow::class.java)
                    }
                    2 -> {
                        intent = Intent(mContext, AfterCallActivitySpam::class.java)
                    }
                    3 -> {
                        intent = Intent(mContext, AfterCallActivityCheat::class.java)
                    }
                    else -> {
                        return
                    }
                }
                intent.putExtra("mNum", mNum)
                intent.putExtra("survey", showCallSurvey)
                intent.putExtra("name", searchRepository.loadCallName())
                // NEW_TASK is needed because a receiver's context is not an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
    }

    /**
     * Resets each stored call field to the empty string or -1, the values the handlers read as no
     * call in progress.
     */
    private fun clearCallState() {
        val searchRepository = fraudSearchRepository
        searchRepository.saveIncomeNum("")
        searchRepository.saveCallName("")
        searchRepository.saveOffHookState("")
        searchRepository.saveRingState("")
        searchRepository.saveShowCallSurvey(-1)
        searchRepository.saveScreenType(-1)
        searchRepository.saveScreenMsg("")

        // The UID is read before being reset below; any value other than -1 is handed to
        // SafeCallEndService.
        val uid = searchRepository.loadSafeCallUID()
        Timber.d("load safe call uid : $uid")
        if (uid != -1) {
            val endIntent = Intent(mContext, SafeCallEndService::class.java)
            endIntent.putExtra("uid", uid)
            if (Build.VERSION.SDK_INT < 26)
                mContext.startService(endIntent)
            else
                ContextCompat.startForegroundService(mContext, endIntent)
        }
        searchRepository.saveSafeCallNumber("")
        searchRepository.saveSafeCallUID(-1)
    }

    private fun enqueueBackgroundWork() {
        val userRepository = userRepository

        // Without a stored unique UID nothing is scheduled.
        if (userRepository.loadUniqPUid().isEmpty())
        {
            Timber.d("p uid empty, worker not working")
            return
        }
        val netBuilder: OneTimeWorkRequest.Builder = OneTimeWorkRequest.Builder(NetWorkManager::class.java)
        // REPLACE cancels any pending Net work, so each call end schedules a fresh run.
        WorkManager.getInstance(mContext).enqueueUniqueWork("Net", ExistingWorkPolicy.REPLACE, netBuilder.build())

        // The remaining work needs the user's agreement.
        if(!userRepository.getIsUserAgreed())
        {
            Timber.d("user not agreed, worker not working")
            return
        }else{
            val clBuilder: OneTimeWorkRequest.Builder = OneTimeWorkRequest.Builder(CLWorkManager::class.java)
            // KEEP leaves an unfinished CL request in place instead of adding another.
            WorkManager.getInstance(mContext).enqueueUniqueWork("CL", ExistingWorkPolicy.KEEP, clBuilder.build())

            // The hourly periodic CT work uses KEEP, so later calls do not reset an existing
            // schedule; it is enqueued through the application context from App rather than
            // mContext.
            val ctBuilder: PeriodicWorkRequest.Builder = PeriodicWorkRequest.Builder(CTWorkManager::class.java, 1, TimeUnit.HOURS)
            WorkManager.getInstance(App.instance.appContext).enqueueUniquePeriodicWork("CT", ExistingPeriodicWorkPolicy.KEEP, ctBuilder.build())
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun cancelSafeCallScreenWork(where: Int) {
        Timber.d("stopSafeCallScreenWorkManager, where : $where")

        WorkManager.getInstance(mContext).cancelUniqueWork("safeCallScreen")
    }

    // 내부 캐시 디렉토리를 통째로 삭제
    private fun clearCache(){
        // deleteRecursively returns false if anything could not be removed; that result is
        // ignored, so a failed deletion passes without notice.
        mContext.cacheDir.deleteRecursively()
    }

}
