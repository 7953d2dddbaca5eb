package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.PopupItemEntity

/** A notice popup from the server: its title, and a button that follows its landing. */
object PopupDialog {
    enum class PopupActionType { LANDING, DISMISS }

    interface IPopupAction {
        fun onAction(actionType: PopupActionType)
    }

    /** Builds the popup and hands it to onCreated (null when the activity is gone). */
    fun create(activity: Activity, entity: PopupItemEntity, action: IPopupAction, onCreated: (AlertDialog?) -> Unit) {
        if (activity.isFinishing) return onCreated(null)
        val builder = AlertDialog.Builder(activity)
            .setTitle(entity.title)
            .setNegativeButton(R.string.zenrovel_string_button_cancel) { dialog, _ ->
                dialog.dismiss()
                action.onAction(PopupActionType.DISMISS)
            }
        if (entity.landing.isNotEmpty()) {
            builder.setPositiveButton(R.string.zenrovel_string_button_confirm) { dialog, _ ->
                dialog.dismiss()
                action.onAction(PopupActionType.LANDING)
            }
        }
        onCreated(builder.create())
    }
}
