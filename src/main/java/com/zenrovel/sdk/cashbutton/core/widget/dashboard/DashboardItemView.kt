package com.zenrovel.sdk.cashbutton.core.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.item.DashboardItemEntity

/** Picked dashboard tile. */
interface IDashboardItemCallback {
    fun onSelected(itemType: DashboardItemType, itemCode: String)
}

/** One dashboard tile: its kind, the cash it offers and its id; a tap reports it. */
open class DashboardItemView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var itemType: DashboardItemType = DashboardItemType.DEFAULT_CASH
        private set
    var itemID: String = ""
        private set
    private var cash: Int = -1
    private var callback: IDashboardItemCallback? = null
    protected val label = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        addView(label)
        setOnClickListener { callback?.onSelected(itemType, itemID) }
    }

    fun setUI(itemType: DashboardItemType, cash: Int = -1, id: String = "", imageUrl: String = "") {
        this.itemType = itemType
        this.cash = cash
        this.itemID = id
        updateBalance()
    }

    fun setUI(entity: DashboardItemEntity) = setUI(entity.itemType, entity.cash, entity.id, entity.imageUrl)

    fun setCallbackItemSelected(callback: IDashboardItemCallback) {
        this.callback = callback
    }

    /** Shows the tile's cash, or the user's balance on the cash tile. */
    fun updateBalance() {
        label.text = when {
            itemType == DashboardItemType.DEFAULT_CASH -> AppDataStore.Cash.balance.toString()
            cash >= 0 -> cash.toString()
            else -> itemType.typeName
        }
    }

    fun destroy() {
        callback = null
    }
}

/** The dashboard tile of the CashMore screen. */
class CashMoreDashboardItemView(context: Context, attrs: AttributeSet? = null) : DashboardItemView(context, attrs)
