/*
 * Handler bound to the given looper that adds no message handling of its own; a null looper
 * throws.
 */
package kr.co.allabex.allabex.ui.search.capture

import android.os.Handler
import android.os.Looper
import android.os.Message

class CaptureHandler(looper: Looper?) : Handler(looper!!) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
    }
}
