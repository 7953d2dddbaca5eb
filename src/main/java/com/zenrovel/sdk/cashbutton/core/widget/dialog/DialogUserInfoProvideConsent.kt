/*
 * Builds a non-cancelable alert titled with the partner app name, with userID placed in its
 * message, but does not show it; the caller must call show().
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppName

/** Asks the channeling user to let the partner app hand their profile to the SDK. */
internal object DialogUserInfoProvideConsent {
    interface IDialogAction {
        fun onConfirm()
        fun onDeny()
    }

    /**
     * With setCancelable(false), back presses and outside taps do nothing, so the user always
     * leaves through a button. onConfirm or onDeny is called only after the dialog has been
     * dismissed.
     */
    fun create(activity: Activity, userID: String, action: IDialogAction): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle(activity.partnerAppName())
            .setMessage(activity.getString(R.string.zenrovel_string_message_user_info_provide_consent, userID))
            .setCancelable(false)
            .setPositiveButton(R.string.zenrovel_string_button_confirm) { dialog, _ ->
                dialog.dismiss()
                action.onConfirm()
            }
            .setNegativeButton(R.string.zenrovel_string_button_cancel) { dialog, _ ->
                dialog.dismiss()
                action.onDeny()
            }
            .create()
}
