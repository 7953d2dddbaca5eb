/*
 * Tests the fraud case detail screens against the in-process Backend. It covers what a case shows
 * and counts, a comment written after recreation, the safe-call request and its refusal, sharing,
 * and deleting or releasing an own case through the scripted steps. It also covers the error
 * layers shown when the server is out of reach. reportCase files a case from field pairs and
 * returns its uid, which openDetail passes on. The release tests share the script field:
 * releaseWithFirstReason sets it, and step waits on its nav controller and returns the view now
 * shown, so step must not run first.
 */
package kr.co.allabex.allabex.ui.search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudUrlDetailActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptFragment0
import kr.co.allabex.allabex.ui.search.grade.GradeListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Fraud case detail, share, safe-call request, re-release, URL case detail and the grade list when loading fails. */
@RunWith(RobolectricTestRunner::class)
class FraudDetailTest : SearchTestBase() {

    /**
     * Always opens under bbsid "cheat", whichever board the case was filed on.
     */
    private fun openDetail(uid: Int) = Robolectric.buildActivity(FraudDetailActivity::class.java,
        Intent(app, FraudDetailActivity::class.java).putExtra("uid", uid).putExtra("bbsid", "cheat")).setup().get()

    /**
     * The decor view of the latest dialog, so texts and buttons are read from whatever sheet
     * opened last.
     */
    private fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun detailShowsTheReportedCase() {
        logIn()
        val uid = reportCase("cellphone" to "01077778888", "cheat_item" to "중고 노트북", "cheat_phone" to "01077778888")
        val activity = openDetail(uid)
        waitUntil { texts(activity.window.decorView, shownOnly = true).contains("중고 노트북") }
        // Opening the detail once must count one hit on the article.
        assertEquals(1, Backend.rows("article").last().get("hit").asInt)
    }

    @Test
    fun commentIsWrittenAfterTheDetailIsMadeAnew() {
        logIn()
        val uid = reportCase("cellphone" to "01077778888", "cheat_item" to "중고 노트북")
        val controller = Robolectric.buildActivity(FraudDetailActivity::class.java,
            Intent(app, FraudDetailActivity::class.java).putExtra("uid", uid).putExtra("bbsid", "cheat")).setup()
        waitUntil { controller.get().viewModel.fraudDetail.value != null }
        // The phone turns: the screen is made anew, and the comment list shown is the one the system restored.
        val activity = controller.recreate().get()
        waitUntil { activity.viewModel.fraudDetail.value != null }
        // The remade screen's first comment load answers before the comment is sent.
        awaitAnswers()
        activity.binding.searchInput.setText("돌려서 쓴 댓글")
        activity.binding.statusIcon.performClick()
        waitUntil { texts(activity.findViewById(R.id.fragment_comment), shownOnly = true).contains("돌려서 쓴 댓글") }
        // An emptied input shows the comment was accepted and the field cleared.
        assertEquals("", activity.binding.searchInput.text.toString())
    }

    @Test
    fun writtenCommentShowsTheServersMessage() {
        logIn()
        val activity = openDetail(reportCase("cellphone" to "01077778888", "cheat_item" to "중고 노트북"))
        waitUntil { activity.viewModel.fraudDetail.value != null }
        activity.binding.searchInput.setText("좋은 정보 감사합니다")
        activity.binding.statusIcon.performClick()
        waitUntil { texts(activity.findViewById(R.id.fragment_comment), shownOnly = true).contains("좋은 정보 감사합니다") }
        // Waits for pending answers so the toast from the write's response has been shown.
        awaitAnswers()
        // showedToast checks every toast shown, not only the latest.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("등록되었습니다."))
    }

    @Test
    fun missingCaseClosesTheDetail() {
        logIn()
        // A uid with no case behind it: the detail must close itself.
        val activity = openDetail(9999)
        waitUntil { activity.isFinishing }
    }

    @Test
    fun safeCallRequestHandsOutAMaskedNumber() {
        logIn()
        val uid = reportCase("cellphone" to "01077778888", "cheat_item" to "중고 노트북")
        val activity = openDetail(uid)
        waitUntil { activity.viewModel.fraudDetail.value != null }
        // Tapping rootLayout starts the safe-call request.
        activity.binding.rootLayout.performClick()
        // Unpaid: the point sheet asks first, its right button sends the request.
        dialogView().findViewById<View>(R.id.btn_right).performClick()
        // One contact row per request, tied to the article by article_uid and holding the temp
        // number shown next.
        waitUntil { Backend.rows("contact").size == 1 }
        val masked = Backend.rows("contact")[0].get("temp_number").asString
        assertEquals(uid, Backend.rows("contact")[0].get("article_uid").asInt)
        // The header must then show the temp number exactly as stored.
        waitUntil { activity.binding.headerTextView.text.toString() == masked }
    }

