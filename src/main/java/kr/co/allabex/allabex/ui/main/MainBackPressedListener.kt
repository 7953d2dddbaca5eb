/*
 * Forwards a back press from the cash button screen to the main activity, but only while the
 * dashboard is showing.
 */
package kr.co.allabex.allabex.ui.main

import com.zenrovel.sdk.cashbutton.ICashButtonBackPressedListener

class MainBackPressedListener (private val activity: MainActivity) : ICashButtonBackPressedListener {
    // Cashbutton 신 에서 백버튼 처리 핸들러
    override fun onBackPressed(isDashBoard: Boolean) {
        if (isDashBoard) {
            activity.handleBackPress()
        }
    }
}
