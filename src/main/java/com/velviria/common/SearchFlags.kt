package com.velviria.common

/**
 * The channel of the running auto search: "0" = SMS, "1" = call. Set before each search and
 * sent with it.
 */
object SearchFlags {
    @JvmStatic
    var channelType: String = "1"
}
