/*
 * Defines every event kind as a singleton in the companion object. The private constructor keeps
 * other code from making more, so each name has exactly one instance.
 */
package com.zenrovel.sdk.cashbutton.core.flow

/**
 * Events the SDK passes between its parts through Flower. A plain class rather than an enum:
 * listeners handle only the actions they care about.
 */
class FlowerAction private constructor(val name: String) {
    /**
     * toString gives the name, which Flower's error log prints after "Flower::".
     */
    override fun toString(): String = name

    /**
     * equals isn't overridden, so actions compare by identity. Comparing against one of these
     * constants works only because each one is built once here.
     */
    companion object {
        val ACTION_NAME_ACTIVITY_LIFECYCLE = FlowerAction("ACTION_NAME_ACTIVITY_LIFECYCLE")
        val ACTION_NAME_CASH_BOX_AVAILABLE = FlowerAction("ACTION_NAME_CASH_BOX_AVAILABLE")
        val ACTION_NAME_CASH_UPDATE = FlowerAction("ACTION_NAME_CASH_UPDATE")
        val ACTION_NAME_COIN_UPDATE = FlowerAction("ACTION_NAME_COIN_UPDATE")
        val ACTION_NAME_CONFIG_UPDATE = FlowerAction("ACTION_NAME_CONFIG_UPDATE")
        val ACTION_NAME_FORBIDDEN = FlowerAction("ACTION_NAME_FORBIDDEN")
        val ACTION_NAME_INSPECTION = FlowerAction("ACTION_NAME_INSPECTION")
        val ACTION_NAME_NEED_PHONE_VERIFICATION = FlowerAction("ACTION_NAME_NEED_PHONE_VERIFICATION")
        val ACTION_NAME_PROFILE_UPDATE = FlowerAction("ACTION_NAME_PROFILE_UPDATE")
        val ACTION_NAME_RV_TICKET_CONDITION = FlowerAction("ACTION_NAME_RV_TICKET_CONDITION")
        val ACTION_NAME_TICKET_CONDITION = FlowerAction("ACTION_NAME_TICKET_CONDITION")
        val ACTION_NAME_TICKET_QUANTITY = FlowerAction("ACTION_NAME_TICKET_QUANTITY")
        val ACTION_NAME_UNAUTHORIZED = FlowerAction("ACTION_NAME_UNAUTHORIZED")
        val ACTION_NAME_WITHDRAW = FlowerAction("ACTION_NAME_WITHDRAW")
        val ACTION_NAME_LANDING = FlowerAction("ACTION_NAME_LANDING")
        val ACTION_NAME_CLICK_CASH_BUTTON = FlowerAction("ACTION_NAME_CLICK_CASH_BUTTON")
    }
}
