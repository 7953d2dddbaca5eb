package kr.co.allabex.allabex.cashbutton

import backend.cashbutton.CashButtonServer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 80: App starts the cash-button SDK; the main screen's button signs the device in to the SDK's server. */
@RunWith(RobolectricTestRunner::class)
class CashButtonSdkTest : AppTest() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startSdkServer() {
            CashButtonServer.start(0)
            System.setProperty("zenrovel.api.url", CashButtonServer.baseUrl())
        }
    }

    @After
    fun resetSdkServer() = CashButtonServer.reset()

    @Test
    fun appStartConfiguresTheSdkAndTheMainScreenSignsIn() {
        assertEquals("YOUR_CASHBUTTON_APP_ID", PrefRepository.App.appID)
        // The server's banner answer turns the cash button on.
        GlobalContext.get().get<PreferenceManager2>().writeString("bannerListData", """{"c_button":{"show_bool":true}}""")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { PrefRepository.Account.userID.isNotEmpty() }
        assertEquals("YOUR_CASHBUTTON_APP_ID", CashButtonServer.user(PrefRepository.Account.userID).appID)
    }
}
