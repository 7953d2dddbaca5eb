package com.zenrovel.sdk.cashbutton.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.CashButtonBehavior
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.ICashButtonBackPressedListener
import com.zenrovel.sdk.cashbutton.ICashButtonCallback
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity

/**
 * The cash button placed over the host activity. A tap signs the user in (CashButtonBehavior.Access)
 * and opens the dashboard; the label shows the waiting coins.
 */
@SuppressLint("ViewConstructor")
class CashButtonLayout private constructor(val activity: Activity) : FrameLayout(activity) {

    enum class State { COLLAPSED, EXPANDED, HIDDEN }

    companion object {
        private const val SourceName = "CashButtonLayout"

        fun init(
            activity: Activity,
            callback: ICashButtonCallback,
            useOverlay: Boolean = true,
            floating: Boolean = false,
            startPositionX: Float = -1f,
            startPositionY: Float = -1f,
        ) {
            LogTracer.i(SourceName) { "init { useOverlay: $useOverlay, floating: $floating }" }
            if (!CashButtonSetting.cashButtonStatus) {
                callback.onSuccess(null)
                return
            }
            val layout = CashButtonLayout(activity)
            if (useOverlay) {
                val content = activity.findViewById<ViewGroup>(android.R.id.content)
                content.addView(layout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
                if (startPositionX >= 0f) layout.x = startPositionX
                if (startPositionY >= 0f) layout.y = startPositionY
            }
            layout.stateCallback = callback
            callback.onSuccess(layout)
            layout.refreshCoin()
        }
    }

    var clickState: State = State.COLLAPSED
        internal set(value) {
            field = value
            stateCallback?.onDashBoardStateChange(value)
        }
    private var stateCallback: ICashButtonCallback? = null
    private var coinUpdate: ((String) -> Unit)? = null
    private val label = TextView(activity).apply { setPadding(24, 16, 24, 16) }

    init {
        addView(label)
        setOnClickListener { showDashBoard() }
    }

    /** Uses the partner's own view as the button; coin changes go to onCoinUpdate. */
    fun setCustomCashButton(view: View?, onCoinUpdate: (String) -> Unit) {
        coinUpdate = onCoinUpdate
        if (view != null) label.visibility = View.GONE
        refreshCoin()
    }

    fun refreshCoin() {
        AppDataStore.Coin.synchronization { coin ->
            label.text = coin.toString()
            coinUpdate?.invoke(coin.toString())
        }
    }

    fun showDashBoard() {
        CashButtonBehavior.Access.requestPermitAccess(activity) { permitted ->
            if (!permitted) return@requestPermitAccess
            clickState = State.EXPANDED
            AvtDashBoardMainActivity.start(activity)
            clickState = State.COLLAPSED
        }
    }

    /** Closes an open dashboard state first; otherwise the host handles the back press. */
    fun onBackPressed(listener: ICashButtonBackPressedListener) {
        val isDashBoard = clickState != State.EXPANDED
        if (!isDashBoard) clickState = State.COLLAPSED
        listener.onBackPressed(isDashBoard)
    }

    override fun onDetachedFromWindow() {
        PrefRepository.CashButton.setPositionX(x)
        PrefRepository.CashButton.setPositionY(y)
        super.onDetachedFromWindow()
    }
}
