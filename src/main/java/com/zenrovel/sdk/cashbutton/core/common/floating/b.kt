package com.zenrovel.sdk.cashbutton.core.common.floating

/** The merged touch listener the app builds as b(target, kind): FloatingTouchListener under its short name. */
typealias b = FloatingTouchListener
