package kr.co.allabex.allabex.ui.help.deleteRequest

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import backend.Backend
import backend.MemberApi
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

/** A request to delete a fraud record, SelectFraudDeleteActivity → DeleteReq1/2/3 → DeleteReqWriteActivity. */
@RunWith(RobolectricTestRunner::class)
class DeleteRequestTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun <A : Activity> next(screen: Class<A>): A {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** A photo picked in the gallery, through the image-picker stand-in the write screen opens. */
    private fun pickPhoto(host: Activity) {
        val pick = shadowOf(host).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick).setup().get()
        val photo = File(app.cacheDir, "proof.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(photo)))
        shadowOf(host).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** A member's way from the menu to the request form, entering [code] (from the texted one) as the SMS code. */
    private fun memberToTheForm(code: (String) -> String): DeleteReqWriteActivity {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        Robolectric.buildActivity(SelectFraudDeleteActivity::class.java).setup().get().screen().tap("피해사례 삭제 요청")

        // The guide article, then on to the request form.
        val guide = next(DeleteReq1Activity::class.java)
        waitUntil { shadowOf(guide.findViewById<android.webkit.WebView>(kr.co.allabex.allabex.R.id.webView)).lastLoadDataWithBaseURL?.data?.contains("본인 확인") == true }
        guide.screen().tap("삭제 요청하기")

        // A member agrees with one tap and skips the name and e-mail.
        val agree = next(DeleteReq2Activity::class.java)
        agree.screen().tap("위 안내를 확인했습니다.")
        waitUntil { agree.isFinishing }

        // The record's number, the name and ID it is registered under, the requester's phone and the SMS code.
        val step3 = next(DeleteReq3Activity::class.java)
        val auth = step3.screen()
        auth.field("삭제 요청할 번호·계좌·아이디").setText("01077778888")
        auth.field("예금주명").setText("김가게")
        auth.field("아이디").setText("shop77")
        auth.field("휴대폰 번호").setText("01011112222")
        auth.tap("인증번호 요청")
        waitUntil { Backend.smsCodes["01011112222"] != null && step3.viewModel.lastValue != null }
        auth.field("인증번호").setText(code(Backend.smsCodes["01011112222"]!!))
        auth.tap("다음")
        waitUntil { step3.isFinishing }
        return next(DeleteReqWriteActivity::class.java)
    }

    @Test
    fun memberRequestsDeletionWithSmsAuthAndAPhoto() {
        // The reason with a photo goes to the server's delete-request board.
        val write = memberToTheForm { it }
        write.screen().field("삭제 요청 사유").setText("제 가게 번호이며 거래 사기와 관계가 없습니다.")
        write.screen().tap("사진 추가")
        pickPhoto(write)
        waitUntil { write.binding.recyclerView.childCount == 1 }  // the photo is shown
        write.screen().tap("삭제 요청하기")
        waitUntil { Backend.rows("article").any { it.get("bbsid").asString == "cheat_demand" && it.has("file_info_list") && it.get("file_info_list").asJsonArray.size() == 1 } }
        waitUntil { write.isFinishing }
        val request = Backend.rows("article").single { it.get("bbsid").asString == "cheat_demand" && it.has("tel2") }
        assertEquals("김가게", request.get("cheat_suspect").asString)
        assertEquals("shop77", request.get("cheat_id").asString)
    }

    @Test
    fun wrongSmsCodeIsRefused() {
        val write = memberToTheForm { String.format("%06d", (it.toInt() + 1) % 1_000_000) }
        write.screen().field("삭제 요청 사유").setText("제 가게 번호이며 거래 사기와 관계가 없습니다.")
        write.screen().tap("삭제 요청하기")  // without a photo it first asks; its button closes it, the next tap goes on
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("사진 추가", "첨부하지 않기"), listOf(kr.co.allabex.allabex.R.id.dialog_btn_top, kr.co.allabex.allabex.R.id.dialog_btn_bottom)
            .map { dialog.findViewById<android.widget.TextView>(it).text.toString() })
        // It reads top to bottom: 알림, its message, then 사진 추가 above 첨부하지 않기.
        waitUntilTopToBottom(dialog, kr.co.allabex.allabex.R.id.txt_title, kr.co.allabex.allabex.R.id.txt_main,
            kr.co.allabex.allabex.R.id.dialog_btn_top, kr.co.allabex.allabex.R.id.dialog_btn_bottom)
        dialog.findViewById<View>(kr.co.allabex.allabex.R.id.dialog_btn_bottom).performClick()
        assertFalse(dialog.isShowing)
        write.screen().tap("삭제 요청하기")
        waitUntil { ShadowToast.getTextOfLatestToast()?.toString() == "인증번호가 일치하지 않습니다." }
        assertTrue(Backend.rows("article").none { it.get("bbsid").asString == "cheat_demand" && it.has("tel2") })
    }

    @Test
    fun guestMustAgreeToTheTermsFirst() {
        Robolectric.buildActivity(DeleteReq1Activity::class.java).setup().get().screen().tap("삭제 요청하기")
        val agree = next(DeleteReq2Activity::class.java)
        agree.screen().field("이름").setText("홍길동")
        agree.screen().field("이메일").setText("guest@example.com")
        agree.screen().tap("삭제 요청하기")
        waitUntil { ShadowToast.getTextOfLatestToast()?.toString() == "약관 동의 후 삭제요청이 가능합니다." }
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
