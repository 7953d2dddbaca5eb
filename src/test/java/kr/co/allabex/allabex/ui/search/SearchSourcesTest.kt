/*
 * Feeds the search tabs from fixed device data: Rows serves cursors for the call-log and contacts
 * authorities registered on Robolectric's ShadowContentResolver. The tab helper switches the pager
 * and hands back the fragment once its view exists. Each test then taps a listed number and checks
 * the result screen that nextScreen reports and the server rows that Backend holds. The last test
 * changes the member's server row to a subscriber before building the none-result screen, so its
 * feedback tap reaches the server.
 */
package kr.co.allabex.allabex.ui.search

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.databinding.ContactItemBinding
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import kr.co.allabex.allabex.ui.search.tabs.ScrollableTabFragment
import kr.co.allabex.allabex.ui.search.tabs.SearchCallLogsFragment
import kr.co.allabex.allabex.ui.search.tabs.SearchContactsFragment
import kr.co.allabex.allabex.ui.search.tabs.SearchTabsActivity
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

/** Search from the call log and contacts tabs and feedback on a result. */
@RunWith(RobolectricTestRunner::class)
class SearchSourcesTest : SearchTestBase() {

    /** The device's call log / address book: fixed rows, whatever the query. */
    class Rows(private val columns: Array<String>, private vararg val rows: Array<Any?>) : ContentProvider() {
        override fun onCreate() = true
        /**
         * Selection, arguments and sort are ignored; only the projection shapes the cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // With no projection every column is returned in the constructor's order.
            val names = projection?.map { it } ?: columns.toList()
            return MatrixCursor(names.toTypedArray()).apply {
                // Each requested column is looked up by its position in columns, so the projection
                // may reorder columns but must name only columns given to the constructor.
                rows.forEach { row -> addRow(names.map { row[columns.indexOf(it)] }) }
            }
        }
        override fun getType(uri: Uri): String? = null
        /**
         * Writes change nothing: insert returns no Uri, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private val fraudNumber = "01077778888"
    private val cleanNumber = "01055556666"

    /**
     * Selects the page, then polls the fragment manager for the first fragment of type F whose
     * view exists and keeps it in fragment as a side effect of the wait; reified F lets
     * filterIsInstance check the type at run time.
     */
    private inline fun <reified F : ScrollableTabFragment> tab(activity: SearchTabsActivity, index: Int): F {
        activity.binding.viewPager.currentItem = index
        var fragment: F? = null
        waitUntil { activity.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.also { fragment = it }?.view != null }
        return fragment!!
    }

    @Test
    fun numberFromTheCallLogIsSearched() {
        logIn()
        reportCase(fraudNumber)
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, Rows(arrayOf(CallLog.Calls._ID, CallLog.Calls.NUMBER,
            CallLog.Calls.TYPE, CallLog.Calls.DATE), arrayOf(1, fraudNumber, CallLog.Calls.INCOMING_TYPE, System.currentTimeMillis())))
        val activity = Robolectric.buildActivity(SearchTabsActivity::class.java).setup().get()
        val fragment = tab<SearchCallLogsFragment>(activity, 0)
        // Call logs are queried only after the load button is tapped.
        fragment.requireView().findViewById<View>(R.id.btn_load_call_logs).performClick()
        val list = fragment.getRecyclerView()
        waitUntil { texts(list, shownOnly = true).contains(fraudNumber) }
        // Child 1, not 0, is the row holding the call's search button.
        list.getChildAt(1).findViewById<View>(R.id.btn_search).performClick()
        assertEquals(SearchResultFraudActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun numberFromTheContactsIsSearched() {
        logIn()
        // The contacts authority gets one entry pairing a name with the clean number.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", Rows(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER),
            arrayOf("김이웃", cleanNumber)))
        val activity = Robolectric.buildActivity(SearchTabsActivity::class.java).setup().get()
        val list = tab<SearchContactsFragment>(activity, 2).getRecyclerView()
        waitUntil { texts(list, shownOnly = true).contains("김이웃") }
        // The row's click area is reached through its data-binding object, again on the second
        // child.
        DataBindingUtil.getBinding<ContactItemBinding>(list.getChildAt(1))!!.clickArea.performClick()
        assertEquals(SearchResultNoneActivity::class.java.name, nextScreen().component!!.className)
        // The search reaches the server and is logged there under the contact's number.
        waitUntil { Backend.rows("search_log").any { it.get("keyword").asString == cleanNumber } }
    }

    /**
     * Searches the clean number from the tabs and builds the none-result screen from the Intent
     * that search started.
     */
    private fun noneResult(): SearchResultNoneActivity {
        val activity = Robolectric.buildActivity(SearchTabsActivity::class.java).setup().get()
        activity.binding.layoutInput.editMainSearch.setText(cleanNumber)
        activity.binding.layoutInput.editMainSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        return Robolectric.buildActivity(SearchResultNoneActivity::class.java, nextScreen()).setup().get()
    }

    @Test
    fun subscriberAsksForFeedbackOnAResult() {
        logIn()
        // Marks the member's server row as a subscriber before the result screen loads, so the
        // feedback tap records a feedback row for the keyword instead of showing the premium
        // sheet.
        Backend.member("test@example.com")!!.addProperty("subscription_bit", 1)
        val result = noneResult()
        waitUntil { result.binding.layoutAddFeedback.rootLayout.isShown }
        result.binding.layoutAddFeedback.rootLayout.performClick()
        waitUntil { Backend.rows("feedback").any { it.get("keyword").asString == cleanNumber } }
    }
}
