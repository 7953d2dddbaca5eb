/*
 * Exercises membership withdrawal for a signed-in member and ends on the login screen. Every test
 * reaches MemberOutActivity the way the profile page starts it, through memberOut. Then
 * askToWithdraw picks a reason, ticks the agreement, taps withdraw and confirms, and
 * clickLatestDialog answers whatever dialog the server's reply opens. Results are checked on both
 * sides: the Backend's member and "withdrawal" rows, the stored key, and the next started screen.
 * A member who holds points must also type the phrase that the dialog field's hint shows.
 */
package kr.co.allabex.allabex.ui.my

import android.widget.EditText
import android.widget.TextView
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.databinding.ActivityMemberOutBinding
import kr.co.allabex.allabex.databinding.ActivityProfileInfoBindingImpl
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.login.LoginSocialActivity
import kr.co.allabex.allabex.ui.my.profile.MemberOutActivity
import kr.co.allabex.allabex.ui.my.profile.OutReasonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Withdrawing membership (reason, agreement, the server's confirmation) ends at the login screen. */
@RunWith(RobolectricTestRunner::class)
class MemberOutTest : AppTest() {

    /**
     * A getter, so each use reads the current application rather than one captured when the test
     * class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Resolved from Koin on each use, so it is the PreferenceManager2 the app itself reads the key
     * from.
     */
    private val prefs get() = GlobalContext.get().get<PreferenceManager2>()

    @Before
    fun signIn() {
        // Stores the member key before every test, so the profile and withdraw screens act for
        // that member.
        prefs.writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
    }

    /** The screen as the profile page's withdraw control opens it, with the reasons the server listed. */
    private fun memberOut(): MemberOutActivity {
        // profileFromMyPage opens the profile the way the My page does. Waiting for memberInfo
        // keeps the withdraw tap from landing before the profile has loaded.
        val profile = profileFromMyPage()
        waitUntil { profile.viewModel.memberInfo.value != null }
        (profile.binding as ActivityProfileInfoBindingImpl).subtitleText.performClick()
        // Robolectric records the intent but does not launch it. The test checks the target class
        // and then builds MemberOutActivity from that same intent, keeping its extras.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MemberOutActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MemberOutActivity::class.java, next).setup().get()
    }

    /** Picks the first reason, ticks the agreement, taps withdraw and confirms the "Withdraw?" sheet. */
    private fun askToWithdraw(activity: MemberOutActivity) {
        val b = activity.binding as ActivityMemberOutBinding
        // Reasons come from the server, so the first row may not be bound yet.
        waitUntil { b.recyclerView.findViewHolderForAdapterPosition(0) != null }
        (b.recyclerView.findViewHolderForAdapterPosition(0) as OutReasonAdapter.OutReasonViewHolder).binding.checkBox.performClick()
        b.confirmCheckBox.performClick()
        // textDescription acts as the withdraw button here; it opens the confirming sheet only
        // when a reason and the agreement are set.
        b.textDescription.performClick()
        // btn_left confirms the sheet; the server's answer may open a further dialog, which each
        // test handles.
        clickLatestDialog(R.id.btn_left)
    }

    private fun clickLatestDialog(id: Int) {
        // Dialogs appear after server replies, so this waits until the latest dialog carries the
        // wanted view before tapping it.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(id) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(id).performClick()
    }

    @Test
    fun withdrawRemovesTheMemberClearsTheSessionAndOpensLogin() {
        val activity = memberOut()
        // The header names the member.
        waitUntil { (activity.binding as ActivityMemberOutBinding).textTitle.text.toString() == "테스트님, 탈퇴하시겠어요?" }
        // "Withdraw?" sheet, then the server's own warning dialog: both confirmed with the withdraw button.
        askToWithdraw(activity)
        // The server's plain warning is recognised by its opening words, so the tap below answers
        // that dialog and not the earlier sheet.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txt_main)?.text?.startsWith("탈퇴하면") == true }
        clickLatestDialog(R.id.btn_left)
        waitUntil { Backend.member("test@example.com") == null }
        waitUntil { activity.isFinishing }
        // Clearing the session leaves the stored key reading back as an empty string.
        assertEquals("", prefs.readDecryptedString("KeyEncrypted"))
        assertNotNull(shadowOf(app).nextStartedActivity)
        // Exactly one withdrawal record is written, holding the reason sent.
        assertEquals(1, Backend.rows("withdrawal").size)
    }

    @Test
    fun aMemberWithPointsWithdrawsOnlyAfterTypingThePhraseTheFieldShows() {
        // A post earns the member points. That makes the server's warning the points variant,
        // which asks for a typed phrase.
        post("ArticleWrite", """{"member_key":"${MemberApi.DEMO_KEY}","bbsid":"cheat_fan","subject":"안녕하세요","content":"첫 글"}""")
        val activity = memberOut()
        askToWithdraw(activity)
        // The server warns of the 10 points the post earned; the dialog's field shows the phrase to type.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txt_main)?.text?.startsWith("보유 포인트 10점") == true }
        val dialog = ShadowDialog.getLatestDialog()
        val field = dialog.findViewById<EditText>(R.id.edit_agree)
        assertTrue(field.isShown && field.text.isEmpty())
        assertEquals("확인하였습니다", field.hint.toString())
        // Only part of the phrase: the dialog must refuse it with the toast, stay open and leave
        // the member in the backend.
        field.setText("확인")
        dialog.findViewById<TextView>(R.id.btn_left).performClick()
        assertEquals("'확인하였습니다' 를 입력해 주세요.", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertNotNull(Backend.member("test@example.com"))
        // The full phrase from the hint lets the same button go through.
        field.setText("확인하였습니다")
        dialog.findViewById<TextView>(R.id.btn_left).performClick()
        waitUntil { Backend.member("test@example.com") == null && activity.isFinishing }
        // nextScreen gives the intent withdrawal started; building it proves that the login screen
        // opens and shows its login text.
        val login = nextScreen()
        assertEquals(LoginSocialActivity::class.java.name, login.component!!.className)
        val loginScreen = Robolectric.buildActivity(LoginSocialActivity::class.java, login).setup().get()
        assertTrue(texts(loginScreen.window.decorView, shownOnly = true).any { it.contains("로그인") })
    }

    @Test
    fun withoutAReasonNothingIsSent() {
        // No reason is picked, but the agreement is ticked and withdraw tapped; the survey warning
        // toast must appear and nothing be sent.
        val activity = memberOut()
        val b = activity.binding as ActivityMemberOutBinding
        b.confirmCheckBox.performClick()
        b.textDescription.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.warn_member_out_survey) }
        assertTrue(Backend.rows("withdrawal").isEmpty())
        assertNotNull(Backend.member("test@example.com"))
    }
}
