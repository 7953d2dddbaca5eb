/*
 * Exercises screenshot search and address-book search against the in-process Backend. screenshot
 * builds a tiny PNG carrying, in a tEXt chunk, the text the recogniser is to read, and
 * captureSearch opens CaptureSearchActivity on it by path and name. A number in that text leads to
 * VisionResultActivity, and its list leads on to the fraud result. The address-book tests register
 * Contacts as the contacts provider, grant contact permissions and set the agreement box before
 * tapping start. They then run the recorded ContactSearchService by hand, since Robolectric only
 * records started services.
 */
package kr.co.allabex.allabex.ui.search

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.MemberApi
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.zip.CRC32
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.search.capture.CaptureSearchActivity
import kr.co.allabex.allabex.ui.search.capture.VisionResultActivity
import kr.co.allabex.allabex.ui.search.contact.ContactSearchActivity
import kr.co.allabex.allabex.ui.search.contact.ContactSearchAdapter
import kr.co.allabex.allabex.ui.search.contact.ContactSearchService
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Screenshot search and address-book search. */
@RunWith(RobolectricTestRunner::class)
class CaptureSearchTest : SearchTestBase() {

    /** The device's address book: fixed rows, whatever the query. */
    class Contacts(private vararg val rows: Array<Any?>) : ContentProvider() {
        /**
         * The order each row array is written in: contact id, display name, number.
         */
        private val columns = listOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER)
        override fun onCreate() = true
        /**
         * Ignores uri, selection and sort. For every row, each projected column is looked up by
         * name in columns, so the cursor follows the caller's projection and its order.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[columns.indexOf(it)] }) } }
        override fun getType(uri: Uri): String? = null
        /**
         * Writes change nothing: insert gives null, delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * The digits-only form of 010-7777-8888, the number in the screenshot and in the first
     * contact; lists are checked for it written this way.
     */
    private val fraudNumber = "01077778888"

