package com.zenrovel.sdk.cashbutton.ui.common.offerwall

/** The merged click listener the app builds as a(target, payload, position, type): OfferWallItemClickListener under its short name. */
typealias a = OfferWallItemClickListener
