package com.zenrovel.sdk.cashbutton.core.common

import android.view.MotionEvent
import android.view.View

import com.zenrovel.sdk.cashbutton.core.widget.base.BaseButtonView

import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailActivity
import kr.co.allabex.allabex.ui.search.tabs.SearchTabsActivity

/**
 * [View.OnTouchListener] that dispatches touch events to the handler selected by [kind].
 */
class SwitchingTouchListener(
    val target: Any,
    val kind: Int
) : View.OnTouchListener {
    /**
     * Returning true consumes the event, so the view's own onTouchEvent never sees it. Returning
     * false lets normal touch handling go on.
     */
    override fun onTouch(view: View, event: MotionEvent?): Boolean = when (kind) {
        0 -> CashButtonFloaterDragHelper.onFloaterTouch(target as CashButtonFloaterDragHelper, view, event)
        1 -> BaseButtonView.pressScaleTouch(target as BaseButtonView<*>, view, event)
        2 -> {
            val activity = target as FraudDetailActivity
            // A touch-down from a logged-out user opens the login prompt and consumes the event
            if (event?.action == MotionEvent.ACTION_DOWN && !activity.viewModel.tokenRepository.isLoggedIn()) {
                activity.showLoginDialog()
                true
            } else {
                false
            }
        }
        else -> {
            // Any kind other than 0, 1 or 2 requires a SearchTabsActivity.
            val activity = target as SearchTabsActivity
            // A touch-down from a logged-out user opens the login prompt and consumes the event
            if (event?.action == MotionEvent.ACTION_DOWN && !activity.searchViewModel.tokenRepository.isLoggedIn()) {
                activity.showLoginRequiredDialog()
                true
            } else {
                false
            }
        }
    }
}
