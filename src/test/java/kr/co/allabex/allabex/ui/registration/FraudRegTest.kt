/*
 * Robolectric tests of registering a fraud case from scratch. SelectFraudRegActivity's cheat row
 * starts FraudRegActivity, whose steps are found as fragments under nav_host_fragment and advanced
 * by clicking their views. pick() builds the picker from the intent the host started, lets a
 * lambda choose a row and returns that picker's result code and intent to the host.
 * fillFirstThreeSteps leaves the screen at step 4, and sendWithSmsCode completes that step with a
 * code derived from Backend.smsCodes. The tests then check step 5, completion, the server's
 * article rows and search, or that a wrong code is refused.
 */
package kr.co.allabex.allabex.ui.registration

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.tabs.SearchTabsActivity
import kr.co.allabex.allabex.ui.spinner.BankSpinnerActivity
import kr.co.allabex.allabex.ui.spinner.FraudRegSpinnerActivity
import kr.co.allabex.allabex.ui.verification.FraudVerifyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.io.File

/** A fraud case registered through SelectFraudRegActivity, FraudRegActivity's five steps and the pickers. */
@RunWith(RobolectricTestRunner::class)
class FraudRegTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun logIn() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        // The key and the demo member's uid are both set before any screen is built.
        GlobalContext.get().get<UserRepository>().setMemberUid(Backend.member("test@example.com")!!.get("uid").asInt)
    }

    /**
     * This returns the child fragment of type T under the nav host, or null while it is absent or
     * its view is not yet created.
     */
    private inline fun <reified T : Fragment> AppCompatActivity.step(): T? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }

    /**
     * The cast fails with ClassCastException if the view is not a ViewGroup.
     */
    private fun View.child(i: Int) = (this as ViewGroup).getChildAt(i)

    /** Runs the picker the screen started and hands its result back to the screen. */
    private fun <A : Activity> pick(host: Activity, picker: Class<A>, choose: (A) -> Unit) {
        // started is captured inside the condition because nextStartedActivityForResult removes
        // what it returns. A second call would give the next request or null.
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil { shadowOf(host).nextStartedActivityForResult?.also { started = it } != null }
        assertEquals(picker.name, started!!.intent.component!!.className)
        // The picker is built from the started intent, so it sees the extras the host sent.
        val controller = Robolectric.buildActivity(picker, started!!.intent).setup()
        choose(controller.get())
        // The picker's result is read only after it is finishing, when its result code and intent
        // have been set.
        waitUntil { controller.get().isFinishing }
        val result = shadowOf(controller.get())
        // The result is delivered against the original intent so the host's callback matches it to
        // its request.
        shadowOf(host).receiveResult(started!!.intent, result.resultCode, result.resultIntent)
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        waitUntil {
            // RecyclerView creates view holders only during layout. Each check therefore measures
            // the list at 1080 px wide and lays it out before asking for the position.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(position) != null
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun startRegistration(): AppCompatActivity {
        val select = Robolectric.buildActivity(SelectFraudRegActivity::class.java).setup().get()
        // The row is reached by position: the content's first child, then that child's first
        // child, then its second child. Any layout change that moves the row breaks this path.
        val row = select.findViewById<ViewGroup>(android.R.id.content).child(0).child(0).child(1)  // the "cheat" row
        waitUntilShownUnder(row, select.findViewById(R.id.toolbar))
        row.performClick()
        val next = shadowOf(app).nextStartedActivity
        // The started intent must carry bbsid "cheat", and it is reused unchanged to build
        // FraudRegActivity.
        assertEquals("cheat", next.getStringExtra("bbsid"))
        return Robolectric.buildActivity(FraudRegActivity::class.java, next).setup().get()
    }

    @Test
    fun emptyFirstStepStaysAndMarksTheField() {
        val activity = startRegistration()
        waitUntil { activity.step<FraudReg1Fragment>() != null }
        val step1 = activity.step<FraudReg1Fragment>()!!
        // Submitting with nothing entered must set nameErrorState and draw the goods-name hint in
        // warning_text_color. Step 2 must never appear.
        step1.binding!!.submitText.performClick()
        waitUntil { step1.viewModel.nameErrorState.value == true }
        assertEquals(app.getColor(R.color.warning_text_color), step1.binding!!.goodsNameEdit.currentHintTextColor)
        assertNull(activity.step<FraudReg2Fragment>())
    }

    /** Steps 1 to 3 filled as a person would; returns the screen at step 4. */
    private fun fillFirstThreeSteps(): AppCompatActivity {
        val activity = startRegistration()
        // Step 1: the market list opens the site picker by itself; then the goods picker, title and suspect id.
        waitUntil { activity.step<FraudReg1Fragment>() != null }
        // Step 1 starts the site picker without a click, so pick only has to wait for it.
        pick(activity, FraudRegSpinnerActivity::class.java) {
            // The site-address box shows only once 직접 입력하기 (the last row) is picked.
            assertFalse(it.binding.searchInput.isShown)
            // Choosing the last row makes the address box show; row 0 is then chosen as the site.
            clickRow(it.binding.recyclerView, it.binding.recyclerView.adapter!!.itemCount - 1)
            waitUntil { it.binding.searchInput.isShown }
            clickRow(it.binding.recyclerView, 0)
        }
        val step1 = activity.step<FraudReg1Fragment>()!!
        waitUntil { step1.viewModel.cheatSiteText.value == "중고나라" }
        step1.binding!!.root.findViewById<View>(R.id.stacked_2).performClick()  // the goods picker
        // The goods picker has no address box, and row 1 becomes the goods type checked below.
        pick(activity, FraudRegSpinnerActivity::class.java) { assertFalse(it.binding.searchInput.isShown); clickRow(it.binding.recyclerView, 1) }
        waitUntil { !step1.viewModel.cheatItemText.value.isNullOrEmpty() }
        // The site and goods rows show the picks in place of their buttons' words.
        assertEquals(listOf("중고나라", "티켓"),
            listOf(step1.binding!!.txtEditSite, step1.binding!!.txtEditGoodsType).map { it.text.toString() })
        step1.binding!!.goodsNameEdit.setText("아이폰 15 프로")
        step1.binding!!.cheatIdEdit.setText("scammer77")
        step1.binding!!.submitText.performClick()

        // Step 2: bank from the bank picker, suspect, account, amount, date, phone and sex.
        waitUntil { activity.step<FraudReg2Fragment>() != null }
        val step2 = activity.step<FraudReg2Fragment>()!!
        // The bank list must be loaded before the bank picker is opened.
        waitUntil { step2.viewModel.items.value?.isNotEmpty() == true }
        step2.binding!!.root.findViewById<View>(R.id.stacked_1).performClick()  // the bank picker
        // Row 1 of the bank picker is chosen as the bank.
        pick(activity, BankSpinnerActivity::class.java) { clickRow(it.binding.recyclerView, 1) }
        waitUntil { step2.viewModel.regModelState.value != null }
        step2.binding!!.editName.setText("홍길동")
        // editPhone receives the account number 3333-01-1234567; the later search uses the same
        // digits without dashes, 3333011234567.
        step2.binding!!.editPhone.setText("3333-01-1234567")
        step2.binding!!.editBirth.setText("850000")
        step2.binding!!.root.findViewById<View>(R.id.stacked_2).performClick()  // the date picker
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from 0, so (2025, 10, 3) is 3 November 2025, which the
            // condition below expects as 2025.11.03.
            updateDate(2025, 10, 3)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // editMemo receives the suspect's phone number.
        step2.binding!!.editMemo.setText("01098765432")
        step2.binding!!.radioMale.performClick()
        // errorMessage holds the formatted date once the pick is applied.
        waitUntil { step2.viewModel.errorMessage.value == "2025.11.03" }
        // textLabel moves on to step 3.
        step2.binding!!.textLabel.performClick()

        // Step 3: the summary and one image from the photo picker. Without a photo 다음 only says one is needed; 확인 closes that.
        waitUntil { activity.step<FraudReg3Fragment>() != null }
        val step3 = activity.step<FraudReg3Fragment>()!!
        step3.binding!!.inputText.setText("중고 거래로 돈을 보냈는데 물건을 받지 못했습니다.")
        step3.binding!!.titleText.performClick()
        // The notice counts as open once its bottom button is shown.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_btn_bottom)?.isShown == true }
        val notice = ShadowDialog.getLatestDialog()
        assertEquals(listOf("첨부한 증빙 자료가 없습니다. 다음 단계로 가려면 거래 내역이나 대화 화면 사진을 한 장 이상 첨부해 주세요.", "사진 선택", "확인"),
            listOf(R.id.txt_main, R.id.dialog_btn_top, R.id.dialog_btn_bottom).map { notice.findViewById<TextView>(it).text.toString() })
        // The bottom button closes the notice synchronously, which is checked with no wait.
        notice.findViewById<View>(R.id.dialog_btn_bottom).performClick()
        assertFalse(notice.isShowing)
        val image = File(app.cacheDir, "evidence.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
        // The first child of step 3's root starts the photo request.
        step3.binding!!.root.child(0).performClick()
        // The request is only recorded, and a file URI is handed back as its OK result.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitUntil { step3.viewModel.items.value?.size == 1 }
        // With one image attached, titleText now moves on to step 4.
        step3.binding!!.titleText.performClick()
        waitUntil { activity.step<FraudReg4Fragment>() != null }
        return activity
    }

    /** Step 4: reporter's name, e-mail, phone and the SMS code ([code] of the one sent); the case goes to the server. */
    private fun sendWithSmsCode(activity: AppCompatActivity, code: (String) -> String) {
        val step4 = activity.step<FraudReg4Fragment>()!!
        step4.binding!!.birthEdit.setText("김신고")
        step4.binding!!.phoneEdit.setText("test@example.com")
        step4.binding!!.addressEdit.setText("01011112222")
        // noticeText asks the server to text a code to the number in addressEdit.
        step4.binding!!.noticeText.performClick()
        waitUntil { Backend.smsCodes["01011112222"] != null && step4.viewModel.lastValue != null }
        // code() receives the sent code and may change it before it goes into nameEdit.
        // subtitleText then submits the step.
        step4.binding!!.nameEdit.setText(code(Backend.smsCodes["01011112222"]!!))
        step4.binding!!.subtitleText.performClick()
    }

    @Test
    fun caseRegisteredThroughFiveStepsIsFoundBySearchAndShowsItsFields() {
        // allow_fraud_call is set to false first, so step 5 is shown and its switch has something
        // to turn on.
        Backend.member("test@example.com")!!.addProperty("allow_fraud_call", false)
        val activity = fillFirstThreeSteps()
        sendWithSmsCode(activity) { it }

        // Step 5 (this member takes no safe calls yet): the switch turns them on, then the completion screen.
        waitUntil { activity.step<FraudReg5Fragment>() != null }
        val step5 = activity.step<FraudReg5Fragment>()!!
        step5.binding!!.switchView.performClick()
        // The switch must set allow_fraud_call to true on the server.
        waitUntil { Backend.member("test@example.com")!!.get("allow_fraud_call").asBoolean }
        // The first child of step 5's root moves on to the completion screen.
        step5.binding!!.root.child(0).performClick()
        waitUntil { activity.step<FraudRegCompleteFragment>() != null }
        // The third child of the completion screen must start FraudVerifyActivity and finish the
        // registration screen.
        activity.step<FraudRegCompleteFragment>()!!.binding!!.root.child(2).performClick()
        assertEquals(FraudVerifyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(true, activity.isFinishing)
        // Exactly one fraud article must exist, holding the single image added at step 3.
        assertEquals(1, Backend.rows("article").single { it.has("fraud") }.getAsJsonArray("file_info_list").size())

        // A later search for the account finds the case.
        val search = Robolectric.buildActivity(SearchTabsActivity::class.java).setup().get()
        search.binding.layoutInput.editMainSearch.setText("3333011234567")
        // The search action is sent on the text box, as the keyboard's search key would send it.
        search.binding.layoutInput.editMainSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search must open SearchResultFraudActivity; the result list itself is not checked.
        waitUntil { shadowOf(app).nextStartedActivity?.component?.className == SearchResultFraudActivity::class.java.name }

        // The case's detail shows what was entered: its board, site, title and suspect.
        val case = Backend.rows("article").single { it.has("fraud") }
        assertEquals("cheat", case.get("bbsid").asString)
        val detail = Robolectric.buildActivity(FraudDetailActivity::class.java, Intent(app, FraudDetailActivity::class.java)
            .putExtra("uid", case.get("uid").asInt).putExtra("bbsid", "cheat")).setup().get()
        waitUntil {
            // The shown texts of the detail window must include the site, the title and the
            // suspect's name.
            val shown = texts(detail.window.decorView, shownOnly = true).joinToString("\n")
            listOf("중고나라", "아이폰 15 프로", "홍길동").all { shown.contains(it) }
        }
    }

    @Test
    fun wrongSmsCodeIsRefused() {
        val activity = fillFirstThreeSteps()
        // The typed code is always wrong: 000000 becomes 111111, and any other code becomes
        // 000000.
        sendWithSmsCode(activity) { if (it == "000000") "111111" else "000000" }
        waitUntil { ShadowToast.getTextOfLatestToast()?.toString() == "인증번호가 일치하지 않습니다." }
        // Neither step 5 nor the completion screen may appear.
        assertNull(activity.step<FraudReg5Fragment>() ?: activity.step<FraudRegCompleteFragment>())
        // No fraud article may be stored.
        assertTrue(Backend.rows("article").none { it.has("fraud") })
    }
}
