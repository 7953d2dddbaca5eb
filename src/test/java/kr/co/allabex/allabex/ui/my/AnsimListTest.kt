/*
 * Registers a safe account for the demo member on the backend, opens the account list, and waits
 * for one row showing the account number. The row is then deleted through its sheet and a
 * confirmation dialog. The list is looked up again through the nav host's child fragments on every
 * poll, since it is null until the fragment and its binding exist. The test waits until the
 * backend has no ansim rows and the list is hidden, then checks the last toast.
 */
package kr.co.allabex.allabex.ui.my

import android.os.Looper
import android.view.View
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.my.ansim.AnsimListActivity
import kr.co.allabex.allabex.ui.my.ansim.AnsimListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The member's safe accounts, registered on the server, are listed; a row's sheet deletes one. */
@RunWith(RobolectricTestRunner::class)
class AnsimListTest : AppTest() {

    @Test
    fun registeredSafeAccountIsListedAndDeleted() {
        // The key is stored before registering and before the list opens, so the list loads this
        // member's accounts.
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        val json = """{"member_key":"${MemberApi.DEMO_KEY}","validity_account":"110123456789","validity_bankcode":"088"}"""
        // Registers one account with its number and bank code.
        post("PayedAnsimRegist", json)
        val activity = Robolectric.buildActivity(AnsimListActivity::class.java).setup().get()
        fun list() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<AnsimListFragment>()?.firstOrNull()?.binding?.recyclerView
        // Exactly one row must show, containing the registered account number.
        waitUntil { list()?.let { it.childCount == 1 && texts(it).any { t -> t.contains("110123456789") } } == true }
        // Tapping the row opens its sheet.
        list()!!.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_left).performClick()  // the sheet's delete
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()  // confirmed
        // With no account left the list gives way to its empty placeholder.
        waitUntil { Backend.rows("ansim").isEmpty() && list()?.isShown == false }
        // The last toast must be the delete message.
        assertEquals("삭제되었습니다.", ShadowToast.getTextOfLatestToast())
    }
}
