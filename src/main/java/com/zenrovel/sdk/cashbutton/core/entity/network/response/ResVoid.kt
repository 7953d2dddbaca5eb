package com.zenrovel.sdk.cashbutton.core.entity.network.response

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

/** A reply that carries nothing but its result code. */
class ResVoid : EnvelopeSuccess()
