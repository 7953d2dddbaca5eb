package com.zenrovel.sdk.cashbutton.ui.common.offerwall

/** The merged click listener the app builds as b(target, payload, position, type): OfferWallActionClickListener under its short name. */
typealias b = OfferWallActionClickListener
