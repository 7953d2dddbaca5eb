package kr.co.allabex.allabex.cashbutton

import backend.cashbutton.CashButtonServer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App starts the cash-button SDK; the main screen's button signs the device in to the SDK's server. */
@RunWith(RobolectricTestRunner::class)
class CashButtonSdkTest : CashButtonTestBase() {

    @Test
    fun appStartConfiguresTheSdkAndTheMainScreenSignsIn() {
        assertEquals("YOUR_CASHBUTTON_APP_ID", PrefRepository.App.appID)
        mainScreen()
        waitUntil { PrefRepository.Account.userID.isNotEmpty() }
        assertEquals("YOUR_CASHBUTTON_APP_ID", CashButtonServer.user(PrefRepository.Account.userID).appID)
    }
}
