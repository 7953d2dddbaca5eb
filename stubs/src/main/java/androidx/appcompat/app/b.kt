// Stands in for an R8 string helper that the app names in AppCompat's package: g appends two
// texts and returns the whole builder's text; j formats the first count arguments (label only
// named the call in R8's null check, which String.format never fails).
package androidx.appcompat.app

object b {
    @JvmStatic fun g(sb: StringBuilder, first: String?, second: String?): String =
        sb.append(first).append(second).toString()

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun j(args: Array<Any?>, count: Int, format: String, label: String): String =
        String.format(format, *args.copyOf(count))
}
