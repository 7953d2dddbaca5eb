package com.zenrovel.sdk.cashbutton.ui.common.banking

/** The merged click listener the app builds as c(owner, holder, item, position, kind): DispatchClickListener under its short name. */
typealias c = DispatchClickListener