    @Test
    fun registrantWhoTakesNoSafeCallsIsNotCalled() {
        logIn()
        val uid = reportCase("cellphone" to "01077778888", "cheat_item" to "중고 노트북")
        // The member row is edited before the detail opens, so the refusal is known when the case
        // loads.
        Backend.member("test@example.com")!!.addProperty("allow_fraud_call", false)
        val activity = openDetail(uid)
        waitUntil { activity.viewModel.fraudDetail.value != null }
        activity.binding.rootLayout.performClick()
        assertTrue(texts(dialogView(), shownOnly = true).contains(app.getString(R.string.user_denied_safe_call)))
        // The refusal message shows, and no contact row is written.
        assertTrue(Backend.rows("contact").isEmpty())
    }

    @Test
    fun othersCaseIsSharedAsALink() {
        logIn()
        val uid = reportCase("cellphone" to "01077778888", "cheat_item" to "중고 노트북")
        // Setting a member uid of -5 makes the viewer differ from the registrant, so the case
        // reads as someone else's.
        koin<UserRepository>().setMemberUid(-5)
        val activity = openDetail(uid)
        waitUntil { activity.viewModel.fraudDetail.value != null }
        shadowOf(activity).clickMenuItem(756)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must end with the case's uid; the text itself is the failure message.
        assertTrue(text, text.endsWith("uid=$uid"))
    }

    @Test
    fun ownNomannersCaseIsDeletedFromItsSheet() {
        logIn()
        // Filed on the nomanners board, the kind of case this test deletes from its sheet.
        val uid = reportCase("cellphone" to "01077778888", "bbsid" to "nomanners", "cheat_item" to "비매너 거래")
        val detail = openDetail(uid)
        waitUntil { detail.viewModel.fraudDetail.value != null }
        shadowOf(detail).clickMenuItem(R.id.menu_delete)
        // The sheet's title and what deleting does, above 취소 / 삭제하기; 삭제하기 asks once more, and 확인 deletes the case.
        assertEquals(listOf("피해사례 삭제", "내가 등록한 사례를 삭제합니다. 삭제한 사례는 다른 회원도 더 이상 볼 수 없습니다.", "취소", "삭제하기"),
            texts(dialogView(), shownOnly = true))
        // First press is 삭제하기; idling lets the confirmation open, whose btn_right (확인) is pressed
        // next.
        dialogView().findViewById<View>(R.id.btn_right).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        dialogView().findViewById<View>(R.id.btn_right).performClick()
        waitUntil { detail.isFinishing }
        // Deleting hides the row, setting hidden to 1, rather than removing it.
        assertEquals(1, Backend.rows("article").last().get("hidden").asInt)
    }

    /**
     * Kept between helpers because step waits on this activity's nav controller.
     */
    private lateinit var script: ReleaseScriptActivity

