package com.zenrovel.sdk.cashbutton.core.widget

/** The merged click listener the app builds as h(type, target, payload): ActionClickListener under its short name. */
typealias h = ActionClickListener
