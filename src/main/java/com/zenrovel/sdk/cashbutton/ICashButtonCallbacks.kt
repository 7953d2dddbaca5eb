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
    /** The snooze setting was saved. */
    fun onSuccess()
}

interface ICashButtonReleaseCallback {
    fun onRelease()
}

/** Told when the channeling account was switched and the cash button's state after it. */
interface ICashButtonChannelingCallback {
    fun onSubmitState(state: CashButtonState)
}

/** The cash button's state as reported to a channeling partner. */
enum class CashButtonState { SHOW, HIDE, INSPECTION }

/** Base of channeling callbacks; override what is needed. */
abstract class CashButtonChannelingCallback : ICashButtonChannelingCallback {
    override fun onSubmitState(state: CashButtonState) {}
}

/** Back press handed from the cash button to its host; isDashBoard tells whether the dashboard was open. */
interface ICashButtonBackPressedListener {
    fun onBackPressed(isDashBoard: Boolean)
}
