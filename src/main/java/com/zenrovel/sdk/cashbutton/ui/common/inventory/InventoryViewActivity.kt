/*
 * Shows one inventory item, fetched by the itemID extra that start puts in. The use button stays
 * disabled until the item loads. It then gets a TypedClickListener carrying the item and this
 * screen, and the companion's onInventoryItemClicked sends the user to the roulette and closes
 * this screen. A failed load shows a dialog that is given finish as its callback.
 */
package com.zenrovel.sdk.cashbutton.ui.common.inventory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.ClickListenerAdapter
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryItem
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInventory
import com.zenrovel.sdk.cashbutton.core.widget.TypedClickListener
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity
import com.zenrovel.sdk.cashbutton.ui.common.roulette.RouletteListActivity
import kotlin.jvm.internal.Ref

/** One item of the user's inventory, as the server describes it; using a ticket goes to the roulette. */
class InventoryViewActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity, itemID: String) {
            // The ID is stored under the key "itemID", which onCreate reads back.
            activity.start(Intent(activity, InventoryViewActivity::class.java).putExtra("itemID", itemID), ActivityTransitionType.NONE.value)
        }

        @JvmStatic
        fun onCloseClick(target: InventoryViewActivity, view: View?) = target.finish()

        /** Tickets are used at the roulette. */
        @JvmStatic
        fun onInventoryItemClicked(item: ResInventoryItem, activity: InventoryViewActivity, view: View?) {
            RouletteListActivity.start(activity)
            // Finishing after starting the roulette keeps the back button from returning to this
            // item.
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutInflater.inflate(R.layout.cb_inventory_view, SimpleScreen.setUp(this, getString(R.string.zenrovel_string_word_inventory)), true)
        findViewById<View>(R.id.cb_inventory_item_close).setOnClickListener(ClickListenerAdapter(this, 23))
        val use = findViewById<View>(R.id.cb_inventory_item_use)
        // Keeps the button from being tapped before the item and its listener exist.
        use.isEnabled = false
        // A missing extra becomes an empty ID that is still sent to the server.
        ApiInventory.getItem(intent.getStringExtra("itemID").orEmpty(), object : IEnvelopeCallback<ResInventoryItem> {
            override fun onSuccess(success: ResInventoryItem) {
                // A response that arrives after the screen began finishing changes nothing.
                if (isFinishing) return
                findViewById<TextView>(R.id.cb_inventory_item_name).text = success.name
                use.setOnClickListener(TypedClickListener(7, success, this@InventoryViewActivity))
                use.isEnabled = true
            }

            override fun onFailure(failure: EnvelopeFailure) {
                // The message falls back to the failure's toString when the server sent none, and
                // finish is passed as the dialog's callback.
                if (!isFinishing) MessageDialogHelper.confirm(this@InventoryViewActivity, failure.serverMessage.ifEmpty { failure.toString() }) { finish() }.show()
            }
        })
    }

    /**
     * The ref and view are ignored; any click routed here closes the screen.
     */
    fun onRefItemClicked(ref: Ref.ObjectRef<*>, view: View?) = finish()
}
