/*
 * Drives the receivers directly under Robolectric, against the local backend that AppTest starts.
 * The call test signs in and files a fraud report for a number through the API. It then fakes an
 * off-hook phone state for that number and passes once any overlay view is attached to the window
 * manager. The boot tests call BootReceiver with the phone, SMS, contacts and accounts permissions
 * granted or not granted, and count the unique work named "CT".
 */
package kr.co.allabex.allabex.receiver

import android.Manifest
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.util.Base64
import android.view.WindowManager
import androidx.work.WorkManager
import backend.MemberApi
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** A call dialled to a reported number is warned about; a reboot schedules the hourly contacts sync again. */
@RunWith(RobolectricTestRunner::class)
class CallAndBootTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun dialledCallToReportedNumberShowsTheCallScreen() {
        val prefs = GlobalContext.get().get<PreferenceManager2>()
        prefs.writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        prefs.writeString("uniqPUid", "device-1")
        val record = """{"member_key":"${MemberApi.DEMO_KEY}",${smsProof()},"cheat_phone":"01099998888","cheat_item":"중고거래"}"""
        // blockingGet waits until the report is stored, so the lookup the receiver makes on the
        // call can already find the number.
        GlobalContext.get().get<AllaBexApi>().notifyFraud(Base64.encodeToString(record.toByteArray(), Base64.NO_WRAP)).blockingGet()

        // A dialled call goes straight to off-hook, without ringing first.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        CallReceiver().onReceive(app, Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("incoming_number", "01099998888"))
        val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Passes as soon as any view is attached to the window manager; waitUntil throws once its
        // ten-second default runs out.
        waitUntil { Shadow.extract<ShadowWindowManagerImpl>(wm).views.isNotEmpty() }
    }

    /**
     * Blocks on the future for the infos of the unique work with this name; an empty list means
     * nothing was ever enqueued under it.
     */
    private fun uniqueWork(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()

    @Test
    fun bootWithPermissionsSchedulesTheContactsSync() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS,
            Manifest.permission.GET_ACCOUNTS)
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // Exactly one info, so the receiver enqueued the work under that unique name once.
        assertEquals(1, uniqueWork("CT").size)
    }

    @Test
    fun bootWithoutPermissionsSchedulesNothing() {
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // No permission is granted in this test, and the receiver then enqueues nothing under the
        // name.
        assertEquals(0, uniqueWork("CT").size)
    }
}
