/*
 * A dialog with a numeric field and a confirm button. onInputButtonClick keeps only the digits
 * typed and passes an eight-digit result to IPopupAction.onAgeVerify; otherwise it marks the field
 * with an error. Instances come only from create, because the constructor is private.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.zenrovel.sdk.cashbutton.R

/** Asks for the user's birth date (yyyyMMdd) for age verification. */
class AgeVerifyInputDialog private constructor(activity: Activity, private val action: IPopupAction) : Dialog(activity) {

    interface IPopupAction {
        /** The dialog stays open until the caller dismisses it. */
        fun onAgeVerify(dialog: AgeVerifyInputDialog, birthDay: String)
        fun onDismiss()
    }

    companion object {
        fun create(activity: Activity, action: IPopupAction) = AgeVerifyInputDialog(activity, action)

        @JvmStatic
        fun onInputButtonClick(dialog: AgeVerifyInputDialog, view: View?) {
            // Non-digits are removed first, so "1990-01-15" becomes "19900115" and is accepted;
            // only the number of digits is tested.
            val birthDay = dialog.input.text.toString().filter { it.isDigit() }
            if (birthDay.length == 8) dialog.action.onAgeVerify(dialog, birthDay) else dialog.input.error = "yyyyMMdd"
        }
    }

    private val input = EditText(activity).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        hint = "yyyyMMdd"
    }

    init {
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(Button(activity).apply {
                setText(R.string.zenrovel_string_button_confirm)
                setOnClickListener { onInputButtonClick(this@AgeVerifyInputDialog, it) }
            })
        })
        // Only a cancel, from back or a touch outside, calls onDismiss; a dismiss by the caller
        // after onAgeVerify does not.
        setOnCancelListener { action.onDismiss() }
    }
}
