package com.zenrovel.sdk.cashbutton.core.flow

import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.CashButtonContextor
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType
import com.zenrovel.sdk.cashbutton.core.flow.parcel.FlowRvTicketConditionParcel

/** Broadcast-style events: the app's own broadcasts for the feed screens, Flower events for the rest. */
object FlowerBroadcast {
    const val ACTION_NAME_CHANGE_HARU_NOTIFICATION_SETTING = "com.zenrovel.cashbutton.CHANGE_HARU_NOTIFICATION_SETTING"
    const val ACTION_NAME_FEED_CONTENT_REWARD_SEND = "com.zenrovel.cashbutton.FEED_CONTENT_REWARD_SEND"
    const val ACTION_NAME_FEED_SHOPPING_REWARD_SEND = "com.zenrovel.cashbutton.FEED_SHOPPING_REWARD_SEND"
    const val EXTRA_REWARD = "feed_participated"
    const val EXTRA_POSITION = "feed_item_position"
    const val EXTRA_LANDING_TYPE = "flower:landing-type"
    const val EXTRA_LANDING_DETAIL = "flower:landing-detail"

    /** The feed lists register with Context.registerReceiver (not exported), so the broadcast stays in the app's package. */
    private fun broadcast(intent: Intent) {
        CashButtonContextor.applicationContext?.let { it.sendBroadcast(intent.setPackage(it.packageName)) }
    }

    fun requestFeedContentRewardSend(reward: Any?, position: Int) = broadcast(
        Intent(ACTION_NAME_FEED_CONTENT_REWARD_SEND).putExtra(EXTRA_REWARD, reward?.toString()).putExtra(EXTRA_POSITION, position.toString())
    )

    fun requestFeedShoppingRewardSend(reward: Any?, position: Int) = broadcast(
        Intent(ACTION_NAME_FEED_SHOPPING_REWARD_SEND).putExtra(EXTRA_REWARD, reward?.toString()).putExtra(EXTRA_POSITION, position.toString())
    )

    fun updatedReceivableBalance() = Flower.send(FlowerAction.ACTION_NAME_TICKET_CONDITION)

    /** Tells the screens the user's ticket count (the roulette enables its play button by it). */
    fun updatedTicketQuantity(quantity: Int) = Flower.send(FlowerAction.ACTION_NAME_TICKET_QUANTITY, Bundle().apply {
        putParcelable("parcel:flow-rv-ticket-condition-parcel", FlowRvTicketConditionParcel(quantity))
    })

    fun clickCashButton() = Flower.send(FlowerAction.ACTION_NAME_CLICK_CASH_BUTTON)

    /** Hands a landing to the partner app's callback and tells the SDK's screens. */
    fun landing(type: AppLandingType, detail: String) {
        CashButtonSetting.cashButtonLandingCallback?.onLanding(type.value)
        Flower.send(FlowerAction.ACTION_NAME_LANDING, Bundle().apply {
            putString(EXTRA_LANDING_TYPE, type.value)
            putString(EXTRA_LANDING_DETAIL, detail)
        })
    }
}
