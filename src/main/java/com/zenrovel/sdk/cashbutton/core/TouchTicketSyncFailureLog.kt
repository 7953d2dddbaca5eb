package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure

// touch-ticket sync failure log — called when synchronization() receives an error
internal class TouchTicketSyncFailureLog(
    private val failure: EnvelopeFailure,
) : () -> String {
    /**
     * Embeds failure.rawValue rather than the failure object's string form.
     */
    override fun invoke(): String = "TouchTicket -> synchronization -> onFailure -> ${failure.rawValue}"
}
