/*
 * Robolectric test of editing a fraud case. A case with two images is posted straight to
 * FraudNotify.php as a multipart form, and its detail screen is opened. The edit menu item starts
 * FraudRegActivity, and the test walks through its steps by finding the current step fragment
 * under nav_host_fragment. On step 3 the first image is deleted and the text changed; step 4 asks
 * for an SMS code again and types the one from Backend.smsCodes. The server must still hold a
 * single case with the same uid, only the second file and the new text.
 */
package kr.co.allabex.allabex.ui.registration

import android.content.Intent
import android.util.Base64
import android.view.View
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu

/** A registered case edited from FraudDetailActivity's writer menu through FraudRegActivity. */
@RunWith(RobolectricTestRunner::class)
class FraudEditTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun logIn() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        // The key and the demo member's uid are both set before any screen is built.
        GlobalContext.get().get<UserRepository>().setMemberUid(Backend.member("test@example.com")!!.get("uid").asInt)
    }

    /**
     * This returns the child fragment of type T under the nav host, or null while it is absent or
     * its view is not yet created. The !! fails if the activity has no nav_host_fragment.
     */
    private inline fun <reified T : Fragment> AppCompatActivity.step(): T? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }

    /** This member's case with two evidence images, as FraudNotify stores it; returns its uid. */
    private fun reportCaseWithTwoImages(): Int {
        val json = """{"member_key":"${MemberApi.DEMO_KEY}",${smsProof()},"cheat_site":"중고나라","cheat_item":"휴대폰","subject":"아이폰 15 프로",
            "cheat_id":"scammer77","cheat_bank":"신한은행","cheat_bank_code":"088","cheat_account":"110123456789",
            "cheat_suspect":"홍길동","cheat_price":"500000","cheat_date":"20251103","cheat_phone":"01098765432",
            "cheat_sex":"0","content":"중고 거래로 돈을 보냈는데 물건을 받지 못했습니다."}"""
        // Each image's body is these eight bytes, sent as image/png.
        val png = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10).toRequestBody("image/png".toMediaType())
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("contents", Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP))
            .addFormDataPart("upfile[]", "a.png", png).addFormDataPart("upfile[]", "b.png", png).build()
        OkHttpClient().newCall(Request.Builder().url(Backend.baseUrl() + "acme/app/FraudNotify.php").post(body).build())
            .execute().use { assertTrue(it.isSuccessful) }
        // The new case is taken as the last article row, so no other article may be stored in
        // between.
        return Backend.rows("article").last().get("uid").asInt
    }

    @Test
    fun editedCaseKeepsItsUidAndLosesTheRemovedImage() {
        val uid = reportCaseWithTwoImages()
        // These are the file uids in stored order; files[1] is the one that must remain.
        val files = Backend.rows("article").last().getAsJsonArray("file_info_list").map { it.asJsonObject.get("file_uid").asInt }
        val detail = Robolectric.buildActivity(FraudDetailActivity::class.java,
            Intent(app, FraudDetailActivity::class.java).putExtra("uid", uid).putExtra("bbsid", "cheat")).setup().get()
        // The detail must be loaded before the menu is built and clicked.
        waitUntil { detail.viewModel.fraudDetail.value != null }
        // The writer's menu (menu_fraud_detail_cheat) holds the edit item.
        val menu = RoboMenu(detail).also { detail.onCreateOptionsMenu(it) }
        shadowOf(detail).clickMenuItem(menu.findItem(R.id.menu_edit).itemId)
        // The edit screen is started for a result, and its intent, with the case's extras, is
        // reused to build FraudRegActivity.
        val edit = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(FraudRegActivity::class.java.name, edit.component!!.className)
        val activity = Robolectric.buildActivity(FraudRegActivity::class.java, edit).setup().get()

        // Steps 1 and 2 come filled with the case; they go on as they are.
        waitUntil { activity.step<FraudReg1Fragment>()?.viewModel?.cheatItemText?.value == "휴대폰" }
        assertEquals("아이폰 15 프로", activity.step<FraudReg1Fragment>()!!.binding!!.goodsNameEdit.text.toString())
        // submitText moves past step 1 with its values unchanged.
        activity.step<FraudReg1Fragment>()!!.binding!!.submitText.performClick()
        waitUntil { activity.step<FraudReg2Fragment>()?.viewModel?.regModelState?.value != null }
        // textLabel moves past step 2 with its values unchanged.
        activity.step<FraudReg2Fragment>()!!.binding!!.textLabel.performClick()

        // Step 3: the two images of the case; the first is removed and the text changed.
        waitUntil { activity.step<FraudReg3Fragment>()?.viewModel?.items?.value?.size == 2 }
        val step3 = activity.step<FraudReg3Fragment>()!!
        val list = step3.binding!!.list
        // RecyclerView creates view holders only during layout. Each check therefore measures the
        // list at 1080 px wide with unspecified height, then lays it out before asking for
        // position 0.
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(0) != null
        }
        // This deletes the first of the two images.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_delete).performClick()
        waitUntil { step3.viewModel.items.value?.size == 1 }
        step3.binding!!.inputText.setText("판매자가 연락을 끊었고 환불도 받지 못했습니다.")
        // titleText moves on to step 4.
        step3.binding!!.titleText.performClick()

        // Step 4: the SMS check again, then the removed image goes and the case is updated.
        waitUntil { activity.step<FraudReg4Fragment>() != null }
        val step4 = activity.step<FraudReg4Fragment>()!!
        // Name, e-mail and phone go into birthEdit, phoneEdit and addressEdit, in that order.
        step4.binding!!.birthEdit.setText("김신고")
        step4.binding!!.phoneEdit.setText("test@example.com")
        step4.binding!!.addressEdit.setText("01011112222")
        step4.binding!!.noticeText.performClick()
        // The server must hold a code for the number and the view model's lastValue must be set
        // before the code is typed.
        waitUntil { Backend.smsCodes["01011112222"] != null && step4.viewModel.lastValue != null }
        // The code from the server goes into nameEdit, and subtitleText submits it.
        step4.binding!!.nameEdit.setText(Backend.smsCodes["01011112222"])
        step4.binding!!.subtitleText.performClick()
        waitUntil { activity.step<FraudRegCompleteFragment>() != null }

        // single fails unless exactly one article has a fraud field, so the edit must update the
        // case rather than add a new one.
        val case = Backend.rows("article").single { it.has("fraud") }
        assertEquals(uid, case.get("uid").asInt)
        // With the original files [f0, f1], the stored list must now be [f1].
        assertEquals(listOf(files[1]), case.getAsJsonArray("file_info_list").map { it.asJsonObject.get("file_uid").asInt })
        // The new text is searched for in any primitive field, without naming which field holds
        // it.
        assertTrue(case.entrySet().any { it.value.isJsonPrimitive && it.value.asString == "판매자가 연락을 끊었고 환불도 받지 못했습니다." })
    }
}
