/*
 * Wraps an AlertDialog.Builder in a fluent chain: each setter writes straight to the shared
 * builder and returns the same instance. show() builds and displays the dialog and keeps it, so
 * dismiss and isShowing can act on it. Setters called after show() change only the builder, not
 * the dialog already on screen. Calling the same button setter again replaces the earlier label
 * and listener.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.isAlive

/**
 * The SDK's message dialog: a message with a positive and an optional negative button. Set it up
 * with message/positive/negative/cancelable, then show().
 */
class MessageDialog private constructor(private val activity: Activity) {

    fun interface IDialogEvent {
        fun onCallback(dialog: DialogInterface)
    }

    companion object {
        fun create(activity: Activity): MessageDialog = MessageDialog(activity)

        /**
         * Null when the fragment is null or has no activity.
         */
        fun create(fragment: Fragment?): MessageDialog? = fragment?.activity?.let { MessageDialog(it) }
    }

    private val builder = AlertDialog.Builder(activity)
    private var dialog: AlertDialog? = null

    fun cancelable(cancelable: Boolean): MessageDialog = apply { builder.setCancelable(cancelable) }

    fun message(@StringRes message: Int): MessageDialog = apply { builder.setMessage(message) }

    fun message(message: CharSequence): MessageDialog = apply { builder.setMessage(message) }

    fun positive(eventListener: IDialogEvent): MessageDialog = positive(textRes = null, eventListener = eventListener)

    fun positive(textRes: Int? = null, eventListener: IDialogEvent): MessageDialog = apply {
        // AlertDialog closes itself after a button click, so listeners do not need to dismiss.
        builder.setPositiveButton(textRes ?: R.string.zenrovel_string_button_confirm) { d, _ -> eventListener.onCallback(d) }
    }

    fun positive(@StringRes textResId: Int, callback: IDialogEvent): MessageDialog = positive(textRes = textResId, eventListener = callback)

    fun negative(eventListener: IDialogEvent): MessageDialog = negative(textRes = null, eventListener = eventListener)

    fun negative(textRes: Int? = null, eventListener: IDialogEvent): MessageDialog = apply {
        builder.setNegativeButton(textRes ?: R.string.zenrovel_string_button_cancel) { d, _ -> eventListener.onCallback(d) }
    }

    fun negative(@StringRes textResId: Int, callback: IDialogEvent): MessageDialog = negative(textRes = textResId, eventListener = callback)

    /** Shows or hides the negative button; a null text keeps the default label. */
    fun negative(visible: Boolean, text: CharSequence?): MessageDialog = apply {
        // A visible button with a null text falls back to the cancel string. This button only
        // dismisses and replaces any listener set by the other negative overloads.
        if (visible) builder.setNegativeButton(text ?: activity.getString(R.string.zenrovel_string_button_cancel)) { d, _ -> d.dismiss() }
        else builder.setNegativeButton(null, null)
    }

    fun show(): MessageDialog = apply {
        // When the activity is not alive, nothing is shown and dialog keeps whatever it held
        // before, so isShowing may still report an earlier dialog.
        if (activity.isAlive()) dialog = builder.show()
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    val isShowing: Boolean get() = dialog?.isShowing == true
}
