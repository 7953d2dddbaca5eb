package com.zenrovel.sdk.cashbutton.core.common

/** The merged touch listener the app builds as h(target, kind): SwitchingTouchListener under its short name. */
typealias h = SwitchingTouchListener
