package com.zenrovel.sdk.cashbutton.core.widget

/** The merged click listener the app builds as c(type, target, payload): TypedClickListener under its short name. */
typealias c = TypedClickListener
