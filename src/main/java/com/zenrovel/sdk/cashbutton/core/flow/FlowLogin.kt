package com.zenrovel.sdk.cashbutton.core.flow

/** Outcome of the SDK's login flow. */
object FlowLogin {
    enum class FlowLoginStatusType { LOGIN, ERROR, FORBIDDEN, INSPECTION, UNAUTHENTICATED }

    interface IFlowCallback {
        fun onSuccess()
        fun onFailure(failureType: FlowLoginStatusType)
    }
}
