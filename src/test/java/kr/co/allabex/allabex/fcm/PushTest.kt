/*
 * Feeds FCMService data messages and checks the notifications recorded by Robolectric's
 * NotificationManager shadow, and the token sent to the fake backend. signIn stores the demo
 * member key, which the signed-out test shows a push needs before anything is posted. push builds
 * a fresh service for each message.
 */
package kr.co.allabex.allabex.fcm

import android.app.NotificationManager
import backend.Backend
import backend.MemberApi
import com.google.firebase.messaging.RemoteMessage
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each kind of push builds a notification; a refreshed token goes to MemberToken. */
@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {

    /**
     * Getters, so each read sees the current application and every notification posted so far.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun signIn() =
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)

    /**
     * The pairs become the message's data map, where a later pair with the same key wins.
     */
    private fun push(vararg kv: Pair<String, String>) =
        Robolectric.setupService(FCMService::class.java).onMessageReceived(RemoteMessage.Builder("server").setData(mapOf(*kv)).build())

    @Test
    fun eachKindOfPushBuildsItsNotification() {
        signIn()
        // One data map per push type, each carrying extra fields beside its type.
        val kinds = listOf(
            mapOf("type" to "article", "uid" to "3", "bid" to "free"),
            mapOf("type" to "grade", "keyword" to "01012345678"),
            mapOf("type" to "webview_link", "app_title" to "안내", "app_link" to "https://example.com"),
            mapOf("type" to "normal"),
            mapOf("type" to "chat", "roomId" to "7")
        )
        // Each push gets a numbered title and content, e.g. the third is titled 제목2.
        kinds.forEachIndexed { i, extra ->
            push(*(extra + mapOf("title" to "제목$i", "content" to "내용$i")).toList().toTypedArray())
            // Each push replaces the one before it, so the kind's own title must be showing.
            waitUntil { notifications.any { it.extras.getCharSequence("android.title").toString() == "제목$i" } }
        }
    }

    @Test
    fun signedOutMemberGetsNoPush() {
        push("type" to "article", "title" to "제목", "content" to "내용")
        // Runs queued main-thread work, so a notification posted late would still be counted.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, notifications.size)
    }

    @Test
    fun refreshedTokenIsSentToTheServer() {
        signIn()
        Robolectric.setupService(FCMService::class.java).onNewToken("token-42")
        // The demo member's record is looked up by email, and the wait ends once its push_token
        // holds the new token.
        waitUntil { Backend.member("test@example.com")!!.get("push_token")?.asString == "token-42" }
    }

    @Test
    fun aPushsHtmlContentShowsItsWordsApart() {
        signIn()
        // The content's tags and &nbsp; entities must come out as plain words with ordinary
        // spaces.
        push("type" to "normal", "title" to "점검 안내", "content" to "<p>내일&nbsp;새벽&nbsp;점검</p>")
        // trim drops whitespace the conversion leaves at either end.
        waitUntil { notifications.any { it.extras.getCharSequence("android.bigText")?.toString()?.trim() == "내일 새벽 점검" } }
    }
}
