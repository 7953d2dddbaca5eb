// Stands in for the Kakao SDK's ClientError and ClientErrorCause (sign-in service, not served); c() is the reason.
package com.kakao.sdk.common.model

enum class ClientErrorCause { Cancelled, IllegalState, NotSupported, Unknown }

class ClientError(val reason: ClientErrorCause, message: String? = null) : Exception(message ?: reason.name) {
    fun c(): ClientErrorCause = reason
}
