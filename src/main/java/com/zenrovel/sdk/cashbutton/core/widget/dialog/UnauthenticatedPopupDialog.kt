package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zenrovel.sdk.cashbutton.R

/** Tells the user the SDK could not sign them in and the cash button is off for now. */
internal object UnauthenticatedPopupDialog {
    fun create(activity: Activity): AlertDialog =
        AlertDialog.Builder(activity)
            .setMessage(R.string.zenrovel_string_message_error_common)
            .setPositiveButton(R.string.zenrovel_string_button_confirm) { dialog, _ -> dialog.dismiss() }
            .create()
}
