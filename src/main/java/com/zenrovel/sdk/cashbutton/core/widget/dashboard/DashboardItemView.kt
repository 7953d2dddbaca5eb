/*
 * Defines a dashboard tile that shows a word for its DashboardItemType above an amount, together
 * with the callback that receives its taps. setUI stores the type, cash and id, then sets the word
 * and refreshes the amount. A tap passes the stored type and id to the callback, if one is set.
 * The cash tile shows the live balance from AppDataStore, so updateBalance must be called again
 * whenever that balance changes; other tiles show the fixed cash given to setUI.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.item.DashboardItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointServerText

/** Picked dashboard tile. */
interface IDashboardItemCallback {
    fun onSelected(itemType: DashboardItemType, itemCode: String)
}

/** One dashboard tile: the word of its kind over the cash it offers, and its id; a tap reports it. */
open class DashboardItemView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var itemType: DashboardItemType = DashboardItemType.DEFAULT_CASH
        private set
    var itemID: String = ""
        private set
    /**
     * -1 marks a tile with no amount, and updateBalance then shows empty text.
     */
    private var cash: Int = -1
    private var callback: IDashboardItemCallback? = null
    protected val word = TextView(context).apply { gravity = Gravity.CENTER }
    protected val label = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        addView(word)
        addView(label)
        // The fields are read at tap time, so a tile reused through setUI reports its newest type
        // and id; before any setUI call it reports DEFAULT_CASH with an empty id.
        setOnClickListener { callback?.onSelected(itemType, itemID) }
    }

    /**
     * The defaults let a tile be set from its type alone: cash -1 means no amount is shown, and
     * the id stays empty.
     */
    fun setUI(itemType: DashboardItemType, cash: Int = -1, id: String = "", imageUrl: String = "") {
        this.itemType = itemType
        this.cash = cash
        this.itemID = id
        word.text = context.getString(wordOf(itemType)).getInAppPointServerText()
        updateBalance()
    }

    fun setUI(entity: DashboardItemEntity) = setUI(entity.itemType, entity.cash, entity.id, entity.imageUrl)

    fun setCallbackItemSelected(callback: IDashboardItemCallback) {
        this.callback = callback
    }

    /** Shows the tile's cash, or the user's balance on the cash tile; a tile without cash shows its word alone. */
    fun updateBalance() {
        label.text = when {
            itemType == DashboardItemType.DEFAULT_CASH -> AppDataStore.Cash.balance.toString()
            // Zero still counts as an amount, so cash 0 shows "0" while cash -1 falls through to
            // empty text.
            cash >= 0 -> cash.toString()
            else -> ""
        }
    }

    /** The word of a tile's kind: where a tap on it leads (MainMenuHelper.landingTab). */
    private fun wordOf(itemType: DashboardItemType): Int = when (itemType) {
        DashboardItemType.DEFAULT_CASH -> R.string.label_cb_balance
        DashboardItemType.BANKING -> R.string.zenrovel_string_word_banking
        DashboardItemType.NAVERPAY -> R.string.zenrovel_string_word_naver_pay
        DashboardItemType.DEFAULT_FRIEND_INVITE -> R.string.zenrovel_string_word_invite
        DashboardItemType.DEFAULT_INVENTORY -> R.string.zenrovel_string_word_inventory
        // Two types share one word here and on the line below, so only itemType, not the shown
        // text, tells these tiles apart.
        DashboardItemType.DEFAULT_NEWS_PICK, DashboardItemType.NEWS -> R.string.zenrovel_string_word_news
        DashboardItemType.DEFAULT_OFFERWALL, DashboardItemType.OFFERWALL -> R.string.zenrovel_string_word_offerwall
        DashboardItemType.EXCHANGE -> R.string.label_cb_exchange
        DashboardItemType.FEED -> R.string.zenrovel_string_word_feed
        DashboardItemType.MENU_MORE -> R.string.zenrovel_string_word_more
        DashboardItemType.PICK -> R.string.zenrovel_string_word_pick
        DashboardItemType.PURCHASE -> R.string.zenrovel_string_word_purchase
    }

    /**
     * Dropping the callback makes any later taps do nothing and frees the listener the tile held.
     */
    fun destroy() {
        callback = null
    }
}

/** The dashboard tile of the CashMore screen. */
class CashMoreDashboardItemView(context: Context, attrs: AttributeSet? = null) : DashboardItemView(context, attrs)
