/*
 * Receives Firebase Cloud Messaging callbacks and turns data payloads into app actions.
 * onMessageReceived reads the "type" key and, unless the type is fraud_search, drops the message
 * when the user is not logged in. Otherwise it shows a chat notification, broadcasts or notifies
 * about new papers, opens the search or message-detail screen, stores incoming safe-call info, or
 * falls through to sendNormalNotification. sendNormalNotification builds a JSONObject with title,
 * content, vibrate and type plus type-specific keys and hands it to NotificationHelper, retrying
 * with a plain "normal" payload on JSONException. onNewToken sends a refreshed token to the server
 * through UserRepository.
 */
package kr.co.allabex.allabex.fcm

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velviria.common.SharedValues

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.api.model.PushTokenRequest
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.message.detail.MsgDetailActivity
import kr.co.allabex.allabex.ui.search.push.SearchFromPushActivity
import kr.co.allabex.allabex.utils.NotificationHelper

import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.get

import timber.log.Timber

/**
 * FCM
 */
class FCMService : FirebaseMessagingService() {
    /**
     * Koin resolves these repositories when the service instance is constructed, so their
     * definitions must already be registered when Firebase creates the service.
     */
    private val tokenRepository: TokenRepository = get()
    private val userRepository: UserRepository = get()
    private val fraudSearchRepository: FraudSearchRepository = get()

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: " + remoteMessage.from)
        // 메시지 수신
        if (remoteMessage.data.isNotEmpty()) {
            Timber.d("Message data payload: " + remoteMessage.data)
            val data = remoteMessage.data
            if (data.isNotEmpty()) {
                try {
                    // type is null when the payload has no "type" key; a null type skips every
                    // branch below and reaches the kotlin.run fallback.
                    val type = if(data.containsKey("type")) {
                        data["type"]
                    } else null
                    // 피해사례 검색은 로그인 없이도 수신 가능하다.
                    if (type != "fraud_search" && !tokenRepository.isLoggedIn()) { // 로그인 안한 사용자는 푸시를 수신하지 않는다.
                        // Reached for every type other than fraud_search, a null type included,
                        // when the user is not logged in; the message is only logged.
                        Timber.d("로그인 안 한 사용자는 메시지를 보이지 않는다.")
                    } else {
                        // Inside apply, this is the type string, which is why the broadcast below
                        // must name this@FCMService to get a Context.
                        type?.apply {

                            if (this == "chat") {
                                // 앱이 켜진상태에서도 채팅 푸시는 알림을 보여준다.
                                data["type"]?.let { type ->
                                    val roomId = data["roomId"]
                                    // toLong throws NumberFormatException for a non-numeric
                                    // roomId, which the outer catch logs, and the chat
                                    // notification is then not shown; a missing roomId gives 0.
                                    val roomIdInt = roomId?.toLong() ?: 0
                                    // The type passed here is the inner let parameter, always
                                    // "chat" in this branch, together with the raw title and
                                    // content.
                                    NotificationHelper.showNotification(type, data["title"], data["content"])
                                }
                            } else if (this == "paper") { // 새 쪽지가 도착했습니다.
                                // When App.initialized is true, only the local broadcast is sent
                                // and no notification is shown.
                                if (App.initialized) { // 앱이 실행상태에 있으면, Broadcast로 바로 전달하고, 화면에 정보를 표시할 수 있게한다.
                                    // Receivers registered for the "getMsg" action get an Intent
                                    // whose "done" extra is true.
                                    val paperIntent = Intent("getMsg")
                                    paperIntent.putExtra("done", true)
                                    LocalBroadcastManager.getInstance(this@FCMService)
                                        .sendBroadcast(paperIntent)
                                } else { // 일반 알림으로 표시한다.
                                    // This path also adds the target member fields and increments
                                    // the unread chat count inside sendNormalNotification.
                                    sendNormalNotification(data["type"], data)
                                }
                            } else if (this == "fraud_search") { // 사기사례 검색 이벤트
                                Timber.d("피해사례 검색임")

                                try {
                                    // The keyword, enc and encrypt_search values are forwarded as
                                    // received, and may be null; NEW_TASK is needed because the
                                    // activity is started from a service.
                                    val intent = Intent(App.getInstance().appContext, SearchFromPushActivity::class.java)
                                    intent.putExtra("keyword", data["keyword"])
                                    intent.putExtra("enc", data["enc"])
                                    intent.putExtra("encrypt_search", data["encrypt_search"])
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    Timber.e(e)
                                }
                            } else if (this == "paper_room") { // 쪽지 상세 화면을 연다.

                                // -1 is the user id sent when target_memberuid is missing, equals
                                // -1, or is not an integer.
                                var userId = -1
                                try {
                                    // The value is parsed once to compare it with -1 and again to
                                    // store it; a NumberFormatException from either parse is
                                    // logged and leaves userId at -1.
                                    if (data.containsKey("target_memberuid") && data["target_memberuid"]?.let { Integer.parseInt(it) } != -1) {
                                        data["target_memberuid"]?.let { userId = Integer.parseInt(it) }
                                    }
                                } catch (e: JSONException) {
                                    Timber.e(e)
                                } catch (e: NumberFormatException) {
                                    Timber.e(e)
                                }

                                try {
                                    val intent = Intent(App.getInstance().appContext, MsgDetailActivity::class.java)
                                    // CLEAR_TOP removes activities stacked above an existing
                                    // MsgDetailActivity; NEW_TASK is required when starting from
                                    // the service.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.putExtra("target_mbruid", userId)
                                    intent.putExtra("nic", data["target_nic"])
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    Timber.e(e)
                                }
                            } else if (this == "fraud_contact_call") { // 안심번호 수신
                                // No notification is shown for this type; title, content and
                                // requester_number are saved as one JSON string through
                                // FraudSearchRepository.
                                val notiInfo = JSONObject()
                                notiInfo.put("title", data["title"])
                                notiInfo.put("content", data["content"])
                                notiInfo.put("number", data["requester_number"])
                                Timber.d("안심번호 수신할 전화 정보 저장 : $notiInfo")
                                fraudSearchRepository.saveSafeCallIncomingInfo(notiInfo.toString())
                                // The request's uid, which SafeCallEndService reports when the call ends.
                                fraudSearchRepository.saveSafeCallUID(data["uid"]?.toIntOrNull())
                            } else {
                                // Any other named type, for example article, grade or
                                // webview_link, goes to the generic notification path.
                                sendNormalNotification(data["type"], data)
                            }
                        } ?: kotlin.run {
                            // A null type is passed on as null, so no type-specific keys are added
                            // in sendNormalNotification.
                            sendNormalNotification(data["type"], data)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the branches above, such as the roomId parse, is logged
                    // so the callback returns normally.
                    Timber.e(e)
                }
            }
        }
        // Check if message contains a notification payload.
        remoteMessage.notification?.apply {
            Timber.d("Message Notification Body: " + body)
        }
    }

    /**
     * 일반 타입 알림표시
     */
    private fun sendNormalNotification(type: String?, data: MutableMap<String, String>) {
        try {
            // Payloads without both title and content are dropped with no notification, and for
            // paper messages the unread count is then not increased.
            if (!data.containsKey("title") || !data.containsKey("content")) return
            val notiInfo = JSONObject()
            notiInfo.put("title", data["title"])
            notiInfo.put("content", data["content"])
            // parseBoolean is true only for "true" in any letter case; a missing or other value
            // gives false.
            notiInfo.put("vibrate", java.lang.Boolean.parseBoolean(data["vibrate"]))
            notiInfo.put("type", type)

            // Types not listed here, including paper and null, add no keys in this block.
            when(type) {
                "article" -> {
                    notiInfo.put("uid", data["uid"])
                    notiInfo.put("bid", data["bid"])
                }
                "grade" -> {
                    notiInfo.put("keyword", data["keyword"])
                }
                "webview_link" -> {
                    notiInfo.put("app_title", data["app_title"])
                    notiInfo.put("app_link", data["app_link"])
                }
            }

            // 쪽지 알림이 들어왔다고 표시를 해 놓는다.
            if(type == "paper") {
                notiInfo.put("targetMbrUid", data["target_memberuid"])
                notiInfo.put("targetNic", data["target_nic"])

                // The unread count is increased in a new coroutine on the main dispatcher, and the
                // notification is shown without waiting for it.
                CoroutineScope(Dispatchers.Main).launch {
                    userRepository.increaseUnreadChatCount()
                }
            }

            // The assembled payload goes to NotificationHelper with the application context rather
            // than the service.
            NotificationHelper.showPushNotification(App.getInstance().appContext, notiInfo)
        } catch (e: JSONException) {
            Timber.e(e)

            // fallback
            try {
                // Fallback payload keeps only title, content and vibrate, with type forced to
                // "normal", so the type-specific keys are lost.
                val notiInfo = JSONObject()
                notiInfo.put("title", data["title"])
                notiInfo.put("content", data["content"])
                notiInfo.put("vibrate", java.lang.Boolean.parseBoolean(data["vibrate"]))
                notiInfo.put("type", "normal")
                NotificationHelper.showPushNotification(App.getInstance().appContext, notiInfo)
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    /**
     * Called when the FCM token is refreshed; sends the new token to the server.
     */
    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: $token")
        val request = PushTokenRequest(token)
        // The returned Rx stream is subscribed at once; success goes to the shared SharedValues
        // logger and errors go to FCMErrorConsumer, which logs them.
        userRepository.fetchFCMToken(request).subscribe(SharedValues.fcmTokenResultLogger, FCMErrorConsumer(this))
    }
}
