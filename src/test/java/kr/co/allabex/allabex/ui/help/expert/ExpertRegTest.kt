/*
 * Walks ExpertRegActivity's steps as a signed-in member. In step 1 a server list of expert types
 * loads and the chosen type sets the title. Step 2 takes contact fields whose labels depend on
 * that type. Step 3 is reached only after the server stores an "expert" row. Steps are found as
 * fragments in the nav host's child fragment manager, and each step is awaited before its views
 * are used.
 */
package kr.co.allabex.allabex.ui.help.expert

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import androidx.fragment.app.Fragment
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.databinding.ExpertReg1FragmentBinding
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Expert (lawyer, police, journalist) registration through ExpertRegActivity's three steps. */
@RunWith(RobolectricTestRunner::class)
class ExpertRegTest : AppTest() {

    @Before
    fun logIn() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
    }

    /**
     * step() returns the first fragment of type T that still has a view. A fragment whose view is
     * not yet created or already gone counts as null, so waiting on step<T>() != null means that
     * step is on screen.
     */
    private inline fun <reified T : Fragment> ExpertRegActivity.step(): T? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }

    /** The shown field in the box whose label (the hint the screen sets for the chosen type) ends with [label]. */
    private fun View.field(label: String): EditText {
        // boxes collects every TextInputLayout depth-first. single fails on zero or several
        // visible matches, and endsWith lets a hint carry text before the label. editText!! fails
        // when a box has no EditText.
        fun boxes(v: View): List<TextInputLayout> = (v as? TextInputLayout)?.let { listOf(it) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { boxes(g.getChildAt(it)) } } ?: emptyList()
        return boxes(this).single { it.isShown && it.hint.toString().endsWith(label) }.editText!!
    }

    /** Step 1 with a type chosen ([pick]) from the server's list, whose title shows; returns the activity on step 2. */
    private fun toStep2(title: String, pick: (ExpertReg1FragmentBinding) -> View): ExpertRegActivity {
        val activity = Robolectric.buildActivity(ExpertRegActivity::class.java).setup().get()
        // Waiting for exactly three types means the server list has loaded before a type image is
        // clicked.
        waitUntil { activity.step<ExpertReg1Fragment>()?.viewModel?.expertList?.value?.size == 3 }
        val step1 = activity.step<ExpertReg1Fragment>()!!
        pick(step1.binding!!).performClick()
        // The title wait confirms the choice took effect before btnSubmit is clicked.
        waitUntil { step1.binding!!.txtExpertTitle.text.toString() == title }
        step1.binding!!.btnSubmit.performClick()
        waitUntil { activity.step<ExpertReg2Fragment>() != null }
        return activity
    }

    @Test
    fun lawyerSignsUpAsExpert() {
        val activity = toStep2("법률 전문가") { it.imgLawyer }
        with(activity.step<ExpertReg2Fragment>()!!.requireView()) {
            field("회사(소속) 이메일 주소를 입력해 주세요.").setText("lawyer@hangyeol.kr")
            field("근무하시는 회사(소속)명을 입력해 주세요.").setText("법무법인 한결")
            field("근무하시는 부서명을 입력해 주세요.").setText("기업법무팀")
            field("직급을 입력해 주세요.").setText("변호사")
            field("직통 번호를 입력해 주세요. 예) 02-1234-1234").setText("02-1234-5678")
        }
        activity.step<ExpertReg2Fragment>()!!.binding!!.buttonNext.performClick()
        waitUntil { activity.step<ExpertReg3Fragment>() != null }
        // Step 3 must show a line that starts with the entered address followed by its mail-sent
        // phrase.
        assertTrue(texts(activity.step<ExpertReg3Fragment>()!!.requireView()).any { it.startsWith("lawyer@hangyeol.kr으로 전송된 메일") })
        // single() also checks that exactly one expert row was written.
        val row = Backend.rows("expert").single()
        assertEquals("lawyer", row.get("type").asString)
        assertEquals("법무법인 한결", row.get("company").asString)
        assertEquals("lawyer@hangyeol.kr", row.get("email").asString)
    }

    @Test
    fun choosingAnotherTypeLeavesOnlyItBold() {
        val activity = Robolectric.buildActivity(ExpertRegActivity::class.java).setup().get()
        waitUntil { activity.step<ExpertReg1Fragment>()?.viewModel?.expertList?.value?.size == 3 }
        val step1 = activity.step<ExpertReg1Fragment>()!!.binding!!
        step1.imgLawyer.performClick()
        waitUntil { step1.txtExpertTitle.text.toString() == "법률 전문가" }
        step1.imgPolice.performClick()
        waitUntil { step1.txtExpertTitle.text.toString() == "수사기관" }
        assertEquals(Typeface.BOLD, step1.txtPolice.typeface.style)
        // The lawyer label may have a null typeface; the elvis operator counts that as NORMAL.
        assertEquals(Typeface.NORMAL, step1.txtLawyer.typeface?.style ?: Typeface.NORMAL)
    }

    @Test
    fun invalidEmailKeepsTheSecondStep() {
        val activity = toStep2("언론인") { it.imgReporter }
        // The address has no "@". After next is tapped, the toast ending with the field's hint
        // must show, no expert row may exist and step 3 must not appear.
        activity.step<ExpertReg2Fragment>()!!.requireView().field("언론사 이메일 주소를 입력해 주세요.").setText("reporter-at-daily")
        activity.step<ExpertReg2Fragment>()!!.binding!!.buttonNext.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.toString()?.endsWith("언론사 이메일 주소를 입력해 주세요.") == true }
        assertTrue(Backend.rows("expert").isEmpty())
        assertTrue(activity.step<ExpertReg3Fragment>() == null)
    }
}
