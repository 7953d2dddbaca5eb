package com.zenrovel.sdk.cashbutton.ui.cashmore

/** The merged click listener the app builds as a(target, index, selector): ViewClickDispatcher under its short name. */
typealias a = ViewClickDispatcher
