package com.zenrovel.sdk.cashbutton.core.widget.popup

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.common.AttendanceMissionHelper
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout

/**
 * Guide bubble pointing at the cash button that invites the user to the attendance mission.
 * Tapping it records the guide as shown and reports true; hiding it reports false.
 */
class AttendanceUserGuidePopupLayout(
    private val activity: Activity,
    private val parentView: CashButtonLayout,
    private val anchor: View?,
    private val callback: (Boolean) -> Unit,
) : FrameLayout(activity) {

    // Set by hide(); a show still pending then does nothing.
    private var isHidden = false

    init {
        addView(TextView(activity).apply { gravity = Gravity.CENTER })
        setOnClickListener { onGuideClick(this, it) }
        visibility = GONE
    }

    /** Shows the guide over the activity after delayMillis. */
    fun show(delayMillis: Long) {
        postDelayed({
            if (isHidden) return@postDelayed
            if (parent == null) {
                activity.findViewById<ViewGroup>(android.R.id.content)?.addView(this)
            }
            anchor?.let { x = it.x; y = it.y - it.height }
            visibility = VISIBLE
            AttendanceMissionHelper.setGuideShowDate()
        }, delayMillis)
        if (parent == null) activity.findViewById<ViewGroup>(android.R.id.content)?.addView(this)
    }

    fun hide() {
        isHidden = true
        visibility = GONE
        callback(false)
    }

    companion object {
        @JvmStatic
        fun onGuideClick(target: AttendanceUserGuidePopupLayout, view: View?) {
            target.visibility = GONE
            (target.parent as? ViewGroup)?.removeView(target)
            target.callback(true)
        }

        @JvmStatic
        fun onClick(target: AttendanceUserGuidePopupLayout, view: View?) = target.hide()
    }
}
