package com.zenrovel.sdk.cashbutton.ui.common.inventory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryItem
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity
import kotlin.jvm.internal.Ref

/** One item of the user's inventory. */
class InventoryViewActivity : AppRootActivity() {

    companion object {
        @JvmStatic
        fun onCloseClick(target: InventoryViewActivity, view: View?) = target.finish()

        @JvmStatic
        fun onInventoryItemClicked(item: ResInventoryItem, activity: InventoryViewActivity, view: View?) = activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, "Inventory")
    }

    fun onRefItemClicked(ref: Ref.ObjectRef<*>, view: View?) = finish()
}
