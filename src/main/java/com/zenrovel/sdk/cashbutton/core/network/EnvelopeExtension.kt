package com.zenrovel.sdk.cashbutton.core.network

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.isAlive

/** The server's message, or the common error text when it sent none. */
private fun EnvelopeFailure.message(activity: Activity): String =
    serverMessage.ifEmpty { activity.getString(R.string.zenrovel_string_message_error_common) }

fun EnvelopeFailure.showToast(context: Context) {
    if ((context as? Activity)?.isAlive() == false) return
    Toast.makeText(context, serverMessage.ifEmpty { context.getString(R.string.zenrovel_string_message_error_common) }, Toast.LENGTH_SHORT).show()
}

fun EnvelopeFailure.showDialog(activity: Activity, action: () -> Unit = {}) =
    showDialog(failure = this, activity = activity, action = action)

/** Shows the failure's message in a one-button dialog; action runs when it is closed. */
@JvmName("showFailureDialog")
fun showDialog(failure: EnvelopeFailure, activity: Activity, action: () -> Unit = {}) {
    if (!activity.isAlive()) return
    AlertDialog.Builder(activity)
        .setMessage(failure.message(activity))
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok) { _, _ -> action() }
        .show()
}
