/*
 * Covers the two-screen arrest report started from the cheat_catch board list. stepOne signs the
 * demo member in, taps the list's write button and builds CatchWrite1Activity from the intent it
 * started. Filling in the title, account holder and phone and tapping the counter starts
 * CatchWrite2Activity, where the body and one photo are added and submitted. The saved article
 * must carry the first screen's title and phone. A second test leaves the account holder empty and
 * expects the first screen to keep the focus and start nothing.
 */
package kr.co.allabex.allabex.ui.community

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.community.lists.ArticleListActivity
import kr.co.allabex.allabex.ui.community.write.arrest.CatchWrite1Activity
import kr.co.allabex.allabex.ui.community.write.arrest.CatchWrite2Activity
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
import java.io.File

/** The two-step arrest ("catch") report, started from the cheat_catch board's write button. */
@RunWith(RobolectricTestRunner::class)
class CatchWriteTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun stepOne(): CatchWrite1Activity {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        val list = Robolectric.buildActivity(ArticleListActivity::class.java,
            Intent(app, ArticleListActivity::class.java).putExtra("bbsid", "cheat_catch")).setup().get()
        list.binding.backImage.performClick()
        // This write screen is started with a plain start rather than for a result, so it is read
        // from nextStartedActivity.
        return Robolectric.buildActivity(CatchWrite1Activity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    @Test
    fun catchReportInTwoSteps() {
        val one = stepOne()
        one.binding.editTitle.setText("중고폰 사기범 검거 (홍길동)")
        one.binding.editName.setText("홍길동")
        one.binding.editPhone.setText("01012345678")
        one.binding.counter.performClick()
        // Idling the main looper runs queued work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(one).nextStartedActivity
        assertEquals(CatchWrite2Activity::class.java.name, next.component!!.className)
        val two = Robolectric.buildActivity(CatchWrite2Activity::class.java, next).setup().get()
        two.binding.editText.setText("경찰서에서 검거 소식을 받았습니다. 피해자분들 연락 바랍니다.")
        val photo = Uri.fromFile(File(app.cacheDir, "catch.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) })
        // The photo is picked as on the normal write screen: the gallery intent is answered with
        // RESULT_OK and the file URI.
        two.btnImgAttachOnClick(two.binding.recyclerView)
        shadowOf(two).receiveResult(shadowOf(two).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        shadowOf(Looper.getMainLooper()).idle()
        two.binding.textCount.performClick()
        waitUntil { two.isFinishing }
        val row = Backend.rows("article").single { it.get("bbsid").asString == "cheat_catch" }
        assertEquals("중고폰 사기범 검거 (홍길동)", row.get("subject").asString)
        assertEquals(1, row.getAsJsonArray("file_info_list").size())
        // The phone entered on step one goes with the report.
        assertEquals("01012345678", row.get("adddata").asString)
    }

    @Test
    fun catchReportWithoutAccountHolderStaysOnStepOne() {
        val one = stepOne()
        one.binding.editTitle.setText("검거 소식")
        // Only a title is given; the name and phone fields stay empty.
        one.binding.counter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The empty account-holder field takes the focus and step two is not opened.
        assertTrue(one.binding.editName.isFocused)
        assertNull(shadowOf(one).nextStartedActivity)
        assertFalse(one.isFinishing)
    }
}
