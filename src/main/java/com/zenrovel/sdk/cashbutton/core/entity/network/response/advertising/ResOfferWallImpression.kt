package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

/** Acknowledged offer wall impression. */
class ResOfferWallImpression : EnvelopeSuccess()
