// Stands in for R8's name of an OkHttp helper, Util.b(listener, call): the factory made by
// EventListener.asFactory hands every call the same listener. A type alias, because the real
// okhttp3.internal.Util (a Kotlin file class, hidden from Kotlin callers) must stay as it is.
package okhttp3.internal

import okhttp3.Call
import okhttp3.EventListener

typealias Util = UtilFactory

object UtilFactory {
    @JvmStatic fun b(listener: EventListener, call: Call): EventListener = listener
}
