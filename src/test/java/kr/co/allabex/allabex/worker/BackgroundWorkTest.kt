/*
 * Simulates a call's ring and hang-up through CallReceiver, and a notification tap through
 * NotificationReceiver. It then checks the upload rows and activity starts that the queued work
 * produces. signIn stores a member key and a numeric device id before each test. CallLogProvider
 * answers call-log queries with one row, so the call-log upload has data wherever it is
 * registered. Agreement gates what is sent: with IsUserAgreed true the network log, call log and
 * contacts are uploaded, and without it only the network log is, with no CL or CT unique work. A
 * CTSyncedDate of today makes the hourly contacts work run without sending.
 */
package kr.co.allabex.allabex.worker

import android.Manifest
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CallLog
import android.telephony.TelephonyManager
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.receiver.CallReceiver
import kr.co.allabex.allabex.receiver.NotificationReceiver
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The work a call's end or a notification tap enqueues reaches the server. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The phone's call log, with one answered call. */
    class CallLogProvider : ContentProvider() {
        override fun onCreate() = true
        // MatrixCursor takes the caller's projection as its columns, so the five values fill them
        // by position and match only a projection asking in this order.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(p).apply { addRow(arrayOf("01012345678", "김철수", CallLog.Calls.INCOMING_TYPE, 42, System.currentTimeMillis())) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun signIn() {
        val prefs = GlobalContext.get().get<PreferenceManager2>()
        prefs.writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        prefs.writeString("uniqPUid", "1001")
    }

    /** A call rings and ends, as the phone-state broadcasts tell it. */
    private fun ringAndHangUp() {
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        val call = Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("incoming_number", "01012345678")
        // setCallState comes before each onReceive so the telephony state matches that broadcast:
        // ringing first, then idle for the same number.
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING)
        CallReceiver().onReceive(app, call)
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        CallReceiver().onReceive(app, call)
    }

    @Test
    fun endedCallUploadsNetworkLogCallLogAndContacts() {
        GlobalContext.get().get<PreferenceManager2>().writeBoolean("IsUserAgreed", true)
        Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY)
        ringAndHangUp()
        // All three upload tables must gain rows; no order among the uploads is assumed.
        waitUntil { listOf("upload_nl", "upload_cl", "upload_ct").all { Backend.rows(it).isNotEmpty() } }
    }

    @Test
    fun endedCallWithoutAgreementUploadsOnlyTheNetworkLog() {
        ringAndHangUp()
        waitUntil { Backend.rows("upload_nl").isNotEmpty() }
        val workManager = WorkManager.getInstance(app)
        // Sums the unique-work entries named CL and CT; zero means neither was ever enqueued.
        assertEquals(0, listOf("CL", "CT").sumOf { workManager.getWorkInfosForUniqueWork(it).get().size })
    }

    @Test
    fun contactsAlreadySyncedTodayAreNotSentAgain() {
        val prefs = GlobalContext.get().get<PreferenceManager2>()
        prefs.writeBoolean("IsUserAgreed", true)
        // writeLong takes the value first and the key second.
        prefs.writeLong(System.currentTimeMillis(), "CTSyncedDate")
        Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY)
        ringAndHangUp()
        // The hourly "CT" work has run once when its next run is about an hour away.
        val soon = System.currentTimeMillis() + 30 * 60_000
        waitUntil { WorkManager.getInstance(app).getWorkInfosForUniqueWork("CT").get().singleOrNull()?.nextScheduleTimeMillis?.let { it > soon } == true }
        // The work ran yet uploaded nothing, because the stored sync date is today.
        assertEquals(0, Backend.rows("upload_ct").size)
        // That next run waits in the phone's JobScheduler, which takes a job only for a declared
        // service that requires BIND_JOB_SERVICE.
        val service = app.packageManager.getServiceInfo(ComponentName(app, SystemJobService::class.java), 0)
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, service.permission)
    }

    @Test
    fun notificationTapLooksUpTheBoardAndOpensTheArticle() {
        // Any existing article will do; the receiver gets only its uid and must look its board up.
        val article = Backend.rows("article").first()
        NotificationReceiver().onReceive(app, Intent().putExtra("uid", article.get("uid").asInt))
        var started: Intent? = null
        // The assignment runs on every poll, and the wait stops at the first non-null start.
        waitUntil { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(ArticleDetailActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun notificationForADeletedArticleShowsTheServerMessage() {
        // 99999 matches no article row, so the lookup yields the server's message, shown as a
        // toast.
        NotificationReceiver().onReceive(app, Intent().putExtra("uid", 99999))
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("삭제되었거나 없는 글입니다.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
