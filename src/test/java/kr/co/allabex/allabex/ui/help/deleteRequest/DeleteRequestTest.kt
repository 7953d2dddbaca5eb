package kr.co.allabex.allabex.ui.help.deleteRequest

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import backend.Backend
import backend.MemberApi
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertEquals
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

/** Job 61: a request to delete a fraud record, SelectFraudDeleteActivity → DeleteReq1/2/3 → DeleteReqWriteActivity. */
@RunWith(RobolectricTestRunner::class)
class DeleteRequestTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun View.child(i: Int) = (this as ViewGroup).getChildAt(i)

    private fun Activity.content() = findViewById<ViewGroup>(android.R.id.content).child(0).child(0)  // the screen's column of views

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
        Robolectric.buildActivity(SelectFraudDeleteActivity::class.java).setup().get().content().child(2).performClick()

        // The guide article, then on to the request form.
        val guide = next(DeleteReq1Activity::class.java)
        waitUntil { shadowOf(guide.findViewById<android.webkit.WebView>(kr.co.allabex.allabex.R.id.webView)).lastLoadDataWithBaseURL?.data?.contains("본인 확인") == true }
        guide.content().child(2).performClick()

        // A member agrees with one tap and skips the name and e-mail.
        val agree = next(DeleteReq2Activity::class.java)
        agree.content().child(2).performClick()
        waitUntil { agree.isFinishing }

        // The record's number, the requester's phone and the SMS code.
        val auth = next(DeleteReq3Activity::class.java)
        auth.binding.detailInput.setText("01077778888")
        auth.binding.memoInput.setText("01011112222")
        auth.binding.subtitleText.performClick()
        waitUntil { Backend.smsCodes["01011112222"] != null && auth.viewModel.lastValue != null }
        auth.binding.phoneInput.setText(code(Backend.smsCodes["01011112222"]!!))
        auth.binding.titleText.performClick()
        waitUntil { auth.isFinishing }
        return next(DeleteReqWriteActivity::class.java)
    }

    @Test
    fun memberRequestsDeletionWithSmsAuthAndAPhoto() {
        // The reason with a photo goes to the server's delete-request board.
        val write = memberToTheForm { it }
        write.binding.contentEdit.setText("제 가게 번호이며 거래 사기와 관계가 없습니다.")
        write.content().child(0).performClick()  // attach
        pickPhoto(write)
        waitUntil { write.binding.recyclerView.childCount == 1 }  // the photo is shown
        write.content().child(1).performClick()  // send
        waitUntil { Backend.rows("article").any { it.get("bbsid").asString == "cheat_demand" && it.has("file_info_list") && it.get("file_info_list").asJsonArray.size() == 1 } }
        waitUntil { write.isFinishing }
    }

    @Test
    fun wrongSmsCodeIsRefused() {
        val write = memberToTheForm { String.format("%06d", (it.toInt() + 1) % 1_000_000) }
        write.binding.contentEdit.setText("제 가게 번호이며 거래 사기와 관계가 없습니다.")
        write.content().child(1).performClick()  // send; without a photo it first asks, then goes on
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(kr.co.allabex.allabex.R.id.dialog_btn_bottom).performClick()
        write.content().child(1).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.toString() == "인증번호가 일치하지 않습니다." }
        assertTrue(Backend.rows("article").none { it.get("bbsid").asString == "cheat_demand" && it.has("tel2") })
    }

    @Test
    fun guestMustAgreeToTheTermsFirst() {
        Robolectric.buildActivity(DeleteReq1Activity::class.java).setup().get().content().child(2).performClick()
        val agree = next(DeleteReq2Activity::class.java)
        agree.binding.detailInput.setText("guest@example.com")
        agree.binding.emailInput.setText("홍길동")
        agree.binding.submitText.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.toString() == "약관 동의 후 삭제요청이 가능합니다." }
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
