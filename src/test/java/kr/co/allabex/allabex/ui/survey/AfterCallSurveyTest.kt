/*
 * Opens the three after-call screens the way CallReceiver would start them, then checks the
 * backend rows each answer leaves behind. signIn stores a member key and a device id before every
 * test. call builds the launch intent with the number, survey kind and empty name these screens
 * read. The loan test goes on to ring the same number through CallReceiver and looks for a
 * window-manager view that shows the report count. The last test passes a null number and checks
 * the screen finishes without writing any survey row.
 */
package kr.co.allabex.allabex.ui.survey

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.WindowManager
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.receiver.CallReceiver
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.registration.FraudRegActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The after-call screens CallReceiver opens send the answer (FraudSearchFeedback) or search the number. */
@RunWith(RobolectricTestRunner::class)
class AfterCallSurveyTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // Runs before each test, so both the encrypted member key and uniqPUid are in place before
        // any screen is built.
        val prefs = GlobalContext.get().get<PreferenceManager2>()
        prefs.writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        prefs.writeString("uniqPUid", "device-1")
    }

    /** As CallReceiver starts them after a call ends. */
    private fun call(screen: Class<*>, survey: Int, number: String? = "01098765432") =
        Intent(app, screen).putExtra("mNum", number).putExtra("survey", survey).putExtra("name", "").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    @Test
    fun loanAnswerIsReportedAndTheNextCallWarns() {
        val activity = Robolectric.buildActivity(AfterCallActivityKnow::class.java, call(AfterCallActivityKnow::class.java, 1)).setup().get()
        // The screen shows the 11 digits hyphenated 3-4-4: 01098765432 becomes 010-9876-5432.
        assertEquals("010-9876-5432", activity.binding.numberText.text.toString())
        activity.binding.optionText8.performClick() // 대출 권유
        waitUntil { activity.isFinishing }
        // single() throws unless exactly one survey row exists, and its value field must be the
        // string 1.
        assertEquals("1", Backend.rows("survey").single().get("value").asString)

        // The spam search setting and the ringing call state are both set before onReceive, so the
        // receiver sees them on this one broadcast.
        GlobalContext.get().get<SettingsRepository>().saveSpamSearchMode(true)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_RINGING)
        CallReceiver().onReceive(app, Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("incoming_number", "01098765432"))
        // The window-manager shadow lists views added straight to the window manager, which is
        // where the call-time notice is looked for.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        waitUntil { windows.views.any { "스팸 신고: 1건이 접수된 번호입니다." in texts(it) } }
    }

    @Test
    fun spamAnswerBecomesASpamReport() {
        val activity = Robolectric.buildActivity(AfterCallActivitySpam::class.java, call(AfterCallActivitySpam::class.java, 2)).setup().get()
        activity.binding.optionText2.performClick()
        waitUntil { activity.isFinishing }
        // The spam answer must leave exactly one spam row, holding the raw number without hyphens.
        assertEquals("01098765432", Backend.rows("spam").single().get("phone").asString)
    }

    @Test
    fun fraudCallerScreenSearchesOrReportsTheNumber() {
        val activity = Robolectric.buildActivity(AfterCallActivityCheat::class.java, call(AfterCallActivityCheat::class.java, 3)).setup().get()
        // On this screen the formatted number sits in actionText, not numberText.
        assertEquals("010-9876-5432", activity.binding.actionText.text.toString())
        val shadowApp = shadowOf(app)
        // Drops starts recorded while building the screen, so the next one read is caused by the
        // click.
        shadowApp.clearNextStartedActivities()
        activity.binding.subtitleText.performClick()
        var result: Intent? = null
        // nextStartedActivity consumes what it returns, so also keeps the intent from the poll
        // that first sees it.
        waitUntil { shadowApp.nextStartedActivity?.also { result = it } != null }
        assertEquals(SearchResultNoneActivity::class.java.name, result!!.component!!.className)
        // The search also logs a search_log row whose keyword is the raw number.
        assertTrue(Backend.rows("search_log").any { it.get("keyword").asString == "01098765432" })

        activity.binding.titleText.performClick()
        // Read without waiting: the report start is expected right away on the click, and the
        // screen finishes along with it.
        val report = shadowApp.nextStartedActivity
        assertEquals(FraudRegActivity::class.java.name, report.component!!.className)
        assertEquals("01098765432", report.getStringExtra("mNum"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun surveyWithoutANumberClosesAtOnce() {
        val activity = Robolectric.buildActivity(AfterCallActivityKnow::class.java, call(AfterCallActivityKnow::class.java, 1, null)).setup().get()
        assertTrue(activity.isFinishing)
        assertTrue(Backend.rows("survey").isEmpty())
    }
}
