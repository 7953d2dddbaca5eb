/*
 * Shows a popup whose only content is a padded text view. Tapping that view calls the companion's
 * onButtonClick, which closes the popup. It then starts AttendanceBoxViewActivity from the popup's
 * own activity, but only when AppDataStore.AttendanceBox.isAvailable is true at the moment of the
 * tap. onOptionClick only dismisses.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.ui.common.attendancebox.AttendanceBoxViewActivity

/** Tells the user the attendance box can be opened; the button opens it, the option closes the popup. */
class AttendanceBoxPopupDialog(private val activity: Activity) : Dialog(activity) {
    init {
        setContentView(TextView(activity).apply {
            setPadding(48, 48, 48, 48)
            setText(R.string.zenrovel_string_button_confirm)
            setOnClickListener { onButtonClick(this@AttendanceBoxPopupDialog, it) }
        })
    }

    companion object {
        @JvmStatic
        fun onButtonClick(dialog: AttendanceBoxPopupDialog, view: View?) {
            // Dismiss runs before the availability check, so the popup closes even when the box
            // cannot be opened.
            dialog.dismiss()
            if (AppDataStore.AttendanceBox.isAvailable) AttendanceBoxViewActivity.start(dialog.activity)
        }

        @JvmStatic
        fun onOptionClick(dialog: AttendanceBoxPopupDialog, view: View?) = dialog.dismiss()
    }
}
