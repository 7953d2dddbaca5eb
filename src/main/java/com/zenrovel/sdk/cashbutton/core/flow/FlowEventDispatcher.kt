package com.zenrovel.sdk.cashbutton.core.flow

/** Whether the partner app is in the foreground; events are only meaningful while it runs. */
internal object FlowEventDispatcher {
    var isRunning: Boolean = false
        private set

    fun start() {
        isRunning = true
    }

    fun stop() {
        isRunning = false
    }
}
