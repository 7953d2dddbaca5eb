// Stands in for R8's name of a lambda in activity-ktx's ActivityResultCaller extensions,
// ActivityResultCallerKt.a(output, callback): it hands the result to the callback. A type alias,
// because the real ActivityResultCallerKt (a Kotlin file class, hidden from Kotlin callers) must
// stay as it is.
package androidx.activity.result

typealias ActivityResultCallerKt = ActivityResultCallerOutline

object ActivityResultCallerOutline {
    @JvmStatic fun a(output: Any?, callback: (Any?) -> Unit) = callback(output)
}
