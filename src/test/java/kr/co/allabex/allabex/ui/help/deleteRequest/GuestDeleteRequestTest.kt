package kr.co.allabex.allabex.ui.help.deleteRequest

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import backend.Backend
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 61 for a guest: terms, name and e-mail, SMS check, then the request goes to board cheat_demand. */
@RunWith(RobolectricTestRunner::class)
class GuestDeleteRequestTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun Activity.content() = ((findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup)  // the screen's column of views

    private fun <A : Activity> next(screen: Class<A>): A {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun guestRequestsDeletionAfterSmsCheck() {
        Robolectric.buildActivity(DeleteReq1Activity::class.java).setup().get().content().getChildAt(2).performClick()
        val agree = next(DeleteReq2Activity::class.java)
        agree.binding.detailInput.setText("guest@example.com")
        agree.binding.emailInput.setText("홍길동")
        listOf(agree.binding.checkBoxSecond, agree.binding.checkBoxThird, agree.binding.checkBoxFourth).forEach { it.isChecked = true }
        agree.binding.submitText.performClick()
        waitUntil { agree.isFinishing }

        val auth = next(DeleteReq3Activity::class.java)
        auth.binding.detailInput.setText("01077778888")
        auth.binding.memoInput.setText("01011112222")
        auth.binding.subtitleText.performClick()
        waitUntil { Backend.smsCodes["01011112222"] != null && auth.viewModel.lastValue != null }
        auth.binding.phoneInput.setText(Backend.smsCodes["01011112222"])
        auth.binding.titleText.performClick()
        waitUntil { auth.isFinishing }

        // Without a photo the first send only warns; the guest goes on without one.
        val write = next(DeleteReqWriteActivity::class.java)
        write.binding.contentEdit.setText("제 가게 번호이며 거래 사기와 관계가 없습니다.")
        write.content().getChildAt(1).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_bottom).performClick()
        write.content().getChildAt(1).performClick()
        waitUntil { write.isFinishing }
        val request = Backend.rows("article").single { it.get("bbsid").asString == "cheat_demand" && it.get("memberuid").asInt == 0 }
        assertEquals("01011112222", request.get("tel2").asString)
    }
}
