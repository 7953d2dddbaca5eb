package com.zenrovel.sdk.cashbutton.builder

/** Which kind of button a channeling launch puts up after consent. */
enum class LaunchButtonType { BUTTON, FLOATER }