    /**
     * Waits until the nav controller is at destination id, then returns the view of the fragment
     * the nav host shows.
     */
    private fun step(id: Int): View {
        waitUntil { script.navController.currentDestination?.id == id }
        return script.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /** From the detail's menu to the script's reason step, with the first reason picked. */
    private fun releaseWithFirstReason(): View {
        logIn()
        val uid = reportCase("cellphone" to "01077778888", "bbsid" to "nomanners", "cheat_item" to "비매너 거래")
        val detail = openDetail(uid)
        waitUntil { detail.viewModel.fraudDetail.value != null }
        shadowOf(detail).clickMenuItem(R.id.menu_unhide)
        var next: Intent? = null
        // The Intent is started some time after the menu tap, so this polls and keeps the first
        // non-null one.
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(ReleaseScriptActivity::class.java.name, next!!.component!!.className)

        script = Robolectric.buildActivity(ReleaseScriptActivity::class.java, next).setup().get()
        (script.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .primaryNavigationFragment as ReleaseScriptFragment0).binding.container.performClick()
        val first = step(R.id.script_1)
        // The reason picker is a dialog whose recycler_view must be showing before a reason can be
        // picked.
        waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.recycler_view) != null }
        val reasons = dialogView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { reasons.childCount > 0 }
        // Picks the first reason through its layout_body; the release test expects its uid to be
        // 1.
        reasons.getChildAt(0).findViewById<View>(R.id.layout_body).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return first
    }

    @Test
    fun ownCaseIsReleasedThroughTheScript() {
        val first = releaseWithFirstReason()
        first.findViewById<TextView>(R.id.edit_detail).text = "거래가 정상적으로 끝났습니다."
        first.findViewById<View>(R.id.btn_next).performClick()
        val second = step(R.id.script_2)
        second.findViewById<TextView>(R.id.edit_detail).text = "본인은 위 사례의 해제를 요청합니다."
        second.findViewById<View>(R.id.btn_next).performClick()
        step(R.id.script_3)
        // The article must be marked released, and the request must hold the picked reason list
        // [1] and script_2's text as user_script.
        assertEquals(1, Backend.rows("article").last().get("released").asInt)
        assertEquals(listOf(1), Backend.rows("release_request")[0].getAsJsonArray("reason_uid_list").map { it.asInt })
        assertEquals("본인은 위 사례의 해제를 요청합니다.", Backend.rows("release_request")[0].get("user_script").asString)
    }

    @Test
    fun releaseWithoutDetailsIsRefused() {
        val first = releaseWithFirstReason()
        // Spaces alone must count as no detail: a toast asks for it, the script stays on script_1
        // and nothing is released.
        first.findViewById<TextView>(R.id.edit_detail).text = "   "
        first.findViewById<View>(R.id.btn_next).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("상세한 사유를 입력해 주세요.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString())
        assertEquals(R.id.script_1, script.navController.currentDestination?.id)
        assertEquals(0, Backend.rows("article").last().get("released").asInt)
    }

    @Test
    fun urlCaseFailsWhileTheServerIsDownThenLoadsOnRetry() {
        logIn()
        val uid = reportCase("bbsid" to "fraud_url", "cheat_site" to "scam-shop.example.com")
        // The server is out of reach as the case opens: the error layer and its retry show under the toolbar, over the empty case.
        lateinit var activity: FraudUrlDetailActivity
        // Everything inside runs with the server out of reach; activity is declared outside so the
        // retry below can use it.
        serverDown {
            activity = Robolectric.buildActivity(FraudUrlDetailActivity::class.java,
                Intent(app, FraudUrlDetailActivity::class.java).putExtra("uid", uid)).setup().get()
            // Among the texts the helper returns, one must start with "DATE :", the label of the
            // empty case beneath the layer.
            assertTrue(waitUntilCoversUnder(activity.binding.includedFooter.errorMask, activity.binding.toolbar).any { it.startsWith("DATE :") })
        }
        // Back in reach, the retry loads the case and the error layer goes; the data binding redraws on the next frame.
        activity.findViewById<View>(R.id.btnReconnect).performClick()
        // Each pass advances the main looper 20 ms so the binding's next-frame redraw runs before
        // the texts are read.
        waitUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); texts(activity.window.decorView, shownOnly = true).contains("scam-shop.example.com") }
        waitUntil { !activity.binding.includedFooter.errorMask.isShown }
        // 생성일 reads, above it, the day the case was registered.
        assertEquals(listOf("생성일", LocalDate.now(ZoneId.of("Asia/Seoul")).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"))),
            texts(activity.binding.itemOne.root, shownOnly = true).take(2))
    }

    @Test
    fun gradeListFailedLoadShowsTheReconnectLayerUnderTheToolbar() {
        logIn()
        serverDown {
            val grades = Robolectric.buildActivity(GradeListActivity::class.java,
                Intent(app, GradeListActivity::class.java).putExtra("keyword", "01077778888")).setup().get()
            // The keyword passed in must be among the texts under the layer.
            assertTrue("01077778888" in waitUntilCoversUnder(grades.binding.reconnectLayout.reconnectView, grades.binding.toolbar))
            // The layer must show only the failure message and the 다시 연결 button.
            assertEquals(listOf("내용을 불러오지 못했습니다. 잠시 후 다시 시도해 주세요.", "다시 연결"), texts(grades.binding.reconnectLayout.reconnectView, shownOnly = true))
        }
    }
}
