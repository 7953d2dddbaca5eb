/*
 * On cancel of the notification search agreement dialog, turns notification search mode off
 * through the activity's view model and dismisses the stored dialog.
 */
package kr.co.allabex.allabex.ui.help.settings

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

class CancelListener(private val activity: ServiceSettingsActivity, private val dialog: AlertDialog) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        activity.viewModel.setNotiSearchMode(false)
        this.dialog.dismiss()
    }
}
