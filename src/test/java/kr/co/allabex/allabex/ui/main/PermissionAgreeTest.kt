/*
 * Tests the permission and terms agreement screen. storeMember saves the demo member's key with
 * the agreement flag false. Whether the agree button goes on depends on the granted permissions
 * and the telephony shadow's line number; agree builds the activity and presses the button. With
 * every permission granted, the device is registered to the member on the backend and uploads
 * follow. Without them, permissions are requested, and nothing is registered.
 */
package kr.co.allabex.allabex.ui.main

import android.Manifest
import android.telephony.TelephonyManager
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Permission and terms agreement, device registration. */
@RunWith(RobolectricTestRunner::class)
class PermissionAgreeTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun storeMember() {
        val prefs = GlobalContext.get().get<PreferenceManager2>()
        prefs.writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        prefs.writeBoolean("IsUserAgreed", false)
    }

    /**
     * The full set the agree step is expected to need; tests that skip this call take the
     * permission request path.
     */
    private fun grantAll() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_CALL_LOG,
        Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS,
        Manifest.permission.POST_NOTIFICATIONS
    )

    private fun agree() = Robolectric.buildActivity(PermissionAgreeActivity::class.java).setup().get().also {
        it.binding.btnAgree.performClick()
    }

    @Test
    fun agreeingRegistersThePhoneOpensMainAndStartsTheUploads() {
        storeMember()
        grantAll()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number("+821012345678")
        agree()
        assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
        val device = Backend.rows("device").single()
        // The +82 prefix becomes a leading 0: +821012345678 is stored as 01012345678.
        assertEquals("01012345678", device.get("phone_num").asString)
        assertEquals(Backend.member("test@example.com")!!.get("uid").asInt, device.get("memberuid").asInt)
        // The workers read the device id the server handed out, and upload.
        waitUntil { Backend.rows("upload_ct").isNotEmpty() }
    }

    @Test
    fun agreeingBeforeThePhonePermissionsAsksForThem() {
        storeMember()
        val activity = agree()
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_PHONE_STATE))
        // No device row exists, since registration waits for the permissions.
        assertTrue(Backend.rows("device").isEmpty())
    }

    @Test
    fun aCancelledPermissionRequestKeepsTheAgreementScreen() {
        storeMember()
        val activity = agree()
        // An interrupted request comes back with empty arrays.
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, arrayOf(), intArrayOf())
        // Idles the looper so that any handling the empty result posts runs before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The screen stays open, so the user can agree again.
        assertFalse(activity.isFinishing)
    }
}
