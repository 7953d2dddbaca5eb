/*
 * Shows a password field and a confirm button. Each confirm sends the auth code and the typed text
 * to the password-compare API. A match closes the dialog and hands the response to onVerified. A
 * mismatch clears the field and shows the wrong-password popup with the fail and max counts. A
 * request failure shows a toast and leaves the dialog open.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore

import android.app.Activity
import android.app.Dialog
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserPasswordCompare
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.widget.dialog.WrongPasswordPopupDialog

/** Asks the password of the CashMore account found by an auth code; onVerified gets the matched account. */
class CashMorePasswordInputDialog(
    private val activity: Activity,
    private val authCode: String,
    private val onVerified: (ResUserPasswordCompare) -> Unit,
) : Dialog(activity) {
    /**
     * The input type masks the typed characters as a password.
     */
    private val input = EditText(activity).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD }

    init {
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(Button(activity).apply {
                setText(R.string.zenrovel_string_button_confirm)
                setOnClickListener { submit() }
            })
        })
    }

    private fun submit() {
        // The text is sent as typed, without trimming.
        ApiAccount.postPasswordCompare(authCode, input.text.toString(), object : IEnvelopeCallback<ResUserPasswordCompare> {
            override fun onSuccess(success: ResUserPasswordCompare) {
                // dismiss runs before onVerified, so whatever the callback opens appears with this
                // dialog already closed.
                if (success.result) {
                    dismiss()
                    onVerified(success)
                } else {
                    // Clearing first leaves an empty field for the next try behind the popup.
                    input.text.clear()
                    // The limit counts as reached only for a positive maxCount no greater than
                    // failCount. For example, failCount 5 with maxCount 5 gives true, failCount 4
                    // with maxCount 5 gives false, and maxCount 0 always gives false.
                    val isMaxCount = success.maxCount in 1..success.failCount
                    WrongPasswordPopupDialog.create(activity, success.failCount, success.maxCount, isMaxCount, object : WrongPasswordPopupDialog.IPopupAction {
                        override fun onAction() {
                            // On the last allowed try, acting on the popup also closes this
                            // dialog. Before that, the dialog stays open for another attempt.
                            if (isMaxCount) dismiss()
                        }
                    }).show()
                }
            }

            override fun onFailure(failure: EnvelopeFailure) = failure.showToast(activity)
        })
    }
}
