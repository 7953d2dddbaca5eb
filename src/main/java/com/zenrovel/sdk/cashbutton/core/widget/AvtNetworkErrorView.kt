/*
 * Shows a centred error message with a confirm button that acts as retry. The view starts hidden.
 * show fills in the common error text, binds the given retry action and makes the view visible.
 * The static onClick only ends the host activity.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.view.View
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.network.Envelope

/** Full-area error notice with a retry button, shown when a screen's request fails. */
class AvtNetworkErrorView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    companion object {
        /** The error view's close: ends the hosting screen. */
        @JvmStatic
        fun onClick(activity: Activity, view: View?) = activity.finish()
    }

    private val message = TextView(context).apply { gravity = Gravity.CENTER }
    private val retry = TextView(context).apply {
        gravity = Gravity.CENTER
        setText(R.string.zenrovel_string_button_confirm)
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(message)
        addView(retry)
        visibility = GONE
    }

    fun show(activity: Activity, failureType: Envelope.FailureType, retryAction: () -> Unit) {
        message.text = activity.getString(R.string.zenrovel_string_message_error_common)
        retry.setOnClickListener {
            // The view is hidden before retryAction runs, so an action that fails again can call
            // show and make it visible once more.
            visibility = GONE
            retryAction()
        }
        visibility = VISIBLE
    }
}
