/*
 * Shows queued app popups one after another from AppDataStore.AppPopups.popupQueues. requestPopups
 * removes the head of the queue and passes it to makeShowPopup, which shows it in a PopupDialog. A
 * LANDING action forwards the popup's landing data to LandingHelper, and DISMISS calls
 * requestPopups again so the next popup follows.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.PopupItemEntity
import com.zenrovel.sdk.cashbutton.core.widget.dialog.PopupDialog

internal object PopupDialogHelper {
    val hasAppPopups: Boolean
        get() = AppDataStore.AppPopups.popupQueues.size > 0

    private fun makeShowPopup(activity: Activity, entity: PopupItemEntity, callback: () -> Unit) {
        val newEntity = PopupItemEntity(
            entity.popupID,
            entity.title,
            entity.imageUrl,
            entity.landing,
            entity.landingDetail,
            entity.displayType
        )
        PopupDialog.create(activity, newEntity,
            object : PopupDialog.IPopupAction {
                override fun onAction(actionType: PopupDialog.PopupActionType) {
                    when (actionType) {
                        PopupDialog.PopupActionType.LANDING -> {
                            LandingHelper.requestLanding(newEntity.landing, newEntity.landingDetail)
                        }
                        PopupDialog.PopupActionType.DISMISS -> {
                            requestPopups(activity)
                        }
                        else -> {}
                    }
                    // Runs after every reported action, LANDING included; the DISMISS chain above
                    // passes no callback, so popups shown later in that chain never invoke this
                    // one.
                    callback()
                }
            }
        ) { dialog ->
            dialog?.show()
        }
    }

    fun requestPopups(activity: Activity, callback: () -> Unit = {}) {
        if (hasAppPopups.not()) {
            // With an empty queue the callback runs at once and no dialog is shown.
            return callback()
        }
        AppDataStore.AppPopups.popupQueues.poll()?.let { entity ->
            makeShowPopup(activity, entity, callback)
        }
    }
}
