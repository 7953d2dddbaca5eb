/*
 * Shows a single padded text view that closes the dialog when tapped. Every dismissal, by tap or
 * otherwise, runs dismissCallBack if one is set at that moment.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R

/** First-run explanation of the cash button; dismissCallBack runs when it closes. */
class TutorialDialog private constructor(activity: Activity) : Dialog(activity) {

    interface DismissCallback {
        fun onDismiss()
    }

    var dismissCallBack: DismissCallback? = null

    companion object {
        fun create(activity: Activity) = TutorialDialog(activity)
    }

    init {
        setContentView(TextView(activity).apply {
            setPadding(48, 48, 48, 48)
            setText(R.string.zenrovel_string_button_confirm)
            setOnClickListener { dismiss() }
        })
        // The callback is read at dismiss time, so it can be assigned after create().
        setOnDismissListener { dismissCallBack?.onDismiss() }
    }
}
