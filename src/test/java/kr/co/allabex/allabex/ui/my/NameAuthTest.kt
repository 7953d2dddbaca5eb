/*
 * Walks the real-name identification screen. requestCode fills every picker row by answering its
 * started activity, types the name and phone, and taps the request control; each test then checks
 * the toast or dialog and the Backend member's member_name_auth flag. The backend keeps each sent
 * code in smsCodes keyed by phone, which the success test types back. A server failure must show
 * its message and re-enable the request control, and a number the server cannot text must leave
 * the flag at 0.
 */
package kr.co.allabex.allabex.ui.my

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.databinding.ActivityNameAuthBindingImpl
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.my.profile.NameAuthActivity
import kr.co.allabex.allabex.ui.splash.RestartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Real-name identification (a code is sent to the phone, then confirmed). */
@RunWith(RobolectricTestRunner::class)
class NameAuthTest : AppTest() {

    /**
     * Fails at once if the member is missing, so tests read the flag from an existing record.
     */
    private fun me() = Backend.member("test@example.com")!!

    @Before
    fun signIn() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
    }

    /** Taps a row and answers its picker screen with [result]. */
    private fun pick(activity: NameAuthActivity, row: View, result: Intent) {
        // Each row starts a picker for a result. Robolectric does not run it, so the test feeds
        // RESULT_OK with the picked extras back to the activity.
        row.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
    }

    private fun requestCode(phone: String): NameAuthActivity {
        val activity = Robolectric.buildActivity(NameAuthActivity::class.java).setup().get()
        val b = activity.binding as ActivityNameAuthBindingImpl
        // Most pickers answer with a "pos" index, while the year picker answers with a
        // "selectedData" string.
        pick(activity, b.sexLayout, Intent().putExtra("pos", 0))
        pick(activity, b.yearLayout, Intent().putExtra("selectedData", "1990"))
        pick(activity, b.monthLayout, Intent().putExtra("pos", 4))
        pick(activity, b.dayLayout, Intent().putExtra("pos", 9))
        pick(activity, b.telecomLayout, Intent().putExtra("pos", 0))
        b.editBirth.setText("홍길동")
        b.editPhone.setText(phone)
        // nameLabel is the control that requests the code; the server-down test checks it is
        // enabled again afterwards.
        b.nameLabel.performClick()
        return activity
    }

    @Test
    fun codeSentToThePhoneConfirmsTheMember() {
        val activity = requestCode("01098765432")
        // The view model's errorMessage is set once the request is answered; the toast text then
        // tells that the code was sent.
        waitUntil { activity.viewModel.errorMessage.value != null }
        waitUntil { ShadowToast.getTextOfLatestToast() == "인증번호가 발송되었습니다." }
        val b = activity.binding as ActivityNameAuthBindingImpl
        // The code typed in is the one the backend recorded for this phone.
        b.editName.setText(Backend.smsCodes["01098765432"])
        b.checkSms.performClick()
        b.completeButton.performClick()
        // A confirmed code sets member_name_auth to 1, and the app then starts RestartActivity.
        waitUntil { me().get("member_name_auth").asInt == 1 }
        waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == RestartActivity::class.java.name }
    }

    @Test
    fun codeRequestWhileTheServerIsDownShowsAMessageAndEnablesTheButtonAgain() = serverDown {
        val activity = requestCode("01098765432")
        // Only a dialog that is showing and has txt_main counts, so an older closed dialog cannot
        // satisfy the wait.
        waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.txt_main) != null }
        assertEquals("인증번호 요청에 실패했습니다. 다시 시도해 주세요.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_main).text.toString())
        // After the failure the request control is enabled again, so the member can retry.
        assertTrue((activity.binding as ActivityNameAuthBindingImpl).nameLabel.isEnabled)
    }

    @Test
    fun numberTheServerCannotTextShowsItsMessage() {
        // A landline-style number, which the server refuses to text.
        requestCode("0212345678")
        waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.txt_main) != null }
        assertEquals("휴대폰 번호를 확인해 주세요.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_main).text.toString())
        // A refused request leaves the member unidentified.
        assertEquals(0, me().get("member_name_auth").asInt)
    }
}
