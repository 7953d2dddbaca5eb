package com.zenrovel.sdk.cashbutton.core.network

import org.json.JSONException

/**
 * Base of every parsed server answer. rawValue keeps the whole reply; makeBody gets the
 * "responseValue" part as text and fills the subclass's fields.
 */
abstract class EnvelopeSuccess {
    var rawValue: String = ""
        internal set

    @Throws(JSONException::class)
    open fun makeBody(responseValue: String) {
    }
}
