/*
 * Builds the SDK's modal message dialogs and opens a prefilled support email. The confirm
 * overloads build a one-button dialog and the determine overloads a two-button one. Each builder
 * creates a MessageDialog from an Activity or a Fragment, passes false to cancelable, sets the
 * message from a string resource, String or CharSequence, and wires buttons that dismiss the
 * dialog before running the caller's callback. The dialog is returned without being shown, so the
 * caller must display it. Fragment variants return null when the Fragment is null or
 * MessageDialog.create(fragment) gives null, and requestSuggestion falls back to a snackbar when
 * the mail app cannot be opened.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppName
import com.zenrovel.sdk.cashbutton.core.extension.showSnackBar
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import java.util.Locale

object MessageDialogHelper {
    /**
     * Opens the user's mail app with a support email whose subject holds the partner app name in
     * brackets. The body is a blank area followed by a separator and diagnostic lines for OS,
     * device model, SDK level, app ID and user ID.
     */
    fun requestSuggestion(activity: Activity) {
        try {
            // mail to support, prefilled with device and account details
            val subject = Uri.encode("[${partnerAppName(activity)}] 캐시버튼 문의")
            // Nine newlines leave empty lines at the top of the body for the user's own text,
            // above the separator and the diagnostics.
            val body = Uri.encode("\n\n\n\n\n\n\n\n\n")
            val signature = Uri.encode("\n--------------------")
            val system = Uri.encode("\nSystem: Android")
            // Every whitespace character in the model name becomes a dash before uppercasing with
            // the default locale, for example "Pixel 7 Pro" becomes "PIXEL-7-PRO".
            val deviceName = Build.MODEL.replace("[\\s]".toRegex(), "-").uppercase(Locale.getDefault())
            val deviceInfo = Uri.encode("\nDevice: $deviceName")
            val osVersion = Uri.encode("\nOSVersion: ${Build.VERSION.SDK_INT}")
            // App ID and user ID are read when the method is called, so they reflect the current
            // setting and the stored account at that moment.
            val appInfo = Uri.encode("\nAppID: ${CashButtonSetting.appID}")
            val userInfo = Uri.encode("\nUserID: ${PrefRepository.Account.userID}")

            // Each fragment was encoded on its own, so joining the encoded pieces still gives one
            // valid encoded body parameter that decodes to the separator followed by one line per
            // detail.
            val uri = Uri.parse("mailto:help@helpdesk.example?subject=$subject&body=$body$signature$system$deviceInfo$osVersion$appInfo$userInfo")
            // ACTION_SENDTO with a mailto URI matches only apps that handle mailto. If none is
            // installed, startActivity throws ActivityNotFoundException, which the catch below
            // handles.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = uri
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Any exception while building the URI or starting the activity is logged and shown to
            // the user as a generic error snackbar instead of propagating.
            LogTracer.e { "MoreMainFragment -> Suggestion -> e:$e" }
            activity.showSnackBar(R.string.zenrovel_string_message_error_common)
        }
    }

    /**
     * Resolves the resource through the Activity, then delegates with an empty trailing lambda.
     * That lambda selects the String overload that takes a callback, so the call does not recurse.
     */
    fun confirm(activity: Activity, @StringRes message: Int): MessageDialog {
        return confirm(activity, activity.getString(message)) {}
    }

    /**
     * Builds a one-button dialog whose positive button dismisses it and then runs onConfirm.
     */
    fun confirm(activity: Activity, @StringRes message: Int, onConfirm: () -> Unit): MessageDialog {
        val confirmDialog = MessageDialog.create(activity)
        confirmDialog.cancelable(false)
        confirmDialog.message(message)
        confirmDialog.positive(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                // Dismissing before invoking the callback means the callback runs after the dialog
                // is already dismissed, for example when it opens another dialog.
                dialog.dismiss()
                onConfirm.invoke()
            }
        })
        return confirmDialog
    }

    fun confirm(activity: Activity, message: String): MessageDialog {
        // The trailing lambda makes this resolve to the three-argument String overload below.
        return confirm(activity, message) {}
    }

    fun confirm(activity: Activity, message: String, onConfirm: () -> Unit): MessageDialog {
        val confirmDialog = MessageDialog.create(activity)
        confirmDialog.cancelable(false)
        confirmDialog.message(message)
        confirmDialog.positive(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onConfirm.invoke()
            }
        })
        return confirmDialog
    }

    fun confirm(activity: Activity, messageSequence: CharSequence): MessageDialog {
        // Because the argument's static type is CharSequence, this delegates to the CharSequence
        // overload. A plain String argument at a call site would match the String overload
        // instead, since it is more specific.
        return confirm(activity, messageSequence) {}
    }

    fun confirm(activity: Activity, messageSequence: CharSequence, onConfirm: () -> Unit): MessageDialog {
        val confirmDialog = MessageDialog.create(activity)
        confirmDialog.cancelable(false)
        confirmDialog.message(messageSequence)
        confirmDialog.positive(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onConfirm.invoke()
            }
        })
        return confirmDialog
    }

    /**
     * A null fragment yields null without creating anything. Fragment.getString needs an attached
     * fragment and throws IllegalStateException otherwise, so this must be called while the
     * fragment is attached.
     */
    fun confirm(fragment: Fragment?, @StringRes message: Int): MessageDialog? {
        return fragment?.let { innerFragment -> confirm(innerFragment, innerFragment.getString(message)) {} }
    }

    /**
     * Unlike the two-argument form, this passes the resource id straight to message instead of
     * resolving it through the fragment first.
     */
    fun confirm(fragment: Fragment?, @StringRes message: Int, onConfirm: () -> Unit): MessageDialog? {
        // When MessageDialog.create gives no dialog for this fragment, the method returns null and
        // nothing else is configured.
        val confirmDialog = MessageDialog.create(fragment) ?: return null
        confirmDialog.cancelable(false)
        confirmDialog.message(message)
        confirmDialog.positive(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onConfirm.invoke()
            }
        })
        return confirmDialog
    }

    fun confirm(fragment: Fragment?, message: String): MessageDialog? {
        // Null check happens here, so the delegated overload always receives a non-null fragment.
        return fragment?.let { innerFragment -> confirm(innerFragment, message) {} }
    }

    fun confirm(fragment: Fragment?, message: String, onConfirm: () -> Unit): MessageDialog? {
        val confirmDialog = MessageDialog.create(fragment) ?: return null
        confirmDialog.cancelable(false)
        confirmDialog.message(message)
        confirmDialog.positive(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onConfirm.invoke()
            }
        })
        return confirmDialog
    }

    fun confirm(fragment: Fragment?, messageSequence: CharSequence): MessageDialog? {
        return fragment?.let { innerFragment -> confirm(innerFragment, messageSequence) {} }
    }

    fun confirm(fragment: Fragment?, messageSequence: CharSequence, onConfirm: () -> Unit): MessageDialog? {
        val confirmDialog = MessageDialog.create(fragment) ?: return null
        confirmDialog.cancelable(false)
        confirmDialog.message(messageSequence)
        confirmDialog.positive(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onConfirm.invoke()
            }
        })
        return confirmDialog
    }

    /**
     * Resolves the text through the Activity and delegates with two empty callbacks. Positional
     * lambdas can only match the String overload with callbacks, because the later overloads
     * expect Int? in third place.
     */
    fun determine(activity: Activity, @StringRes message: Int): MessageDialog {
        return determine(activity, activity.getString(message), {}, {})
    }

    /**
     * Two-button builder: positive and negative buttons each dismiss the dialog and then run their
     * own callback. Both callbacks default to no-ops, so a caller can supply just onPositive.
     */
    fun determine(activity: Activity, @StringRes message: Int, onPositive: () -> Unit = {}, onNegative: () -> Unit = {}): MessageDialog {
        val determineDialog = MessageDialog.create(activity)
        determineDialog.cancelable(false)
        determineDialog.message(message)
        determineDialog.positive(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onPositive.invoke()
            }
        })
        // The negative button follows the same dismiss-then-callback order as the positive one.
        determineDialog.negative(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onNegative.invoke()
            }
        })
        return determineDialog
    }

    fun determine(activity: Activity, message: String): MessageDialog {
        // Delegates to the four-argument String overload, supplying both callbacks as no-ops.
        return determine(activity, message, {}, {})
    }

    /**
     * Same as the resource-id variant but with a ready String as the message.
     */
    fun determine(activity: Activity, message: String, onPositive: () -> Unit = {}, onNegative: () -> Unit = {}): MessageDialog {
        val determineDialog = MessageDialog.create(activity)
        determineDialog.cancelable(false)
        determineDialog.message(message)
        determineDialog.positive(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onPositive.invoke()
            }
        })
        determineDialog.negative(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onNegative.invoke()
            }
        })
        return determineDialog
    }

    fun determine(activity: Activity, messageSequence: CharSequence): MessageDialog {
        // Stays on the CharSequence overload because of the argument's static type, which keeps
        // spans in the message available to MessageDialog.
        return determine(activity, messageSequence, {}, {})
    }

    /**
     * CharSequence counterpart of the two-button builder, with the same button wiring.
     */
    fun determine(activity: Activity, messageSequence: CharSequence, onPositive: () -> Unit = {}, onNegative: () -> Unit = {}): MessageDialog {
        val determineDialog = MessageDialog.create(activity)
        determineDialog.cancelable(false)
        determineDialog.message(messageSequence)
        determineDialog.positive(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onPositive.invoke()
            }
        })
        determineDialog.negative(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onNegative.invoke()
            }
        })
        return determineDialog
    }

    /**
     * Returns null for a null fragment. Otherwise it resolves the resource through the fragment,
     * which must be attached, and delegates to the String overload.
     */
    fun determine(fragment: Fragment?, @StringRes message: Int): MessageDialog? {
        return fragment?.let { innerFragment -> determine(innerFragment, innerFragment.getString(message), {}, {}) }
    }

    /**
     * Passes the resource id to message directly. It returns null when
     * MessageDialog.create(fragment) gives null, including for a null fragment.
     */
    fun determine(fragment: Fragment?, @StringRes message: Int, onPositive: () -> Unit = {}, onNegative: () -> Unit = {}): MessageDialog? {
        val determineDialog = MessageDialog.create(fragment) ?: return null
        determineDialog.cancelable(false)
        determineDialog.message(message)
        determineDialog.positive(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onPositive.invoke()
            }
        })
        determineDialog.negative(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onNegative.invoke()
            }
        })
        return determineDialog
    }

    fun determine(fragment: Fragment?, message: String): MessageDialog? {
        // Delegates only when the fragment is non-null, so a null fragment never reaches
        // MessageDialog.create.
        return fragment?.let { innerFragment -> determine(innerFragment, message, {}, {}) }
    }

    /**
     * Fragment variant of the String two-button builder. A null from MessageDialog.create ends it
     * early with null.
     */
    fun determine(fragment: Fragment?, message: String, onPositive: () -> Unit = {}, onNegative: () -> Unit = {}): MessageDialog? {
        val determineDialog = MessageDialog.create(fragment) ?: return null
        determineDialog.cancelable(false)
        determineDialog.message(message)
        determineDialog.positive(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onPositive.invoke()
            }
        })
        determineDialog.negative(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onNegative.invoke()
            }
        })
        return determineDialog
    }

    fun determine(fragment: Fragment?, messageSequence: CharSequence): MessageDialog? {
        // Forwards to the CharSequence overload with no-op callbacks once the fragment is known to
        // be non-null.
        return fragment?.let { innerFragment -> determine(innerFragment, messageSequence, {}, {}) }
    }

    /**
     * Fragment variant of the CharSequence two-button builder, with the same null handling and
     * button wiring.
     */
    fun determine(fragment: Fragment?, messageSequence: CharSequence, onPositive: () -> Unit = {}, onNegative: () -> Unit = {}): MessageDialog? {
        val determineDialog = MessageDialog.create(fragment) ?: return null
        determineDialog.cancelable(false)
        determineDialog.message(messageSequence)
        determineDialog.positive(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onPositive.invoke()
            }
        })
        determineDialog.negative(object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onNegative.invoke()
            }
        })
        return determineDialog
    }

    /**
     * Adds optional label resources for the two buttons. Null is passed to MessageDialog's
     * positive and negative as is, so the label used in that case is decided there.
     */
    fun determine(
        activity: Activity,
        @StringRes message: Int,
        positiveTextRes: Int? = null,
        negativeTextRes: Int? = null,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {},
    ): MessageDialog {
        val determineDialog = MessageDialog.create(activity)
        determineDialog.cancelable(false)
        determineDialog.message(message)
        // Named arguments select the MessageDialog.positive form that accepts a label resource
        // along with the listener.
        determineDialog.positive(textRes = positiveTextRes, eventListener = object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onPositive.invoke()
            }
        })
        determineDialog.negative(textRes = negativeTextRes, eventListener = object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onNegative.invoke()
            }
        })
        return determineDialog
    }

    /**
     * String-message counterpart of the labelled builder. Its third parameter is Int?, so a lambda
     * in that position cannot match it.
     */
    fun determine(
        activity: Activity,
        message: String,
        positiveTextRes: Int? = null,
        negativeTextRes: Int? = null,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {},
    ): MessageDialog {
        val determineDialog = MessageDialog.create(activity)
        determineDialog.cancelable(false)
        determineDialog.message(message)
        determineDialog.positive(textRes = positiveTextRes, eventListener = object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onPositive.invoke()
            }
        })
        determineDialog.negative(textRes = negativeTextRes, eventListener = object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onNegative.invoke()
            }
        })
        return determineDialog
    }

    /**
     * Fragment form of the labelled builder. It returns null without touching the labels when
     * MessageDialog.create(fragment) gives null.
     */
    fun determine(
        fragment: Fragment?,
        @StringRes message: Int,
        positiveTextRes: Int? = null,
        negativeTextRes: Int? = null,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {},
    ): MessageDialog? {
        val determineDialog = MessageDialog.create(fragment) ?: return null
        determineDialog.cancelable(false)
        determineDialog.message(message)
        determineDialog.positive(textRes = positiveTextRes, eventListener = object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onPositive.invoke()
            }
        })
        determineDialog.negative(textRes = negativeTextRes, eventListener = object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onNegative.invoke()
            }
        })
        return determineDialog
    }

    /**
     * Fragment and String form of the labelled builder, with the same null return and
     * dismiss-then-callback wiring as the other overloads.
     */
    fun determine(
        fragment: Fragment?,
        message: String,
        positiveTextRes: Int? = null,
        negativeTextRes: Int? = null,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {},
    ): MessageDialog? {
        val determineDialog = MessageDialog.create(fragment) ?: return null
        determineDialog.cancelable(false)
        determineDialog.message(message)
        determineDialog.positive(textRes = positiveTextRes, eventListener = object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onPositive.invoke()
            }
        })
        determineDialog.negative(textRes = negativeTextRes, eventListener = object : MessageDialog.IDialogEvent {
            override fun onCallback(dialog: DialogInterface) {
                dialog.dismiss()
                onNegative.invoke()
            }
        })
        return determineDialog
    }
}
