package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zenrovel.sdk.cashbutton.R

/** Asks whether to switch to the account of the app (appName) that opened the SDK; result gets the answer. */
internal object LoginAnotherAccountPopupDialog {
    fun create(context: Context, appName: String, result: (Boolean) -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(appName)
            .setCancelable(false)
            .setPositiveButton(R.string.zenrovel_string_button_confirm) { dialog, _ ->
                dialog.dismiss()
                result(true)
            }
            .setNegativeButton(R.string.zenrovel_string_button_cancel) { dialog, _ ->
                dialog.dismiss()
                result(false)
            }
            .create()
}
