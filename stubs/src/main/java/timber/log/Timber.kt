// Stands in for Timber (com.jakewharton.timber), which is not on the class path: the app calls its
// facade under R8's names as well as the usual ones. a = debug message, b = error message,
// c = error with a throwable; d/e/i/v/w keep their usual meaning. Everything goes to android.util.Log.
package timber.log

import android.util.Log

class Timber private constructor() {
    companion object Forest {
        private const val TAG = "Timber"

        private fun log(priority: Int, message: String?, args: Array<out Any?>) {
            val text = if (message == null || args.isEmpty()) message.toString() else message.format(*args)
            Log.println(priority, TAG, text)
        }

        private fun log(priority: Int, t: Throwable?) {
            Log.println(priority, TAG, Log.getStackTraceString(t))
        }

        @JvmStatic fun a(message: String?, vararg args: Any?) = log(Log.DEBUG, message, args)
        @JvmStatic fun b(message: String?, vararg args: Any?) = log(Log.ERROR, message, args)
        @JvmStatic fun c(t: Throwable?) = log(Log.ERROR, t)
        @JvmStatic fun d(message: String?, vararg args: Any?) = log(Log.DEBUG, message, args)
        @JvmStatic fun d(t: Throwable?) = log(Log.DEBUG, t)
        @JvmStatic fun e(message: String?, vararg args: Any?) = log(Log.ERROR, message, args)
        @JvmStatic fun e(t: Throwable?) = log(Log.ERROR, t)
        @JvmStatic fun i(message: String?, vararg args: Any?) = log(Log.INFO, message, args)
        @JvmStatic fun v(message: String?, vararg args: Any?) = log(Log.VERBOSE, message, args)
        @JvmStatic fun w(message: String?, vararg args: Any?) = log(Log.WARN, message, args)
    }
}
