package com.zenrovel.sdk.cashbutton.ui.common.offerwall

/** The merged click listener the app builds as e(target, position, type): OfferWallMainClickListener under its short name. */
typealias e = OfferWallMainClickListener
