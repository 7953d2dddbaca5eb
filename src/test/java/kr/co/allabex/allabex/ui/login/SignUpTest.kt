/*
 * Drives sign-up through its three navigation steps the way a user would, finding form fields by
 * their visible labels and buttons by their visible text, then checks what the backend holds.
 * formWithCode taps through the first two steps, fills the third step's form and requests an SMS
 * code, waiting for the toast that confirms it was sent. Each test then enters either the code the
 * backend issued or one chosen to differ from it, and taps the join button. field and tap use
 * single, so a label that matches no shown view, or more than one, fails the test.
 */
package kr.co.allabex.allabex.ui.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.Backend
import com.google.android.material.textfield.TextInputLayout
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

/** Sign-up in three steps (terms, options, form with SMS code) ending in MemberJoin. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest : AppTest() {

    /**
     * Idles the main looper first so pending navigation settles. The current step is the nav
     * host's primaryNavigationFragment, and both !! fail when the host or its current destination
     * is missing.
     */
    private fun step(activity: SignUpActivity): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Depth-first and parent before children: returns the view itself if it has a click listener,
     * otherwise the first such descendant in child order, or null when none has one.
     */
    private fun firstClickable(v: View): View? =
        if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstClickable(g.getChildAt(it)) } }

    /**
     * Flattens the tree with each parent before its children, so a layout with two leaf children
     * yields three views.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The field in the box labelled [label] on screen, not 0 px high (the required mark " *" aside), as a person finds it. */
    private fun field(root: View, label: String): EditText =
        views(root).filterIsInstance<TextInputLayout>().single { it.isShown && it.height > 0 && it.hint.toString().removeSuffix(" *") == label }.editText!!

    /** Taps the shown control (not 0 px high) that reads [word]. */
    private fun tap(root: View, word: String) =
        views(root).single { it is TextView && it.isShown && it.height > 0 && it.hasOnClickListeners() && it.text.toString() == word }.performClick()

    /**
     * Joins every text of the latest dialog with newlines, so a contains check can match a phrase
     * held in any one of its views; fails when no dialog has been shown.
     */
    private fun dialogText(): String = texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString("\n")

    /** Walks steps 1 and 2, fills the form and asks for the SMS code. */
    private fun formWithCode() = Robolectric.buildActivity(SignUpActivity::class.java).setup().get().let { activity ->
        firstClickable((step(activity) as SignUp1Fragment).requireView())!!.performClick()
        (step(activity) as SignUp2Fragment).binding!!.optionsContainer.performClick()
        (step(activity) as SignUp3Fragment).requireView().also { form ->
            field(form, "이메일").setText("new@example.com")
            field(form, "비밀번호").setText("newpass1234")
            field(form, "이름").setText("새회원")
            field(form, "휴대폰 번호").setText("01023456789")
            tap(form, "인증번호 요청")
            // The code is requested asynchronously, and the tests read Backend.smsCodes only after
            // this toast, once the backend holds a code for the number.
            waitUntil { ShadowToast.getTextOfLatestToast()?.toString() == "인증번호가 발송되었습니다." }
        }
    }

    @Test
    fun signUpInThreeStepsStoresTheMember() {
        val form = formWithCode()
        // Enters the code the backend recorded for the number typed into the form.
        field(form, "인증번호").setText(Backend.smsCodes["01023456789"])
        tap(form, "회원가입")
        // Joining finishes asynchronously, so the test waits for the member record before reading
        // its fields.
        waitUntil { Backend.member("new@example.com") != null }
        assertEquals("01023456789", Backend.member("new@example.com")!!.get("phone").asString)
        assertEquals("새회원", Backend.member("new@example.com")!!.get("name").asString)
        assertEquals("newpass1234", Backend.member("new@example.com")!!.get("pw").asString)
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        val form = formWithCode()
        // Picks a code certain to differ from the issued one: if the issued code is 000000 it
        // enters 111111, otherwise 000000.
        field(form, "인증번호").setText(if (Backend.smsCodes["01023456789"] == "000000") "111111" else "000000")
        tap(form, "회원가입")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && dialogText().contains("인증번호가 일치하지 않습니다") }
        // With no member stored for the email, the refused code stopped the join.
        assertEquals(null, Backend.member("new@example.com"))
    }
}
