// Stands in for R8's second copy of the Timber facade (class timber.log.a): a(..) logs a debug
// message and c(t) a throwable, reached statically, through a_4 or through a.
package timber.log

class a {
    open class a_2 {
        fun a(message: String?, vararg args: Any?) = Timber.a(message, *args)
        fun c(t: Throwable?) = Timber.c(t)
    }

    companion object {
        @JvmField val a_4 = a_2()
        @JvmField val a = a_4

        @JvmStatic fun a(message: String?, vararg args: Any?) = a_4.a(message, *args)
        @JvmStatic fun c(t: Throwable?) = a_4.c(t)
    }
}
