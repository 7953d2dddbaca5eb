package com.zenrovel.sdk.cashbutton.core.platform

import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

/** Records which SDK screens were opened (to the SDK's log). */
internal object EventLogger {
    fun sendEvent(screen: Class<*>) {
        LogTracer.i("EventLogger") { "screen: ${screen.simpleName}" }
    }
}
