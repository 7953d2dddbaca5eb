/*
 * Drives three list pickers, each started with the "array" and "title" extras its callers send,
 * and checks what each returns once finished. tapRow lays a RecyclerView out until the wanted row
 * has a view holder, then clicks that row's itemSelect view. result waits for the picker to
 * finish, requires RESULT_OK and hands back the result Intent. The instant-search picker is a list
 * view tapped through performItemClick and answers with "pos". FullSpinner answers with
 * "selectedData", and DialogSpinner with both "selectedData" and "pos".
 */
package kr.co.allabex.allabex.ui.registration

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.spinner.DialogSpinner
import kr.co.allabex.allabex.ui.spinner.FullSpinner
import kr.co.allabex.allabex.ui.spinner.InstantSpinnerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The list pickers other screens open (the fraud registration's pickers; FraudRegSpinner and BankSpinner run inside FraudRegTest):
 * each is started with the extras its caller sends, a row is tapped and the choice comes back as the result.
 */
@RunWith(RobolectricTestRunner::class)
class PickersTest : AppTest() {

    /**
     * A getter rather than a stored value, so each use reads the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Copies a string-array resource into an ArrayList, which is Serializable and so can go into
     * the "array" extra through putExtra.
     */
    private fun array(id: Int) = ArrayList(app.resources.getStringArray(id).toList())

    private fun tapRow(list: RecyclerView, position: Int) {
        // Rows are bound only after the list has been measured and laid out, so this repeats until
        // the row at position has a holder. Width is exactly 1080; a height spec of 0 is
        // UNSPECIFIED, so the list takes its full content height.
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(position) != null
        }
        // The wait above means the holder is non-null here; the tap goes to the row's itemSelect
        // child, not the row view.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.itemSelect).performClick()
    }

    private fun result(activity: Activity): Intent {
        // Reading the result before the picker finishes could see it before the tap has been
        // handled.
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    @Test
    fun instantSearchPickerReturnsThePosition() {
        // As the search home's quick-search menu opens it.
        val intent = Intent(app, InstantSpinnerActivity::class.java).putExtra("array", array(R.array.spinner_array_instant_search))
            .putExtra("title", "간편 조회 기능")
        val picker = Robolectric.buildActivity(InstantSpinnerActivity::class.java, intent).setup().get()
        val list = picker.binding!!.listView
        // Fires the list view's item-click handling for position 1, with the row view the adapter
        // builds for that position and an id of 1.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        // The -1 default makes a missing "pos" fail the check rather than match by chance.
        assertEquals(1, result(picker).getIntExtra("pos", -1))
    }

    @Test
    fun categoryPickerReturnsTheChosenName() {
        // As the community list opens it for the board's categories.
        val intent = Intent(app, FullSpinner::class.java).putExtra("array", arrayListOf("전체", "중고거래", "투자"))
            .putExtra("title", "카테고리를 선택하세요.")
        val picker = Robolectric.buildActivity(FullSpinner::class.java, intent).setup().get()
        // Position 2 is the third entry of the array above, "투자".
        tapRow(picker.binding.recyclerView, 2)
        assertEquals("투자", result(picker).getStringExtra("selectedData"))
    }

    @Test
    fun dialogPickerReturnsTheChosenItem() {
        // As name verification opens it for the nationality.
        val nations = array(R.array.spinner_array_nation)
        val intent = Intent(app, DialogSpinner::class.java).putExtra("array", nations).putExtra("title", "국적")
        val picker = Robolectric.buildActivity(DialogSpinner::class.java, intent).setup().get()
        tapRow(picker.binding.recyclerView, 1)
        val chosen = result(picker)
        // Row 1 must come back as nations[1] and as position 1.
        assertEquals(nations[1], chosen.getStringExtra("selectedData"))
        assertEquals(1, chosen.getIntExtra("pos", -1))
    }
}