    /** A 1x1 screenshot whose text (a PNG tEXt chunk) is what the server's recogniser reads. */
    private fun screenshot(text: String): File {
        // A one-pixel PNG held as base64; a chunk is spliced into its bytes, the image itself is
        // unchanged.
        val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT)
        // The chunk as PNG lays it out, without the length field: type, keyword, a zero separator,
        // then the text. For "no numbers here" that is 4 + 7 + 1 + 15 = 27 bytes.
        val chunk = "tEXt".toByteArray() + "Comment".toByteArray() + 0.toByte() + text.toByteArray()
        val out = ByteArrayOutputStream()
        DataOutputStream(out).apply {
            // The first 33 bytes are PNG's 8-byte signature plus the 25-byte header chunk, so the
            // new chunk follows the header as the format requires.
            write(png, 0, 33)
            // PNG's length counts only the data, not the 4-byte type held in chunk: 27 - 4 = 23 in
            // the example above.
            writeInt(chunk.size - 4)
            write(chunk)
            // The CRC covers type and data, which is exactly chunk. CRC32 yields a Long whose low
            // 32 bits toInt keeps, and DataOutputStream writes them big-endian as PNG expects.
            writeInt(CRC32().apply { update(chunk) }.value.toInt())
            // The rest of the original image follows unchanged.
            write(png, 33, png.size - 33)
        }
        // Written to the cache directory; the activity is given this file's path and name.
        return File(app.cacheDir, "Screenshot_20261217.png").apply { writeBytes(out.toByteArray()) }
    }

    private fun captureSearch(file: File) = Robolectric.buildActivity(CaptureSearchActivity::class.java,
        Intent(app, CaptureSearchActivity::class.java).putExtra("imgPath", file.path).putExtra("imgName", file.name)).setup().get()

    @Test
    fun numberInAScreenshotIsListedAndSearched() {
        logIn()
        reportCase(fraudNumber)
        // The text has the number with dashes; the list below must show it digits-only, as
        // fraudNumber.
        captureSearch(screenshot("Call 010-7777-8888 now"))
        val next = nextScreen()
        assertEquals(VisionResultActivity::class.java.name, next.component!!.className)
        val vision = Robolectric.buildActivity(VisionResultActivity::class.java, next).setup().get()
        val list = vision.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { texts(list, shownOnly = true).contains(fraudNumber) }
        // Tapping the first row searches that number, which must open the fraud result.
        list.getChildAt(0).performClick()
        assertEquals(SearchResultFraudActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun screenshotWithoutNumbersOpensNoList() {
        logIn()
        val activity = captureSearch(screenshot("no numbers here"))
        // With no number found, the screen stays open and its subtitle hint asks for an area to be
        // selected.
        waitUntil { activity.binding.subtitleText.hint?.contains("영역을 선택해") == true }
        // null means no list screen was started.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    private fun addressBookSearch(agree: Boolean): ContactSearchActivity {
        val activity = Robolectric.buildActivity(ContactSearchActivity::class.java).setup().get()
        // The box is set before the start is tapped, so the tap sees the chosen agreement.
        activity.binding.checkBox.isChecked = agree
        activity.binding.firstText.performClick()
        return activity
    }

    @Test
    fun addressBookNumbersAreListedWithTheirCounts() {
        logIn()
        reportCase(fraudNumber)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS)
        // Registered under the contacts authority, so the app's contact queries reach these two
        // rows: one with the reported number, one without.
        ShadowContentResolver.registerProviderInternal("com.android.contacts",
            Contacts(arrayOf("1", "중고장터 판매자", "010-7777-8888"), arrayOf("2", "김이웃", "010-5555-6666")))
        val activity = addressBookSearch(agree = true)
        // Robolectric records the start instead of running it; the Intent's target is checked,
        // then the service is built from it and started by hand.
        val start = shadowOf(app).nextStartedService
        assertEquals(ContactSearchService::class.java.name, start.component!!.className)
        // startCommand(0, 1): no flags, start id 1.
        Robolectric.buildService(ContactSearchService::class.java, start).create().startCommand(0, 1)
        waitUntil { texts(activity.binding.recyclerView, shownOnly = true).contains("중고장터 판매자") }
        // The contact with reported cases comes first; the clean one reads as checked with none.
        assertTrue(texts(activity.binding.recyclerView.getChildAt(0), shownOnly = true).contains("중고장터 판매자"))
        val rows = activity.binding.recyclerView
        // Each row is as tall as the list: the list is scrolled to the second row and laid out.
        waitUntil {
            // Scrolling alone does not bind the row, so each pass measures exactly 1080 by 1920
            // and lays out. The loop ends when row 1 shows the second contact with 없음.
            rows.scrollToPosition(1)
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            rows.findViewHolderForAdapterPosition(1)?.itemView?.let { texts(it, shownOnly = true).containsAll(listOf("김이웃", "없음")) } == true
        }
    }

    @Test
    fun contactTappedWhileTheServerIsDownClosesTheProgress() {
        logIn()
        reportCase(fraudNumber)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS)
        ShadowContentResolver.registerProviderInternal("com.android.contacts", Contacts(arrayOf("1", "중고장터 판매자", "010-7777-8888")))
        val activity = addressBookSearch(agree = true)
        // As above, the recorded start Intent is fed straight into the service.
        Robolectric.buildService(ContactSearchService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitUntil { texts(activity.binding.recyclerView, shownOnly = true).contains("중고장터 판매자") }
        // The row's search fails while the server is out of reach: its progress closes and no result screen opens.
        serverDown {
            // The row's status label (있음) takes the tap.
            val label = (activity.binding.recyclerView.findViewHolderForAdapterPosition(0) as ContactSearchAdapter.ContactViewHolder).binding.titleText
            // The first row is the contact with the reported number, so its label reads 있음.
            assertEquals("있음", label.text.toString())
            label.performClick()
            // The progress dialog no longer showing marks the failed search as handled.
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        }
        // Checked after serverDown has returned: the failure started no result screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun addressBookSearchNeedsTheAgreement() {
        logIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS)
        // Unticked, the tap must give a toast and start no service.
        addressBookSearch(agree = false)
        assertEquals("체크박스 동의 후 사용 가능합니다.", ShadowToast.getTextOfLatestToast()?.toString())
        assertEquals(null, shadowOf(app).nextStartedService)
    }
}
