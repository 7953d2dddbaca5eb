package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTouchTicketUser

// touch-ticket sync success log — called after showPopAD/showInterstitial flags are updated on success
internal class TouchTicketSyncSuccessLog(
    private val user: ResTouchTicketUser,
) : () -> String {
    /**
     * Message is built from user.rawValue only when the log invokes it.
     */
    override fun invoke(): String = "TouchTicket -> synchronization -> onSuccess -> ${user.rawValue}"
}
