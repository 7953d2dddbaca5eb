package com.zenrovel.sdk.cashbutton.ui.cashmore.account

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.item.UserAppItemEntity

/** Lets the user pick which linked app account to sign in with; onSelected gets its auth code. */
internal object CashMoreSelectAppsDialog {
    fun create(activity: Activity, items: List<UserAppItemEntity>, onSelected: (String) -> Unit): AlertDialog =
        AlertDialog.Builder(activity)
            .setItems(items.map { it.appName }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                onSelected(items[which].authCode)
            }
            .create()
}
