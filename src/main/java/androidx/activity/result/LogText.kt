package androidx.activity.result

// String helper for log lines such as "smartRate : 3".
object LogText {
    @JvmStatic
    fun labelAndNumber(prefix: String?, value: Int): String =
        StringBuilder().append(prefix).append(value).toString()
}
