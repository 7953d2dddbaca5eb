// Stands in for an R8 string helper that the app names in AppCompat's package:
// l(a, n, b) = a builder holding a + n + b.
package androidx.appcompat.app

object a {
    @JvmStatic fun l(first: String?, number: Int, second: String?): StringBuilder =
        StringBuilder().append(first).append(number).append(second)
}
