package kr.co.allabex.allabex.cashbutton

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.cashbutton.CashButtonServer
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties

/** Jobs 81-82: the floating cash button on the main screen, the dashboard it opens, emulator detection. */
@RunWith(RobolectricTestRunner::class)
class CashButtonDashboardTest : AppTest() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startSdkServer() {
            CashButtonServer.start(0)
            System.setProperty("zenrovel.api.url", CashButtonServer.baseUrl())
        }

        /** The SDK keeps its sign-in in memory; a new process starts signed out. */
        fun newProcess() {
            CashButtonSetting.updateLoginVerified(false)
            CashButtonSetting.updateIsPermitAccess(false)
        }
    }

    /** A fresh install: the SDK's preferences outlive the tests' applications, so they are cleared. */
    @Before
    fun newInstall() {
        PrefRepository.prefs?.edit()?.clear()?.commit()
        newProcess()
    }

    @After
    fun resetSdkServer() = CashButtonServer.reset()

    /** The main screen with the cash button the server's banner data turns on. */
    private fun mainScreen(): MainActivity {
        GlobalContext.get().get<PreferenceManager2>().writeString("bannerListData", """{"c_button":{"show_bool":true}}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.cashButtonLayout != null }
        return main
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun tappingTheButtonCollectsACoinAndOpensTheDashboard() {
        val main = mainScreen()
        main.cashButtonLayout!!.performClick()
        val user = PrefRepository.Account.userID
        waitUntil { CashButtonServer.user(user).cash == 1 }
        assertEquals("캐시버튼 적립", CashButtonServer.history(user).last().get("text").asString)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(AvtDashBoardMainActivity::class.java.name, opened.component!!.className)
        val dashboard = Robolectric.buildActivity(AvtDashBoardMainActivity::class.java, opened).setup().get()
        // Nine of the ten waiting coins are left to collect.
        assertEquals("9", dashboard.findViewById<TextView>(R.id.cb_dashboard_balance).text.toString())
    }

    @Test
    fun anEmulatorLookingDeviceIsReportedAndRefusedAtItsNextStart() {
        ShadowSystemProperties.override("ro.kernel.qemu", "1")
        mainScreen()
        val device = CashButtonServer.user(PrefRepository.Account.userID).deviceID
        waitUntil { device in CashButtonServer.blockedDevices }

        newProcess()
        val main = mainScreen()
        waitUntil { texts(main.window.decorView).any { "계정을 쓸 수 없습니다" in it } }
        main.cashButtonLayout!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(!CashButtonSetting.isPermitAccess)
    }
}
