package com.zenrovel.sdk.cashbutton

import com.zenrovel.sdk.cashbutton.core.widget.FloatingButtonLayout
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout

/** Result of CashButtonLayout.init. */
interface ICashButtonCallback {
    fun onDashBoardStateChange(state: CashButtonLayout.State) {}
    fun onSuccess(layout: CashButtonLayout?)
}

/** Result of CashButtonConfig.show (floating channeling button). */
internal interface IButtonCallback {
    fun onSuccess(cashButtonLayout: FloatingButtonLayout?)
    fun onFailure(message: String) {}
}

interface ICashButtonLandingCallback {
    fun onLanding(landingCode: String)
}

interface ICashButtonSnoozeCallback {
    fun onSnooze(isSnooze: Boolean)
}

interface ICashButtonReleaseCallback {
    fun onRelease()
}

interface ICashButtonChannelingCallback {
    fun onResult(success: Boolean)
}

/** Back press handed from the cash button to its host; isDashBoard tells whether the dashboard was open. */
interface ICashButtonBackPressedListener {
    fun onBackPressed(isDashBoard: Boolean)
}
