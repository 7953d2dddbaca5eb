package kr.co.allabex.allabex.ui.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.Backend
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 9: sign-up in three steps (terms, options, form with SMS code) ending in MemberJoin. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest : AppTest() {

    private fun step(activity: SignUpActivity): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    }

    private fun firstClickable(v: View): View? =
        if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstClickable(g.getChildAt(it)) } }

    private fun dialogText(): String = texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString("\n")

    /** Walks steps 1 and 2, fills the form and asks for the SMS code. */
    private fun formWithCode() = Robolectric.buildActivity(SignUpActivity::class.java).setup().get().let { activity ->
        firstClickable((step(activity) as SignUp1Fragment).requireView())!!.performClick()
        (step(activity) as SignUp2Fragment).binding!!.optionsContainer.performClick()
        (step(activity) as SignUp3Fragment).binding!!.also { form ->
            form.editEmail.setText("new@example.com")
            form.editPw.setText("newpass1234")
            form.editName.setText("새회원")
            form.editPhone.setText("01023456789")
            form.subtitleText.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast()?.toString() == "인증번호가 발송되었습니다." }
        }
    }

    @Test
    fun signUpInThreeStepsStoresTheMember() {
        val form = formWithCode()
        form.editAuth.setText(Backend.smsCodes["01023456789"])
        form.titleText.performClick()
        waitUntil { Backend.member("new@example.com") != null }
        assertEquals("01023456789", Backend.member("new@example.com")!!.get("phone").asString)
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        val form = formWithCode()
        form.editAuth.setText(if (Backend.smsCodes["01023456789"] == "000000") "111111" else "000000")
        form.titleText.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && dialogText().contains("인증번호가 일치하지 않습니다") }
        assertEquals(null, Backend.member("new@example.com"))
    }
}
