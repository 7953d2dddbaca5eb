package com.zenrovel.sdk.cashbutton.core.widget

/** The merged click listener the app builds as b(type, target, data): ClickActionListener under its short name. */
internal typealias b = ClickActionListener
