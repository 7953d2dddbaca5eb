package kr.co.allabex.allabex.ui.help.deleteRequest

import android.app.Activity
import android.view.View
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

/** For a guest: terms, name and e-mail, SMS check, then the request goes to board cheat_demand. */
@RunWith(RobolectricTestRunner::class)
class GuestDeleteRequestTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun <A : Activity> next(screen: Class<A>): A {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun guestRequestsDeletionAfterSmsCheck() {
        Robolectric.buildActivity(DeleteReq1Activity::class.java).setup().get().screen().tap("삭제 요청하기")
        val agree = next(DeleteReq2Activity::class.java)
        agree.screen().field("이름").setText("홍길동")
        agree.screen().field("이메일").setText("guest@example.com")
        agree.screen().tick("이용약관 동의 (필수)")
        agree.screen().tick("개인정보 수집 및 이용 동의 (필수)")
        agree.screen().tick("위 안내를 확인했습니다 (필수)")
        agree.screen().tap("삭제 요청하기")
        waitUntil { agree.isFinishing }

        val auth = next(DeleteReq3Activity::class.java)
        // 다음 tapped on the empty form marks the number as required; once typed, a second early tap no longer does.
        auth.screen().tap("다음")
        assertEquals("필수 입력 항목입니다.", auth.binding.detailInput.error?.toString())
        auth.screen().field("삭제 요청할 번호·계좌·아이디").setText("01077778888")
        auth.screen().tap("다음")
        assertEquals(null, auth.binding.detailInput.error)
        auth.screen().field("휴대폰 번호").setText("01011112222")
        auth.screen().tap("인증번호 요청")
        waitUntil { Backend.smsCodes["01011112222"] != null && auth.viewModel.lastValue != null }
        auth.screen().field("인증번호").setText(Backend.smsCodes["01011112222"])
        auth.screen().tap("다음")
        waitUntil { auth.isFinishing }

        // Without a photo the first send only warns; the guest goes on without one.
        val write = next(DeleteReqWriteActivity::class.java)
        write.screen().field("삭제 요청 사유").setText("제 가게 번호이며 거래 사기와 관계가 없습니다.")
        write.screen().tap("삭제 요청하기")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_bottom).performClick()
        write.screen().tap("삭제 요청하기")
        waitUntil { write.isFinishing }
        // The request carries what the guest typed under the labels: the phone checked, the name and the e-mail.
        val request = Backend.rows("article").single { it.get("bbsid").asString == "cheat_demand" && it.get("memberuid").asInt == 0 }
        assertEquals("01011112222", request.get("tel2").asString)
        assertEquals("홍길동", request.get("cheat_suspect").asString)
        assertEquals("guest@example.com", request.get("phone_email").asString)
    }
}
